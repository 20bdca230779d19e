package com.tuya.smart.commonbiz.api;

/**
 * Device service handed out by ServiceManager: told when a group has been dismissed.
 */
public abstract class AbsDeviceService {
    public abstract void onGroupDissolved(long groupId);
}
