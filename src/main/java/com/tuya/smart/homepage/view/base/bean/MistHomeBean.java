package com.tuya.smart.homepage.view.base.bean;

import com.tuya.smart.homepage.view.bean.HomeItemUIBean;

import java.util.List;

/**
 * The row of device tiles; curChooseIndex is the tile whose functions show, or -1.
 */
public class MistHomeBean extends HomeItemUIBean {
    private final List<HomeItemUIBean> deviceItemList;
    private final int curChooseIndex;

    public MistHomeBean(List<HomeItemUIBean> deviceItemList, int curChooseIndex) {
        this.deviceItemList = deviceItemList;
        this.curChooseIndex = curChooseIndex;
    }

    public List<HomeItemUIBean> getDeviceItemList() {
        return deviceItemList;
    }

    public int getCurChooseIndex() {
        return curChooseIndex;
    }
}
