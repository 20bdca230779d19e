// Stand-in for the device-cloud SDK's home record: the home and its devices and groups.
package com.tuya.smart.home.sdk.bean;

import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only the id, name, devices and groups; the SDK's home record also holds the location and
 * rooms.
 */
public class HomeBean {
    private long homeId;
    private String name;
    private List<DeviceBean> deviceList = new ArrayList<>();
    private List<GroupBean> groupList = new ArrayList<>();

    public long getHomeId() {
        return homeId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DeviceBean> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<DeviceBean> deviceList) {
        this.deviceList = deviceList;
    }

    public List<GroupBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<GroupBean> groupList) {
        this.groupList = groupList;
    }
}
