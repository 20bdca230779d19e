/*
 * Plain holder for a list of home item UI beans, exposed through a getter and setter that do no
 * copying or null checks.
 */
package com.tuya.smart.homepage.bean;

import com.tuya.smart.homepage.view.bean.HomeItemUIBean;

import java.util.List;

public class ServiceListResultBean {
    List<HomeItemUIBean> servedSimpleModels;

    public List<HomeItemUIBean> getServedSimpleModels() {
        return servedSimpleModels;
    }

    public void setServedSimpleModels(List<HomeItemUIBean> servedSimpleModels) {
        this.servedSimpleModels = servedSimpleModels;
    }
}
