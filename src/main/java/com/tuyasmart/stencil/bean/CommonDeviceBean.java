package com.tuyasmart.stencil.bean;

/**
 * A device as the set-up flows hand it on.
 */
public class CommonDeviceBean {
    private String devId;
    private String name;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
