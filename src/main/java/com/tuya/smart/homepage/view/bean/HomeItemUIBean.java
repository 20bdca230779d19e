/*
 * A mutable row or tile model, set through setters. The function list and ItemMap exist from
 * construction and have no setters, so callers fill the list in place through its getter.
 * hasSubItems is derived from that list.
 */
package com.tuya.smart.homepage.view.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A device or group of the home, or a rented service (served instance, end time in ms as text).
 * switchStatus: 0 no switch, 1 on, 2 off.
 */
public class HomeItemUIBean implements IHomeUIItem {
    /**
     * The diff callback compares ids with TextUtils.equals, so two rows with null ids count as the
     * same item.
     */
    private String id;
    private String title;
    private String iconUrl;
    private String statusTip;
    private boolean shared;
    private boolean group;
    private boolean online;
    /**
     * A fresh bean reads 0, the no-switch value, until it is set.
     */
    private int switchStatus;
    /**
     * A stored flag only. Nothing in this class keeps it false on other tiles.
     */
    private boolean showAllSubItems;
    /**
     * Never null: it starts empty and cannot be replaced.
     */
    private List<HomeItemDeviceUiBean> deviceUiBeanList = new ArrayList<>();
    private ItemMap itemMap = new ItemMap();
    private String servedInstanceId;
    private String servedInstanceName;
    /**
     * Kept as text. Nothing here parses or checks it.
     */
    private String servedEndTs;

    public static class ItemMap {
        /**
         * Has only a getter in this class and starts false.
         */
        private boolean strongTipBg;

        public boolean isStrongTipBg() {
            return strongTipBg;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getStatusTip() {
        return statusTip;
    }

    public void setStatusTip(String statusTip) {
        this.statusTip = statusTip;
    }

    public boolean isShared() {
        return shared;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public int getSwitchStatus() {
        return switchStatus;
    }

    public void setSwitchStatus(int switchStatus) {
        this.switchStatus = switchStatus;
    }

    public boolean isShowAllSubItems() {
        return showAllSubItems;
    }

    public void setShowAllSubItems(boolean showAllSubItems) {
        this.showAllSubItems = showAllSubItems;
    }

    /**
     * Example: an empty function list gives false, and one function gives true.
     */
    public boolean hasSubItems() {
        return !deviceUiBeanList.isEmpty();
    }

    /**
     * Returns the live list, so adding to it changes hasSubItems at once.
     */
    public List<HomeItemDeviceUiBean> getDeviceUiBeanList() {
        return deviceUiBeanList;
    }

    public ItemMap getItemMap() {
        return itemMap;
    }

    public String getServedInstanceId() {
        return servedInstanceId;
    }

    public void setServedInstanceId(String servedInstanceId) {
        this.servedInstanceId = servedInstanceId;
    }

    public String getServedInstanceName() {
        return servedInstanceName;
    }

    public void setServedInstanceName(String servedInstanceName) {
        this.servedInstanceName = servedInstanceName;
    }

    public String getServedEndTs() {
        return servedEndTs;
    }

    public void setServedEndTs(String servedEndTs) {
        this.servedEndTs = servedEndTs;
    }
}
