/*
 * Drives a paid-service order screen. On construction it registers on the SDK event bus, reads the
 * device from the launching intent, and loads the service specifications into the view. The user
 * picks a specification and a payment provider, submitOrder books the order, and startPay hands
 * the returned payment data either to Alipay on a worker thread or to the WeChat Pay SDK. The
 * Alipay result comes back through the presenter's handler as message 1 and the WeChat one through
 * a WechatPayResult event; both lead to queryOrderStatus, which opens PaySuccessActivity for a
 * paid order. onDestroy unregisters from the bus and releases the order business.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tuya.smart.android.common.task.TuyaExecutor;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.thirdpay.R;
import com.tuya.smart.thirdpay.activity.PaySuccessActivity;
import com.tuya.smart.thirdpay.bean.BookOrderBean;
import com.tuya.smart.thirdpay.bean.BookOrderRequestBean;
import com.tuya.smart.thirdpay.bean.OrderInfoDetailBean;
import com.tuya.smart.thirdpay.bean.ServiceSpecificationBean;
import com.tuya.smart.thirdpay.bean.SpecificationDetailList;
import com.tuya.smart.thirdpay.event.WechatPayEvent;
import com.tuya.smart.thirdpay.view.IThirdPayView;
import com.tuyasmart.stencil.event.PageCloseEvent;
import com.tuyasmart.stencil.event.type.PageCloseEventModel;
import com.tuyasmart.stencil.utils.ActivityUtils;

import java.util.Map;

public class ThirdPayPresenter extends BasePresenter implements WechatPayEvent, PageCloseEvent {

    private IThirdPayView view;
    private OrderBusiness orderBusiness;
    /**
     * Request body built up across the screen: order type, device id and alias come from the
     * intent, the provider defaults to alipay, and the pricing cycle and specification id come
     * from setServiceSpec.
     */
    private BookOrderRequestBean bookRequest;

    private String deviceId;
    private String deviceName;
    private String orderType;

    /**
     * Set from a successful booking and sent by queryOrderStatus to look the order up.
     */
    private String orderId;

    /**
     * The chosen specification; submitOrder refuses to book while it is null or unchecked.
     */
    private ServiceSpecificationBean serviceSpec;

    private Activity activity;

    public ThirdPayPresenter(Activity activity, IThirdPayView view) {
        super(activity);
        this.activity = activity;
        this.view = view;
        // Registered so that PageCloseEventModel and WechatPayResult events reach the onEvent
        // methods; onDestroy unregisters it.
        TuyaSdk.getEventBus().register(this);
        orderBusiness = new OrderBusiness();
        bookRequest = new BookOrderRequestBean();
        // Runs last because it uses the view, the request bean and orderBusiness, all set above.
        initFromIntent();
    }

    private void initFromIntent() {
        // Without extras there is no device to order for, so the screen closes and the request
        // gets no instance id or alias.
        if (activity.getIntent() == null || activity.getIntent().getExtras() == null) {
            view.finishActivity();
            return;
        }
        deviceId = activity.getIntent().getExtras().getString("deviceId");
        deviceName = activity.getIntent().getExtras().getString("deviceName");
        // A missing orderType defaults to "new".
        orderType = activity.getIntent().getExtras().getString("orderType", "new");
        bookRequest.setOrderType(orderType);
        bookRequest.setInstanceId(deviceId);
        //default pay type
        bookRequest.setPaidProvider("alipay");
        // With no name in the intent, the cached device's name is used; if that device is unknown
        // too, the alias stays null or empty, as the intent gave it.
        if (TextUtils.isEmpty(deviceName)) {
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
            if (deviceBean != null) {
                view.updateDeviceName(deviceBean.getName());
                deviceName = deviceBean.getName();
            }
        } else {
            view.updateDeviceName(deviceName);
        }
        bookRequest.setInstanceAlias(deviceName);
        // Runs even when the device is unknown, so the specification list loads either way.
        loadServiceList();
    }

    private void loadServiceList() {
        view.showLoading();
        orderBusiness.querySpecifications(new Business.ResultListener<SpecificationDetailList>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, SpecificationDetailList bizResult, String apiName) {
                // Loading is cleared on both the failure and the success path.
                view.showToast(bizResponse.getErrorMsg());
                view.hideLoading();
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, SpecificationDetailList bizResult, String apiName) {
                view.updateServiceList(bizResult.getSpecificationDetailVOList());
                view.hideLoading();
            }
        });

    }

    public void submitOrder() {
        // For example, a specification that was chosen but is unchecked, or one with an empty
        // pricing cycle, stops here with the no-service tip before any request is sent.
        if (null == serviceSpec || !serviceSpec.getCheckStatus() || TextUtils.isEmpty(bookRequest.getPricingCycle())) {
            view.showToast(activity.getString(R.string.meibo_no_service_tip));
            return;
        }
        // The provider defaults to alipay in initFromIntent, so this check trips only once it has
        // been cleared, for example by setPaidProvider("").
        if (TextUtils.isEmpty(bookRequest.getPaidProvider())) {
            view.showToast(activity.getString(R.string.meibo_no_pay_type_tip));
            return;
        }
        view.showLoading();
        orderBusiness.bookOrder(bookRequest, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String bizResult, String apiName) {
                view.hideLoading();
                view.showToast(bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String bizResult, String apiName) {
                view.hideLoading();
                // The booking reply is a JSON string, parsed here into BookOrderBean; its
                // extendMap holds the payment parameters that startPay needs.
                GsonParser parser = new GsonParser();
                BookOrderBean orderBean = parser.fromJson(bizResult, BookOrderBean.class);
                if (orderBean == null || orderBean.getExtendMap() == null) {
                    view.showToast(R.string.meibo_missing_order_info);
                    return;
                }
                startPay(orderBean.getExtendMap());
                // Kept for queryOrderStatus, which looks the order up by this id.
                orderId = orderBean.getOrderId();
            }
        });
    }

    private void startPay(BookOrderBean.ExtendMapBean extendMap) {
        // Provider strings must match exactly; any other value books the order but starts no
        // payment.
        if ("alipay".equals(bookRequest.getPaidProvider())) {
            // Runs as a TuyaExecutor task because payV2 waits for the Alipay flow to finish, which
            // must not happen on the main thread.
            TuyaExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(activity);
                    Map<String, String> result = alipay.payV2(extendMap.getOrderInfo(), true);
                    L.i("msp", result.toString());
                    // The result map is posted as message 1 to mHandler, so handleMessage
                    // continues on the handler's thread instead of the worker.
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            });

        } else if ("wechat_pay".equals(bookRequest.getPaidProvider())) {
            // sendReq only launches WeChat; this presenter learns the outcome from a
            // WechatPayResult event, handled in onEvent.
            final IWXAPI wxapi = WXAPIFactory.createWXAPI(activity, extendMap.getAppid());
            PayReq request = new PayReq();
            request.appId = extendMap.getAppid();
            request.partnerId = extendMap.getPartnerid();
            request.prepayId = extendMap.getPrepayid();
            request.nonceStr = extendMap.getNoncestr();
            // PayReq takes the timestamp as text, so the numeric value is converted here.
            request.timeStamp = String.valueOf(extendMap.getTimestamp());
            request.packageValue = extendMap.getPackageX();
            request.sign = extendMap.getSign();
            wxapi.sendReq(request);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {

            // Message 1 is the Alipay result posted by startPay; the result map itself is not
            // inspected, and the server's order status decides success.
            case 1: {
                queryOrderStatus();
                return true;
            }
            default:
                break;
        }
        // Any other message goes to the base presenter.
        return super.handleMessage(msg);

    }

    private void queryOrderStatus() {
        view.showLoading();
        orderBusiness.queryOrderDetail(orderId, new Business.ResultListener<OrderInfoDetailBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, OrderInfoDetailBean bizResult, String apiName) {
                view.hideLoading();
                ActivityInjector.inject(activity);
                ActivityInjector.showToast(bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, OrderInfoDetailBean bizResult, String apiName) {
                view.hideLoading();
                // Only the status "paid" counts as success; every other status shows the payment
                // failure toast.
                if ("paid".equals(bizResult.getOrderStatus())) {
                    Intent intent = new Intent(activity, PaySuccessActivity.class);
                    intent.putExtra("deviceId", deviceId);
                    ActivityUtils.startActivity(activity, intent, 0, true);
                } else {
                    ActivityInjector.showToast(R.string.meibo_pay_failure);
                }
            }
        });
    }


    /**
     * startPay recognises only "alipay" and "wechat_pay"; any other value set here leads to no
     * payment.
     */
    public void setPaidProvider(String paidProvider) {
        bookRequest.setPaidProvider(paidProvider);
    }

    /**
     * Must be called with a non-null specification, since the next line dereferences it. It also
     * fills the pricing cycle and specification id that submitOrder checks.
     */
    public void setServiceSpec(ServiceSpecificationBean serviceSpec) {
        this.serviceSpec = serviceSpec;
        // The unit price is shown as whatever String.valueOf makes of getUnitPrice.
        view.updateServiceAmount(String.valueOf(serviceSpec.getUnitPrice()));
        bookRequest.setPricingCycle(serviceSpec.getPricingCycle());
        bookRequest.setSpecificationId(serviceSpec.getSpecificationId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus stops delivering events to a destroyed presenter.
        TuyaSdk.getEventBus().unregister(this);
        if (null != orderBusiness) {
            orderBusiness.onDestroy();
        }
    }

    @Override
    public void onEvent(PageCloseEventModel eventModel) {
        // Every page-close event finishes this screen; the event model is not inspected.
        view.finishActivity();
    }

    @Override
    public void onEvent(WechatPayResult wechatPayResult) {
        // Whatever the WeChat outcome, the server's order status decides what happens next.
        L.e("ThirdPayPresenter-->", "wechat pay back--->");
        queryOrderStatus();
    }
}
