// Stand-in for the device-cloud SDK's group record, as the cloud stand-in stores it under "groups".
package com.tuya.smart.sdk.bean;

import java.util.ArrayList;
import java.util.List;

public class GroupBean {
    private long id;
    private String name;
    private String iconUrl;
    private boolean isShare;
    private List<String> devIds = new ArrayList<>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public boolean isShare() {
        return isShare;
    }

    public void setIsShare(boolean isShare) {
        this.isShare = isShare;
    }

    public List<String> getDevIds() {
        return devIds;
    }

    public void setDevIds(List<String> devIds) {
        this.devIds = devIds;
    }
}
