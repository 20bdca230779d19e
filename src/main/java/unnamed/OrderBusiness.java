/*
 * Builds three order API requests: list specifications, book an order, and fetch order details.
 * Each one requires a session and delivers its result asynchronously to the listener through the
 * Business base class. ThirdPayPresenter uses them in that order: specifications to fill its list,
 * bookOrder on submit, then queryOrderDetail once a payment result arrives.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.thirdpay.bean.BookOrderRequestBean;
import com.tuya.smart.thirdpay.bean.OrderInfoDetailBean;
import com.tuya.smart.thirdpay.bean.SpecificationDetailList;

public class OrderBusiness extends Business {

    public void querySpecifications(ResultListener<SpecificationDetailList> listener) {
        ApiParams apiParams = new ApiParams("tuya.ia.order.specificationlist", "1.0");
        apiParams.setSessionRequire(true);
        // The commodity code is fixed here, so only that commodity's specifications are ever
        // requested.
        apiParams.putPostData("commodityCode", "MeiBo_air_conditioning");
        asyncRequest(apiParams, SpecificationDetailList.class, listener);
    }

    /**
     * Copies each BookOrderRequestBean field into a post field of the same name. The reply arrives
     * as a raw String, which the caller parses into BookOrderBean.
     */
    public void bookOrder(BookOrderRequestBean requestBean, ResultListener<String> listener){
        ApiParams apiParams = new ApiParams("tuya.ia.order.bookorder", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("commodityCode", requestBean.getCommodityCode());
        apiParams.putPostData("quantity", requestBean.getQuantity());
        apiParams.putPostData("duration", requestBean.getDuration());
        apiParams.putPostData("pricingCycle", requestBean.getPricingCycle());
        apiParams.putPostData("userId", requestBean.getUserId());
        apiParams.putPostData("paidProvider", requestBean.getPaidProvider());
        apiParams.putPostData("paidType", requestBean.getPaidType());
        apiParams.putPostData("orderType", requestBean.getOrderType());
        apiParams.putPostData("instanceId", requestBean.getInstanceId());
        apiParams.putPostData("instanceAlias", requestBean.getInstanceAlias());
        apiParams.putPostData("specificationId", requestBean.getSpecificationId());
        asyncRequest(apiParams, String.class, listener);
    }

    /**
     * orderId is sent unchanged; ThirdPayPresenter takes it from the booked order.
     */
    public void queryOrderDetail(String orderId, ResultListener<OrderInfoDetailBean> listener){
        ApiParams apiParams = new ApiParams("tuya.ia.order.detailorder", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("orderId", orderId);
        asyncRequest(apiParams, OrderInfoDetailBean.class, listener);
    }



}
