package com.tuya.smart.homepage.view.base.bean;

import com.tuya.smart.homepage.view.bean.IHomeUIItem;

/**
 * The placeholder row of an empty list.
 */
public class HomeUIEmpty implements IHomeUIItem {
}
