package com.tuya.smart.commonbiz.api.family;

/**
 * Told of family changes: onFamilyListChanged the family list changed, onFamilyRemoved the user
 * was removed from a family, onFamilyNameChanged the current family was renamed, onFamilyShift
 * the current family changed.
 */
public interface OnFamilyChangeExObserver {
    void onFamilyListChanged();

    void onFamilyRemoved(long fromFamilyId, String fromFamilyName, boolean isInFamilyList);

    void onFamilyNameChanged(String name);

    void onFamilyShift(long newHomeId, String newHomeName);
}
