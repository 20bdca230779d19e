package com.tuya.smart.family.api;

/**
 * Family pages service handed out by ServiceManager.
 */
public abstract class AbsFamilyBusinessService {
    public abstract boolean noFamilyActivityInTop();
}
