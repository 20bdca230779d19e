/*
 * An immutable data point of one device. Its range list serves as both the display names and the
 * values, so each value is shown as its raw text. getDps builds the command for a new value.
 */
package com.tuya.smart.homepage.view.bean;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.commonbiz.bean.IEnumDpParseBean;

import java.util.List;

/**
 * One function (data point) of a device tile: a switch-like value, or an enum with its values.
 */
public class HomeItemDeviceUiBean implements IEnumDpParseBean {
    private final String devId;
    private final String dpId;
    private final String name;
    private final Object value;
    private final List<String> range;

    public HomeItemDeviceUiBean(String devId, String dpId, String name, Object value, List<String> range) {
        this.devId = devId;
        this.dpId = dpId;
        this.name = name;
        this.value = value;
        this.range = range;
    }

    public String getDevId() {
        return devId;
    }

    public String getDpId() {
        return dpId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<String> getDisplayNameList() {
        // The same list as getRangList, so shown names and values always match one to one.
        return range;
    }

    @Override
    public List<String> getRangList() {
        return range;
    }

    @Override
    public Object getCurDpValue() {
        return value;
    }

    @Override
    public String getDps(Object newValue) {
        JSONObject dps = new JSONObject();
        // Example: dpId "1" and newValue true give {"1":true}. Each call builds exactly one key,
        // for this data point.
        dps.put(dpId, newValue);
        return dps.toJSONString();
    }
}
