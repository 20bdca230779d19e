package com.tuya.smart.commonbiz.api.family;

/**
 * The family (home) service that ServiceManager hands out.
 */
public abstract class AbsFamilyService {

    public abstract long getCurrentHomeId();
}
