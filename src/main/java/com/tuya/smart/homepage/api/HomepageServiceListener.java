package com.tuya.smart.homepage.api;

/**
 * The home page hears of room changes and family creation.
 */
public interface HomepageServiceListener {
    void onRoomRelationChanged();

    void onCreateFamilySuccess();
}
