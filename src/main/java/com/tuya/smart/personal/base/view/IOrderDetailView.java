/*
 * Screen side of one order: it shows the order's detail, a loading state and a toast, and can
 * close itself.
 */
package com.tuya.smart.personal.base.view;

import com.tuya.smart.personal.base.bean.OrderInfoDetailBean;

public interface IOrderDetailView {

    void showOrderDetail(OrderInfoDetailBean orderInfoBean);

    void showLoading();

    void hideLoading();

    void showToast(String msg);

    void finishActivity();
}
