/*
 * Extends the base scan presenter to decide, for each scanned or discovered device id, whether to
 * pay, configure or open the device panel. The decision uses the user's role and the device status
 * returned by the server. Ids arrive either from scan text parsed as a URI or from handler
 * messages 7 and 8, which also set scanType to "3" or "4" before checkDeviceRole runs. Online
 * agents and consumers with a stopped service go to the pay page, offline agents go to discovery
 * or scan config by scanType, and consumers with a running service open the control panel.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.tuyaconfig.R;
import com.tuya.smart.tuyaconfig.base.bean.DeviceStatusBean;
import com.tuya.smart.tuyaconfig.base.view.IFlyRentScanView;
import com.tuyasmart.stencil.bean.CommonDeviceBean;
import com.tuyasmart.stencil.event.EventSender;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class FlyRentScanPresenter extends BaseScanPresenter {
    private Context context;
    private DeviceBusiness deviceModel;
    private IFlyRentScanView view;

    public FlyRentScanPresenter(Context context, IFlyRentScanView view) {
        super(context, view);
        this.context = context;
        this.view = view;
        deviceModel = new DeviceBusiness();
    }

    /**
     * Queries with the logged-in user's uid, so a user must be signed in.
     */
    public void checkDeviceRole(final String deviceId) {
        String userId = TuyaHomeSdk.getUserInstance().getUser().getUid();
        deviceModel.queryUserDeviceInfo(userId, deviceId, new Business.ResultListener<DeviceStatusBean>() {

            @Override
            public void onFailure(BusinessResponse bizResponse, DeviceStatusBean bean, String apiName) {
                // Here this is the anonymous listener, so these calls reach its own handle methods
                // below.
                this.handleFailure(bizResponse, bean, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, DeviceStatusBean bean, String apiName) {
                this.handleSuccess(bizResponse, bean, apiName);
            }

            public void handleFailure(BusinessResponse bizResponse, DeviceStatusBean bean, String apiName) {
                view.hideLoading();
                view.showToast(bizResponse.getErrorMsg());
            }

            public void handleSuccess(BusinessResponse bizResponse, DeviceStatusBean bean, String apiName) {
                // Roles other than "agent" and "consumer" are ignored.
                String userRole = bean.getUserRole();
                if ("agent".equals(userRole)) { //代理商
                    //设备离线直接配网，设备在线则支付
                    handleAgentRole(deviceId, bean);
                } else if ("consumer".equals(userRole)) { //租赁用户
                    //设备离线则提示，设备在线且服务停用支付，设备在线且服务启用跳入面板
                    handleConsumerRole(bean);
                }
            }

        });
    }

    private void handleAgentRole(String deviceId, DeviceStatusBean bean) {
        String deviceStatus = bean.getDeviceStatus();
        if ("online".equals(deviceStatus)) { //设备在线，跳入支付页
            view.hideLoading();
            openPayPage(bean.getDeviceId(), bean.getDeviceName());
        } else { //设备离线，去配网界面
            // Config uses the id that was queried, not the id returned in the bean.
            routeConfig(deviceId);
        }
    }

    private void handleConsumerRole(DeviceStatusBean bean) {
        String deviceStatus = bean.getDeviceStatus();
        if ("online".equals(deviceStatus)) { //设备在线
            String serviceStatus = bean.getServiceStatus();
            if ("running".equals(serviceStatus)) { //服务启用，跳入面板
                EventSender.closeBeforeActivity();
                EventSender.sendDevControlPanelOpenedEvent(bean.getDeviceId());
            } else { //服务停用，跳入支付页
                openPayPage(bean.getDeviceId(), bean.getDeviceName());
            }
        } else { //设备离线，提示
            // For an offline device, all activities are closed before the offline toast is shown.
            ActivityInjector.closeAll((Activity) context);
            ActivityInjector.showToast(context.getString(R.string.meibo_device_offline));
            view.hideLoading();
        }
    }

    /**
     * The pay page is opened through the router name "ty_third_pay" with the device id and name,
     * and the scan activity then finishes.
     */
    private void openPayPage(String deviceId, String deviceName) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceId);
        bundle.putString("deviceName", deviceName);
        UrlRouter.open(UrlRouter.build(context, "ty_third_pay", bundle));
        view.finishActivity();
    }

    private void routeConfig(String deviceId) {
        // scanType "3" uses discovery config. Any other value, null included, uses scan config.
        if (TextUtils.equals(scanType, "3")) {
            startDiscoveryConfig(deviceId);
        } else {
            startScanConfig(deviceId);

        }

    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 7:
                // The scanType set here also steers routeConfig once the role check returns.
                scanType = "3";
                Result discoverySuccResult = (Result) msg.obj;
                checkDeviceRole((String) discoverySuccResult.getObj());
                break;
            case 8:
                scanType = "4";
                Result scanDeviceSuccResult = (Result) msg.obj;
                checkDeviceRole((String) scanDeviceSuccResult.getObj());
                break;
            // Message 103 shows the error of the Result in obj. Message 104 carries a
            // CommonDeviceBean whose id is passed to gotoSucc.
            case 103:
                Result result = (Result) msg.obj;
                view.showToast(result.getError());
                view.hideLoading();
                break;
            case 104:
                CommonDeviceBean devBean = (CommonDeviceBean) msg.obj;
                view.hideLoading();
                view.gotoSucc(devBean.getDevId());
                break;
            default:
                return super.handleMessage(msg);
        }
        return true;
    }


    @Override
    public void onScanResult(String text) {
        if (TextUtils.equals(scanType, "3")) {
            // Only this branch checks for an empty result. The else branch calls startsWith
            // directly, so a null text would throw there.
            if (TextUtils.isEmpty(text)) {
                view.releaseCamera();
                return;
            }

            if (text.startsWith("tuyaSmart--")) {
                text = text.replace("tuyaSmart--", "tuyaSmart://");
            }


            Map<String, String> paramsMap = parseQueryParams(Uri.parse(text));

            String uuid = paramsMap.get("uuid");
            String devUuId = paramsMap.get("devUuId");
            if (!TextUtils.isEmpty(uuid)) {
                view.updateUUid(uuid);
                checkDeviceRole(uuid);
            } else if (!TextUtils.isEmpty(devUuId)) {
                view.updateUUid(devUuId);
                checkDeviceRole(devUuId);
            } else {
                // With neither parameter present, the camera is released and no check is made.
                view.releaseCamera();
            }
        } else {
            // Prefixed text is routed by path and parameters. If scanRouter declines, the URL
            // router opens it and the activity finishes. Unprefixed text goes to
            // scanRouter.handleText.
            if (text.startsWith("tuyaSmart--")) {
                String normalUri = text.replace("tuyaSmart--", "tuyaSmart://");
                Uri uri = Uri.parse(normalUri);
                if (!scanRouter.handle(parseRoute(uri), parseQueryParams(uri))) {
                    UrlRouter.go(context, normalUri);
                    view.finishActivity();
                }
            } else {
                scanRouter.handleText(text);
            }
        }


    }

    /**
     * Always returns a map, which is empty when the URI has no query.
     */
    private Map<String, String> parseQueryParams(Uri uri) {
        // Opaque URIs such as "a:b" have no query parameters. A key repeated in the query keeps
        // only its first value.
        Set<String> paramKeySet = uri.isOpaque() ? null : uri.getQueryParameterNames();
        Map<String, String> queryParamsMap = new HashMap<>();
        if (paramKeySet != null && !paramKeySet.isEmpty()) {
            for (String key : paramKeySet) {
                queryParamsMap.put(key, uri.getQueryParameter(key));
            }
        }

        return queryParamsMap;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // deviceModel is released after the base presenter's own cleanup.
        if (deviceModel != null)
            deviceModel.onDestroy();
    }

}
