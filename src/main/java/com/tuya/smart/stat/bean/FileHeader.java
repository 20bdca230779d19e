/*
 * Holds fourteen String fields about the device and the app. The constructor sets all of them and
 * the class has no accessors, so a built header keeps the values it was given.
 */
package com.tuya.smart.stat.bean;

/**
 * The first line of each statistics log file: the device and the app.
 */
public class FileHeader {
    private String id;
    private String appKey;
    private String deviceBrand;
    private String os;
    private String osVer;
    private String lang;
    private String appVer;
    private String versionCode;
    private String countryCode;
    private String density;
    private String sdkVer;
    private String timezone;
    private String ttid;
    private String channel;

    /**
     * Every parameter is a String, so two swapped arguments still compile; pass them in the order
     * the fields are declared, from id through channel.
     */
    public FileHeader(String id, String appKey, String deviceBrand, String os, String osVer, String lang, String appVer,
                      String versionCode, String countryCode, String density, String sdkVer, String timezone,
                      String ttid, String channel) {
        this.id = id;
        this.appKey = appKey;
        this.deviceBrand = deviceBrand;
        this.os = os;
        this.osVer = osVer;
        this.lang = lang;
        this.appVer = appVer;
        this.versionCode = versionCode;
        this.countryCode = countryCode;
        this.density = density;
        this.sdkVer = sdkVer;
        this.timezone = timezone;
        this.ttid = ttid;
        this.channel = channel;
    }
}
