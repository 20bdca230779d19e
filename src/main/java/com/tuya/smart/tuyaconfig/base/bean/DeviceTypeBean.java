/*
 * Holds one device type's set-up data and display data as get/set properties; nothing here derives
 * or checks a value.
 */
package com.tuya.smart.tuyaconfig.base.bean;

import java.util.List;
import java.util.Map;

/**
 * One device type of the category scheme: how it is set up (capability, category, link modes,
 * network method) and what the set-up pages show (display).
 */
public class DeviceTypeBean {
    private String pid;
    private String name;
    private long capability;
    private String category;
    /**
     * The list passed in is stored and handed out as is, so a caller that edits the returned list
     * changes this bean.
     */
    private List<Integer> linkModes;
    private String networkMethod;
    /**
     * The same holds for the display map; its values are untyped Object, so readers cast each
     * entry themselves.
     */
    private Map<String, Object> display;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCapability() {
        return capability;
    }

    public void setCapability(long capability) {
        this.capability = capability;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<Integer> getLinkModes() {
        return linkModes;
    }

    public void setLinkModes(List<Integer> linkModes) {
        this.linkModes = linkModes;
    }

    public String getNetworkMethod() {
        return networkMethod;
    }

    public void setNetworkMethod(String networkMethod) {
        this.networkMethod = networkMethod;
    }

    public Map<String, Object> getDisplay() {
        return display;
    }

    public void setDisplay(Map<String, Object> display) {
        this.display = display;
    }
}
