/*
 * View contract for a payment screen: implementers receive a device name, an order amount as a
 * string, and a list of service specifications to show.
 */
package com.tuya.smart.thirdpay.view;

import com.tuya.smart.android.mvp.view.IView;
import com.tuya.smart.thirdpay.bean.ServiceSpecificationBean;

import java.util.List;

public interface IThirdPayView extends IView {
    public void updateDeviceName(String deviceName);

    public void updateServiceAmount(String orderAmount);

    public void updateServiceList(List<ServiceSpecificationBean> specificationBeans);
}
