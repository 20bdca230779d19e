package com.tuya.smart.homepage.model;

import com.tuya.smart.homepage.view.bean.HomeItemUIBean;

import java.util.List;

/**
 * The current home's devices and groups. Loads end with message 9091 (obj: the group id to open
 * after the load, or -1) or 9093 (obj: the Result with the error).
 */
public interface IFamilyHomeModel {
    /** The switch states of the loaded home. */
    IDpStatusModel getDpStatusModel();

    /** The group id if that group is in the home, else -1. */
    long getGroupIdInHome(long groupId);

    /** The DeviceBean or GroupBean of a row or tile, or null when the home has none. */
    Object getItemBean(HomeItemUIBean item);

    /** Shows or hides one tile's functions (every other tile's are hidden). */
    void setShowAllSubItems(List<HomeItemUIBean> items, HomeItemUIBean item, boolean show);

    void loadHomeData(boolean loaded, boolean reload);

    long getHomeId();

    /** Loads another home. */
    void switchHome(long homeId);

    long getCurrentHomeId();

    void reloadHome();

    void refreshHome();

    void refreshDevices();

    /** The list rows: the home's devices. */
    List<HomeItemUIBean> getDeviceList();

    /** The tiles: the home's groups and switchable devices. */
    List<HomeItemUIBean> getTileList();

    /** Whether a load has ended. */
    boolean isLoaded();

    /** Whether a load is running. */
    boolean isLoading();
}
