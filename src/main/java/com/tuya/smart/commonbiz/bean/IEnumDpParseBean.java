package com.tuya.smart.commonbiz.bean;

import java.util.List;

/**
 * An enum data point: its name, the values with their shown names, the current value, and the
 * dps text that sets a value.
 */
public interface IEnumDpParseBean {
    String getName();

    List<String> getDisplayNameList();

    List<String> getRangList();

    Object getCurDpValue();

    String getDps(Object value);
}
