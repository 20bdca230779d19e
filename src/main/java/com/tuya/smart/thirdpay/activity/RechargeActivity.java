/*
 * Recharge screen. The presenter pushes the device name, amount and service specifications through
 * IThirdPayView. The user picks one specification and one payment type from single-choice lists,
 * and the pay button asks the presenter to submit the order. Selection state lives in the bean
 * lists that are shared with the adapters, and each change is passed to the presenter before the
 * list is redrawn.
 */
package com.tuya.smart.thirdpay.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.tuya.smart.thirdpay.R;
import com.tuya.smart.thirdpay.adapter.PayTypeListAdapter;
import com.tuya.smart.thirdpay.adapter.SpecificationListAdapter;
import com.tuya.smart.thirdpay.bean.ServiceSpecificationBean;
import com.tuya.smart.thirdpay.bean.ThirdPayTypeBean;
import com.tuya.smart.thirdpay.view.IThirdPayView;
import com.tuya.smart.thirdpay.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityInjector;
import unnamed.ThirdPayPresenter;

public class RechargeActivity extends BasePayActivity implements View.OnClickListener, IThirdPayView {

    private static final String TAG = "RechargeActivity";

    private TextView tvDeviceName;
    private TextView mTvServiceAmount;
    private NoScrollListView mSpecificationListView;
    private SpecificationListAdapter mServiceListAdapter;
    private NoScrollListView mPayTypeListView;
    private PayTypeListAdapter mPayTypeListAdapter;
    private TextView mTvPay;

    private ThirdPayPresenter mThirdPayPresenter;

