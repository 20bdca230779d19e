/*
 * Loads one order's details as soon as the presenter is built. The constructor reads order_id from
 * the activity's intent, which OrderManagerPresenter fills, and calls loadOrderDetail; when there
 * is no intent the view is asked to finish. loadOrderDetail shows loading and passes a listener to
 * OrderModel. Both of that listener's callbacks hide loading, then show either the error message
 * or the detail bean.
 */
package unnamed;

import android.app.Activity;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.personal.base.bean.OrderInfoDetailBean;
import com.tuya.smart.personal.base.view.IOrderDetailView;

public class OrderDetailPresenter extends BasePresenter {
    private Activity activity;
    private OrderModel model;
    private IOrderDetailView view;
    private String orderId;

    public OrderDetailPresenter(Activity activity, IOrderDetailView view) {
        this.activity = activity;
        this.view = view;
        this.model = new OrderModel();
        loadOrderFromIntent();
    }


    private void loadOrderFromIntent() {
        if (activity.getIntent() != null) {
            orderId = activity.getIntent().getStringExtra("order_id");
            // loadOrderDetail is public, so it can be called again with the stored id to retry.
            loadOrderDetail(orderId);
        } else {
            view.finishActivity();
        }

    }

    /**
     * 根据ID加载订单详情
     *
     * @param orderId 订单ID
     */
    public void loadOrderDetail(String orderId) {
        view.showLoading();
        model.getOrderDetail(orderId, new Business.ResultListener<OrderInfoDetailBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, OrderInfoDetailBean orderDetail, String apiName) {
                view.hideLoading();
                view.showToast(bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, OrderInfoDetailBean orderDetail, String apiName) {
                view.hideLoading();
                view.showOrderDetail(orderDetail);
            }
        });
    }
}
