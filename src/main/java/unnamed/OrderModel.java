/*
 * Two order queries, each needing a session: the list of the user's orders, and the detail of one
 * order by orderId. Each reply is parsed into a single bean and returned through the listener.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.personal.base.bean.OrderInfoBean;
import com.tuya.smart.personal.base.bean.OrderInfoDetailBean;

/**
 * The user's orders and one order's detail from the cloud.
 */
public class OrderModel extends Business {

    /**
     * The whole list arrives as one OrderInfoBean, so this uses asyncRequest rather than
     * asyncArrayList.
     */
    public void getOrderList(ResultListener<OrderInfoBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.ia.order.listorder", "1.0");
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, OrderInfoBean.class, listener);
    }

    public void getOrderDetail(String orderId, ResultListener<OrderInfoDetailBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.ia.order.detailorder", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("orderId", orderId);
        asyncRequest(apiParams, OrderInfoDetailBean.class, listener);
    }
}
