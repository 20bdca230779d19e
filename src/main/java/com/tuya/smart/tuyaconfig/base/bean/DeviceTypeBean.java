package com.tuya.smart.tuyaconfig.base.bean;

import java.util.List;

/**
 * A device type that can be set up.
 */
public class DeviceTypeBean {
    private String pid;
    private String category;
    private int capability;
    private String networkMethod;
    private List<Integer> linkModes;
    private Object display;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getCapability() {
        return capability;
    }

    public void setCapability(int capability) {
        this.capability = capability;
    }

    public String getNetworkMethod() {
        return networkMethod;
    }

    public void setNetworkMethod(String networkMethod) {
        this.networkMethod = networkMethod;
    }

    public List<Integer> getLinkModes() {
        return linkModes;
    }

    public void setLinkModes(List<Integer> linkModes) {
        this.linkModes = linkModes;
    }

    public Object getDisplay() {
        return display;
    }

    public void setDisplay(Object display) {
        this.display = display;
    }
}
