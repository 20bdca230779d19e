/*
 * Drives one device set-up for a page. The constructor reads the page's extras and registers on
 * the SDK's event bus, and startConfig picks the path. ECConfigModel reports back through mHandler
 * to handleMessage, which passes each outcome to the view. A stop event or release stops the
 * activator, while onDestroy unregisters and frees the models, so it must come last. The protected
 * hooks let a subclass change what each outcome does.
 */
package unnamed;

import android.app.Activity;
import android.os.Message;
import android.support.v4.app.Fragment;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.tuyaconfig.base.bean.DeviceTypeBean;
import com.tuya.smart.tuyaconfig.base.bean.GwInfoBean;
import com.tuya.smart.tuyaconfig.base.view.IBindDeviceView;
import com.tuyasmart.stencil.event.type.DeviceConfigStatusEventModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Sets up a device with the mode, network and token of the page's extras ("config_mode" a
 * ConfigType value, "config_ssid", "config_password", "config_token"): AP mode by AP, a gateway's
 * sub-device by sending the user's gateways, every other mode by EZ. A stop status event stops it.
 */
public class DeviceConfigPresenter extends BasePresenter {
    protected final Activity activity;
    protected final Fragment fragment;
    protected final IBindDeviceView view;
    protected final int configMode;
    protected final String ssid;
    protected final String password;
    protected final String token;
    private final ECConfigModel configModel;
    private final DeviceBusiness business = new DeviceBusiness();

    public DeviceConfigPresenter(Activity context, Fragment fragment, IBindDeviceView view) {
        super(context);
        this.activity = context;
        this.fragment = fragment;
        this.view = view;
        // A missing mode extra falls back to EZ; missing strings stay null and are passed on as
        // they are.
        configMode = context.getIntent().getIntExtra("config_mode", ConfigType.EZ.getValue());
        ssid = context.getIntent().getStringExtra("config_ssid");
        password = context.getIntent().getStringExtra("config_password");
        token = context.getIntent().getStringExtra("config_token");
        // The model posts to this presenter's handler, which is how its results reach
        // handleMessage.
        configModel = new ECConfigModel(context, mHandler);
        TuyaSdk.getEventBus().register(this);
    }

    public void startConfig() {
        // The gateway path starts no activator here; it only fetches gateway data and sends it on.
        if (configMode == ConfigType.GW_CHILD.getValue()) {
            queryGateways();
        } else if (configMode == ConfigType.AP.getValue()) {
            configModel.startApConfig(ssid, password, token);
        } else {
            configModel.initEcConfig(ssid, password, token);
            configModel.startEcConfig();
        }
    }

    /** The products of the user's set-up record that are gateways. */
    private void queryGateways() {
        // Two chained calls: the record gives product ids, then the gateway map for those ids. A
        // failure at either step goes to onConfigFailure, and on success the map's values are sent
        // as the gateway list.
        business.queryCategorySchemeRecord(new Business.ResultListener<ArrayList<DeviceTypeBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<DeviceTypeBean> bizResult, String apiName) {
                onConfigFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<DeviceTypeBean> bizResult, String apiName) {
                List<String> pids = new ArrayList<>();
                for (DeviceTypeBean bean : bizResult) {
                    pids.add(bean.getPid());
                }
                business.queryProductGwInfoMap(pids, new Business.ResultListener<Map<String, GwInfoBean>>() {
                    @Override
                    public void onFailure(BusinessResponse bizResponse, Map<String, GwInfoBean> bizResult, String apiName) {
                        onConfigFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse, Map<String, GwInfoBean> bizResult, String apiName) {
                        GwListEventSender.sendGwList(new ArrayList<>(bizResult.values()));
                    }
                });
            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        // msg.obj is cast before the switch, so every message reaching here, even one passed on to
        // super, must carry a Result or null.
        Result result = (Result) msg.obj;
        switch (msg.what) {
            case 7:
                onDeviceFind((String) result.getObj());
                break;
            case 8:
                // The bound device's name is shown, not its id.
                onBindSuccess(((DeviceBean) result.getObj()).getName());
                break;
            case 3:
            case 5:
                onActiveSuccess((String) result.getObj());
                break;
            case 2:
            case 4:
                onConfigFailure(result.getErrorCode(), result.getError());
                break;
            default:
                return super.handleMessage(msg);
        }
        return true;
    }

    protected void onDeviceFind(String devId) {
        view.showDeviceFind(devId);
    }

    protected void onBindSuccess(String name) {
        view.showBindSuccess(name);
    }

    protected void onActiveSuccess(String devId) {
        view.showActiveSuccess(devId);
    }

    protected void onConfigFailure(String errorCode, String errorMsg) {
        view.showConfigFailure(errorCode, errorMsg);
    }

    /**
     * Empty hook, called after a stop event has stopped the set-up; subclasses may override it.
     */
    protected void onConfigStopped() {
    }

    /**
     * Called by the event bus for status events; any event that is not a stop is ignored.
     */
    public void onEvent(DeviceConfigStatusEventModel model) {
        if (model.isStop()) {
            configModel.stopConfig();
            onConfigStopped();
        }
    }

    /** The page no longer shows the set-up: it stops. */
    public void release() {
        // Unlike onDestroy, this keeps the model and the event registration.
        configModel.stopConfig();
    }

    @Override
    public void onDestroy() {
        // Unregistering first keeps stop events from reaching a model that is being destroyed.
        TuyaSdk.getEventBus().unregister(this);
        configModel.onDestroy();
        business.onDestroy();
        super.onDestroy();
    }
}
