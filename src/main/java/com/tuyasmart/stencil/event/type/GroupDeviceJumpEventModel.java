package com.tuyasmart.stencil.event.type;

/**
 * Asks the home page to open a group's panel.
 */
public class GroupDeviceJumpEventModel {
    private final long groupId;

    public GroupDeviceJumpEventModel(long groupId) {
        this.groupId = groupId;
    }

    public long getGroupId() {
        return groupId;
    }
}