    /**
     * The adapter holds this list by reference, so updateServiceList refills it in place instead
     * of replacing it.
     */
    private List<ServiceSpecificationBean> mServiceSpecificationBeans = new ArrayList<>();
    private List<ThirdPayTypeBean> mThirdPayTypeBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thirdpay_activity_recharge);
        ActivityInjector.inject(this);
        // initView must run first: it creates the adapters that generatePayTypeList notifies in
        // initData.
        initView();
        initData();
    }

    private void initView() {
        setDisplayHomeAsUpEnabled();
        setTitle(R.string.meibo_pay_now);
        tvDeviceName = findViewById(R.id.tv_device_name);
        mTvServiceAmount = findViewById(R.id.tv_service_amount);
        mTvPay = findViewById(R.id.tv_pay);
        mTvPay.setOnClickListener(this);
        initListView();
    }

    /**
     * 初始化各个列表
     */
    private void initListView() {
        mSpecificationListView = findViewById(R.id.lv_service);
        mServiceListAdapter = new SpecificationListAdapter(this, mServiceSpecificationBeans);
        mSpecificationListView.setAdapter(mServiceListAdapter);
        mSpecificationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Tapping an item that is already checked returns early, so nothing is sent to the
                // presenter again.
                ServiceSpecificationBean serviceSpecificationBean = mServiceSpecificationBeans.get(position);
                // 若前置条件不满足，则不做处理
                if (serviceSpecificationBean.getCheckStatus()) {
                    return;
                } else {
                    serviceSpecificationBean.setCheckStatus(true);
                }
                // Example: the item with id 1 is checked and the user taps id 2. Id 2 becomes
                // checked, and the loop then unchecks id 1.
                updateSpecificationCheckStatus(serviceSpecificationBean);
                mThirdPayPresenter.setServiceSpec(serviceSpecificationBean);

                mServiceListAdapter.notifyDataSetChanged();
            }
        });

        mPayTypeListView = findViewById(R.id.lv_pay_type);
        mPayTypeListAdapter = new PayTypeListAdapter(this, mThirdPayTypeBeans);
        mPayTypeListView.setAdapter(mPayTypeListAdapter);
        mPayTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                ThirdPayTypeBean payTypeBean = mThirdPayTypeBeans.get(position);
                // 若前置条件不满足，则不做处理
                if (payTypeBean.getCheckStatus()) {
                    return;
                } else {
                    payTypeBean.setCheckStatus(true);
                }
                updatePayType(payTypeBean);
                // The presenter receives the type string, which is "alipay" or "wechat_pay".
                mThirdPayPresenter.setPaidProvider(payTypeBean.getType());

                mPayTypeListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 初始化Presenter，生成支付类型列表
     */
    private void initData() {
        // 初始化Presenter
        mThirdPayPresenter = new ThirdPayPresenter(this, this);
        // 初始化第三方支付类型列表
        generatePayTypeList();
    }

    /**
     * 更新套餐的选中状态
     *
     * @param selectedSpec
     */
    private void updateSpecificationCheckStatus(ServiceSpecificationBean selectedSpec) {
        // 由于套餐选择是单选，需要把其它选中的套餐取消
        for (ServiceSpecificationBean specificationBean : mServiceSpecificationBeans) {
            // 找到已选中的其它套餐，则设置为未选中
            if (specificationBean.getCheckStatus() && specificationBean.getSpecificationId() != selectedSpec.getSpecificationId()) {
                // Only the previously checked items other than the selected one are cleared, which
                // keeps exactly one item checked.
                specificationBean.setCheckStatus(false);
            }
        }
    }

    /**
     * 更新支付类型的选中状态
     *
     * @param selectedPayType
     */
    private void updatePayType(ThirdPayTypeBean selectedPayType) {
        for (ThirdPayTypeBean thirdPayTypeBean : mThirdPayTypeBeans) {
            // Items are matched by type string, so the newly selected bean stays checked.
            if (thirdPayTypeBean.getCheckStatus() && !thirdPayTypeBean.getType().equals(selectedPayType.getType())) {
                thirdPayTypeBean.setCheckStatus(false);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_pay) {
            // The presenter submits using the specification and provider it was given most
            // recently.
            mThirdPayPresenter.submitOrder();
        }
    }

    @Override
    public void updateDeviceName(String deviceName) {
        tvDeviceName.setText(deviceName);
    }

    @Override
    public void updateServiceAmount(String amount) {
        // Example: an amount of "99" is shown as "¥ 99".
        mTvServiceAmount.setText(String.format("¥ %s", amount));
    }

    @Override
    public void updateServiceList(List<ServiceSpecificationBean> serviceSpecification) {
        if (mServiceSpecificationBeans == null) {
            mServiceSpecificationBeans = new ArrayList<>();
        } else {
            mServiceSpecificationBeans.clear();
        }
        // The old contents were cleared above, so the list now mirrors only the presenter's data.
        mServiceSpecificationBeans.addAll(serviceSpecification);
        //默认选择列表第一项
        if (!mServiceSpecificationBeans.isEmpty()) {
            // The first item is selected and sent to the presenter by default, so a specification
            // is set even before any tap. An empty list leaves nothing selected.
            mServiceSpecificationBeans.get(0).setCheckStatus(true);
            mThirdPayPresenter.setServiceSpec(mServiceSpecificationBeans.get(0));
        }
        mServiceListAdapter.notifyDataSetChanged();
    }

    /**
     * 生成支付类型列表
     *
     */
    private void generatePayTypeList() {
        // 支付宝
        ThirdPayTypeBean thirdPayAlipay = new ThirdPayTypeBean.ThirdPayTypeBuider()
                .setCheckStatus(true)
                .setIconResId(R.drawable.thirdpay_icon_alipay)
                .setNameResId(R.string.meibo_pay_alibaba)
                .setType("alipay")
                .build();
        // Alipay is added first and checked, which makes it the default payment type.
        mThirdPayTypeBeans.add(thirdPayAlipay);
        // 微信
        ThirdPayTypeBean thirdPayWechat = new ThirdPayTypeBean.ThirdPayTypeBuider()
                .setCheckStatus(false)
                .setIconResId(R.drawable.thirdpay_icon_wechat)
                .setNameResId(R.string.meibo_pay_weixin)
                .setType("wechat_pay")
                .build();
        mThirdPayTypeBeans.add(thirdPayWechat);

        // A single redraw happens after both payment types are added.
        mPayTypeListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter when the activity is destroyed.
        mThirdPayPresenter.onDestroy();
    }

    @Override
    protected String getPageName() {
        return "RechargeActivity";
    }
}
