/*
 * Screen side of the order list: it takes the order entries to display.
 */
package com.tuya.smart.personal.base.view;

import com.tuya.smart.personal.base.bean.OrderInfoBean;

import java.util.List;

public interface IOrderManagerView {

    void showOrderList(List<OrderInfoBean.OrderListBean> orderInfoBeans);
}
