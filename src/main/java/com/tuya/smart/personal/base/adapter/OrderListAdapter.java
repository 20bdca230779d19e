/*
 * Lists orders in a ListView-style adapter. Each row shows the order id after a resource label, a
 * fixed status label, the order name, the amount after a yuan sign, and the icon of the device
 * that the home SDK's data instance returns for the order's instance id. Row child views are
 * looked up through MenuListAdapter.ViewFinder, which caches them in the row's tag.
 */
package com.tuya.smart.personal.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.personal.R;
import com.tuya.smart.personal.base.bean.OrderInfoBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends BaseAdapter {
    private Context mContext;
    private List<OrderInfoBean.OrderListBean> mOrderInfoBeans = new ArrayList<>();

    public OrderListAdapter(Context mContext, List<OrderInfoBean.OrderListBean> mOrderInfoBeans) {
        this.mContext = mContext;
        // The caller's list is held as given, so changes to it show up after notifyDataSetChanged.
        this.mOrderInfoBeans = mOrderInfoBeans;
    }

    @Override
    public int getCount() {
        return mOrderInfoBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return mOrderInfoBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (convertView == null) {
            v = LayoutInflater.from(mContext).inflate(R.layout.personal_order_list_item, parent, false);
        }
        // Views come from MenuListAdapter's cached lookup, which stores them in the recycled row's
        // tag.
        TextView orderIdTextView = MenuListAdapter.ViewFinder.findView(v, R.id.tv_order_id);
        TextView orderStatusTextView = MenuListAdapter.ViewFinder.findView(v, R.id.tv_order_status);
        TextView deviceNameTextView = MenuListAdapter.ViewFinder.findView(v, R.id.tv_device_name);
        TextView deviceInfoTextView = MenuListAdapter.ViewFinder.findView(v, R.id.tv_device_info);
        TextView orderAccountTextView = MenuListAdapter.ViewFinder.findView(v, R.id.tv_order_value);
        SimpleDraweeView deviceImgSimpleView = MenuListAdapter.ViewFinder.findView(v, R.id.iv_order_device);

        OrderInfoBean.OrderListBean bean = mOrderInfoBeans.get(position);

        // The label string is directly followed by the order id with no separator, so order id
        // 1001 shows as the label then 1001.
        orderIdTextView.setText(String.format("%s%s", mContext.getString(R.string.meibo_order_id), bean.getOrderId()));
        // Only the statuses paid, unpaid and canceled are mapped to fixed labels; others show none.
        if ("paid".equals(bean.getOrderStatus())) {
            orderStatusTextView.setText("已付款");
        } else if ("unpaid".equals(bean.getOrderStatus())) {
            orderStatusTextView.setText("未付款");
        } else if ("canceled".equals(bean.getOrderStatus())) {
            orderStatusTextView.setText("已取消");
        } else {
            orderStatusTextView.setText("");
        }

        deviceNameTextView.setText(bean.getOrderName());
        // The amount is shown as given after a yuan sign, so 12.5 becomes ¥12.5.
        orderAccountTextView.setText(String.format("¥%s", bean.getTradeAmount()));

        // The device image is shown only when the SDK returns a device for the order's instance id.
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(bean.getOrderInstanceId());
        if (deviceBean != null) {
            deviceImgSimpleView.setImageURI(deviceBean.getIconUrl());
        } else {
            // Clearing the image keeps a recycled row from showing the previous order's device
            // icon.
            deviceImgSimpleView.setImageURI((String) null);
        }
        return v;
    }
}
