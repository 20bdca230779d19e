package com.tuya.smart.homepage.view.bean;

/**
 * One row of the home list.
 */
public interface IHomeUIItem {
}
