package com.tuya.smart.upgrade.sqlite.model;

/**
 * What is kept of a started apk download: the version and the download manager's id for it.
 */
public class UpdateDO {
    public String version;
    public long downloadId;
}
