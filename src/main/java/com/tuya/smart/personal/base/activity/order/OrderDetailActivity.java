/*
 * Shows the detail of one order. onCreate binds the views, then creates the presenter with this
 * activity as its view, and the presenter hands the data to showOrderDetail, which fills the
 * fields. The status label, the time row and the payment label are picked by comparing the bean's
 * strings with the constants below. The device icon is taken from the SDK's local device data.
 */
package com.tuya.smart.personal.base.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.personal.R;
import com.tuya.smart.personal.base.bean.OrderInfoDetailBean;
import com.tuya.smart.personal.base.view.IOrderDetailView;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuyasmart.stencil.base.activity.BaseActivity;

import unnamed.DateFormatUtils;
import unnamed.OrderDetailPresenter;

/*
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener, IOrderDetailView {
    private static final String TAG = "OrderDetailActivity";

    /**
     * Status and payment provider values as they appear in the order bean.
     */
    public static final String PAY_RESULT_PAID_SUCCESS = "paid";
    public static final String PAY_WECHAT = "wechat_pay";
    public static final String PAY_ALIBABA = "alipay";

    private LinearLayout llLeft;
    private TextView mOrderId;
    private TextView mOrderValue;
    private TextView mPayTime;
    private TextView mOrderStatus;
    private TextView mTitle;
    private TextView mPayType;

    private TextView mDeviceName;
    private TextView mDeviceInfo;
    private TextView mDeviceModel;
    private TextView mDeviceId;
    private SimpleDraweeView ivDevice;

    private OrderDetailPresenter mOrderDetailPresenter;
    private TextView mTvTimeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_order_detail);
        initView();
        // The presenter is created after the views are bound, so showOrderDetail finds its fields
        // set.
        initPresenter();
    }

    private void initView() {
        llLeft = findViewById(R.id.ll_left);
        llLeft.setOnClickListener(this);
        mTitle = findViewById(R.id.toolbar_title);
        mTitle.setText(R.string.meibo_order_detail);

        mPayType = findViewById(R.id.tv_pay_type);
        mPayTime = findViewById(R.id.tv_pay_time);
        mDeviceModel = findViewById(R.id.tv_device_model);
        mDeviceId = findViewById(R.id.tv_device_id);


        mOrderId = findViewById(R.id.tv_order_id);
        mOrderStatus = findViewById(R.id.tv_order_status);


        mDeviceName = findViewById(R.id.tv_device_name);
        mDeviceInfo = findViewById(R.id.tv_device_info);
        mOrderValue = findViewById(R.id.tv_order_value);

        mTvTimeName = findViewById(R.id.tv_time_name);
        ivDevice = findViewById(R.id.iv_order_device);

    }

    private void initPresenter() {
        mOrderDetailPresenter = new OrderDetailPresenter(this, this);
    }

    @Override
    public void showOrderDetail(OrderInfoDetailBean orderInfoBean) {

        mOrderId.setText(String.format("%s%s", getString(R.string.meibo_order_id), orderInfoBean.getOrderId()));
        // A status other than these three leaves the status text as the layout set it.
        if (PAY_RESULT_PAID_SUCCESS.equals(orderInfoBean.getOrderStatus())) {
            mOrderStatus.setText("已付款");
        } else if ("unpaid".equals(orderInfoBean.getOrderStatus())) {
            mOrderStatus.setText("未付款");
        } else if ("canceled".equals(orderInfoBean.getOrderStatus())) {
            mOrderStatus.setText("已取消");
        }
        // Paid orders show the payment time and every other status shows the creation time, with
        // the row label changed to match. The timestamps are divided by 1000 before formatting, so
        // 1500000000000 becomes 1500000000.
        if (PAY_RESULT_PAID_SUCCESS.equals(orderInfoBean.getOrderStatus())) {
            mTvTimeName.setText(R.string.meibo_pay_time);
            mPayTime.setText(DateFormatUtils.formatDate(orderInfoBean.getGmtOrderPaid() / 1000L, "yyyy.MM.dd HH:mm"));
        } else {
            mTvTimeName.setText(R.string.meibo_order_time);
            mPayTime.setText(DateFormatUtils.formatDate(orderInfoBean.getGmtOrderCreate() / 1000L, "yyyy.MM.dd HH:mm"));
        }
        mDeviceName.setText(orderInfoBean.getDeviceName());
        // The amount is prefixed with the yuan sign; for example, 99.5 shows as ¥99.5.
        mOrderValue.setText(String.format("¥%s", String.valueOf(orderInfoBean.getTradeAmount())));
        // An unknown or missing provider leaves the payment type text unchanged.
        if (PAY_WECHAT.equals(orderInfoBean.getPaidProvider())) {
            mPayType.setText("微信");
        } else if (PAY_ALIBABA.equals(orderInfoBean.getPaidProvider())) {
            mPayType.setText("支付宝");
        }
        mDeviceId.setText(orderInfoBean.getDeviceId());

        // The device is looked up by id in the SDK's cached device data; when it is not there, the
        // icon is not set.
        DeviceBean bean = TuyaHomeSdk.getDataInstance().getDeviceBean(orderInfoBean.getDeviceId());
        if (bean != null) {
            ivDevice.setImageURI(bean.getIconUrl());
        }
    }

    @Override
    public void onClick(View v) {
        // The custom toolbar's left area acts as the back button.
        if (v.getId() == R.id.ll_left) {
            onBackPressed();
        }
    }

    @Override
    protected String getPageName() {
        return TAG;
    }


}
