package com.tuya.smart.homepage.view.base.bean;

import com.tuya.smart.homepage.view.bean.IHomeUIItem;

/**
 * The row that heads the shared devices.
 */
public class HomeUIShareTip implements IHomeUIItem {
}
