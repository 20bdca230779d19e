// Stand-in for the device-cloud SDK's Wi-Fi set-up (EZ / AP pairing with a device). The set-up
// token comes from the cloud stand-in; the device waiting to be paired is the store's
// "pairingDevices" entry of the mode ("ez" or "ap"): it is found after 1 s, bound after 2 s and
// activated after 3 s (moved to "devices"), or fails after 2 s with its "errorCode"/"errorMsg". The
// device joins only the Wi-Fi network that the store names, "wifi": {"ssid", "password"}. With no
// such device, no token, or another (or no) network name or password, the set-up fails with
// "TIMEOUT" after the time-out.
package com.tuya.smart.home.sdk;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import cloud.CloudServer;

public class ActivatorInstance {

    public void getActivatorToken(long homeId, final ITuyaActivatorGetToken callback) {
        ApiParams params = new ApiParams("tuya.m.device.token.create", "1.0");
        params.putPostData("homeId", homeId);
        new Business().asyncRequest(params, String.class, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String bizResult, String apiName) {
                callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String bizResult, String apiName) {
                callback.onSuccess(bizResult);
            }
        });
    }

    public ITuyaActivator newActivator(String mode, String ssid, String password, String token, long timeoutMillis, ITuyaSmartActivatorListener listener) {
        JSONObject wifi = CloudServer.store().getJSONObject("wifi");
        boolean joins = wifi != null && wifi.getString("ssid").equals(ssid) && wifi.getString("password").equals(password);
        return new Activator(mode, joins ? token : null, timeoutMillis, listener);
    }

    private static class Activator implements ITuyaActivator {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final String mode;
        private final String token;
        private final long timeoutMillis;
        private final ITuyaSmartActivatorListener listener;

        Activator(String mode, String token, long timeoutMillis, ITuyaSmartActivatorListener listener) {
            this.mode = mode;
            this.token = token;
            this.timeoutMillis = timeoutMillis;
            this.listener = listener;
        }

        @Override
        public void start() {
            final JSONObject device = token == null ? null : TuyaHomeSdk.find("pairingDevices", "mode", mode);
            if (device == null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError("TIMEOUT", "no device found");
                    }
                }, timeoutMillis);
                return;
            }
            final DeviceBean bean = device.toJavaObject(DeviceBean.class);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onStep("device_find", bean.getDevId());
                }
            }, 1000);
            if (device.containsKey("errorCode")) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(device.getString("errorCode"), device.getString("errorMsg"));
                    }
                }, 2000);
                return;
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onStep("device_bind_success", bean);
                }
            }, 2000);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    JSONObject store = CloudServer.store();
                    store.getJSONArray("pairingDevices").remove(device);
                    if (!store.containsKey("devices")) {
                        store.put("devices", new JSONArray());
                    }
                    store.getJSONArray("devices").add(device);
                    listener.onActiveSuccess(bean);
                }
            }, 3000);
        }

        @Override
        public void stop() {
            handler.removeCallbacksAndMessages(null);
        }

        @Override
        public void onDestroy() {
            stop();
        }
    }
}
