package com.tuya.smart.commonbiz.api.family;

/**
 * Family service handed out by ServiceManager: the current home and its change observers.
 */
public abstract class AbsFamilyService {
    public abstract void registerFamilyShiftObserver(OnFamilyChangeExObserver observer);

    public abstract void unRegisterFamilyShiftObserver(OnFamilyChangeExObserver observer);

    public abstract long getCurrentHomeId();

    public abstract String getCurrentHomeName();
}
