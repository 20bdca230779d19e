/*
 * Lists the user's orders and opens one of them. The constructor starts loadOrderList at once, so
 * the view must be able to take showOrderList as soon as the presenter exists, and no loading
 * indicator is shown. OrderModel answers through a listener: failure shows the error as a notice,
 * and success passes the bean's order list to the view. openOrderDetail starts OrderDetailActivity
 * with the id under order_id, the key OrderDetailPresenter reads.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.personal.base.activity.order.OrderDetailActivity;
import com.tuya.smart.personal.base.bean.OrderInfoBean;
import com.tuya.smart.personal.base.view.IOrderManagerView;
import com.tuyasmart.stencil.utils.ActivityUtils;

public class OrderManagerPresenter extends BasePresenter {
    private Activity activity;
    private OrderModel model;
    private IOrderManagerView view;

    public OrderManagerPresenter(Activity activity, IOrderManagerView view) {
        this.activity = activity;
        this.view = view;
        this.model = new OrderModel();
        loadOrderList();
    }

    /**
     * 加载订单列表
     */
    public void loadOrderList() {
        // Each call sends a new request, and the view receives a list only on success.
        model.getOrderList( new Business.ResultListener<OrderInfoBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, OrderInfoBean orderInfoBean, String apiName) {
                ToastUtils.showNotice(activity,bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, OrderInfoBean orderInfoBean, String apiName) {
                view.showOrderList(orderInfoBean.getOrderList());
            }
        });
    }

    /**
     * 打开订单详情
     *
     * @param orderId 订单ID
     */
    public void openOrderDetail(String orderId) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        ActivityUtils.startActivity(activity, intent, 0, false);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (model != null) {
            model.onDestroy();
        }
    }
}
