package com.tuya.smart.common;

/**
 * The services of unnamed.ServiceManager, looked up by their class.
 */
public class ServiceManager {

    public static <T> T getService(Class<T> clazz) {
        return clazz.cast(unnamed.ServiceManager.getInstance().getService(clazz.getName()));
    }
}
