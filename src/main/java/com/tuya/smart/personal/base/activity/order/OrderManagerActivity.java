/*
 * Lists orders and opens the detail of a tapped one. The list field is handed to the adapter once,
 * in initView. showOrderList later refills that same list in place and notifies the adapter, so
 * the adapter and the click handler read the same rows. The presenter supplies the data through
 * showOrderList and is told to finish in onDestroy.
 */
package com.tuya.smart.personal.base.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tuya.smart.personal.R;
import com.tuya.smart.personal.base.adapter.OrderListAdapter;
import com.tuya.smart.personal.base.bean.OrderInfoBean;
import com.tuya.smart.personal.base.view.IOrderManagerView;
import com.tuyasmart.stencil.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.OrderManagerPresenter;

/*
 * 订单管理
 */
public class OrderManagerActivity extends BaseActivity implements View.OnClickListener, IOrderManagerView {
    private static final String TAG = "OrderManagerActivity";

    private LinearLayout llLeft;
    private TextView mTitle;
    private ListView mListView;

    private OrderListAdapter mOrderListAdapter;
    /**
     * Filled only by showOrderList. Clearing and refilling it in place keeps it the same list
     * object the adapter was given.
     */
    private List<OrderInfoBean.OrderListBean> mOrderInfoBeans = new ArrayList<>();
    private OrderManagerPresenter mOrderManagerPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_order_manager);
        initView();
        initPresenter();
    }

    private void initView() {
        llLeft = findViewById(R.id.ll_left);
        llLeft.setOnClickListener(this);
        mTitle = findViewById(R.id.toolbar_title);
        mTitle.setText(R.string.meibo_order_manager);

        mListView = findViewById(R.id.lv_orders);

        mOrderListAdapter = new OrderListAdapter(this, mOrderInfoBeans);
        mListView.setAdapter(mOrderListAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mOrderInfoBeans, which holds the adapter's rows; only the
                // order id is passed on.
                mOrderManagerPresenter.openOrderDetail(mOrderInfoBeans.get(position).getOrderId());
            }
        });

    }

    private void initPresenter() {
        mOrderManagerPresenter = new OrderManagerPresenter(this, this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_left) {
            onBackPressed();
        }
    }


    @Override
    public void showOrderList(List<OrderInfoBean.OrderListBean> orderInfoBeans) {
        if (mOrderInfoBeans != null) {
            // Old rows are dropped, so each call replaces the whole list rather than appending to
            // it.
            mOrderInfoBeans.clear();
        } else {
            mOrderInfoBeans = new ArrayList<>();
        }
        mOrderInfoBeans.addAll(orderInfoBeans);
        mOrderListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOrderManagerPresenter != null) {
            mOrderManagerPresenter.onDestroy();
        }
    }

    @Override
    protected String getPageName() {
        return TAG;
    }
}
