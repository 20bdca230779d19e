package com.tuya.smart.commonbiz.api.family;

/**
 * Told of family changes: a() the family list changed, a(id, name, inList) the user was removed
 * from a family, a(name) the current family was renamed, onFamilyShift the current family changed.
 */
public interface OnFamilyChangeExObserver {
    void a();

    void a(long fromFamilyId, String fromFamilyName, boolean isInFamilyList);

    void a(String name);

    void onFamilyShift(long newHomeId, String newHomeName);
}
