// Stand-in for the device-cloud SDK's home entry. The user and the device data are read from the
// cloud stand-in's store ("user" object, "devices" array), as the SDK would have fetched them.
package com.tuya.smart.home.sdk;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import cloud.CloudServer;

public class TuyaHomeSdk {

    public static class UserInstance {
        /** Null when the store has no logged-in user. */
        public User getUser() {
            JSONObject user = CloudServer.store().getJSONObject("user");
            return user == null ? null : user.toJavaObject(User.class);
        }
    }

    public static class DataInstance {
        public DeviceBean getDeviceBean(String devId) {
            JSONObject device = find("devices", "devId", devId);
            return device == null ? null : device.toJavaObject(DeviceBean.class);
        }
    }

    public static class DeviceInstance {
        private final String devId;

        DeviceInstance(String devId) {
            this.devId = devId;
        }

        public void renameDevice(String name, final IResultCallback callback) {
            ApiParams params = new ApiParams("tuya.m.device.rename", "1.0");
            params.putPostData("devId", devId);
            params.putPostData("name", name);
            new Business().asyncRequest(params, String.class, new Business.ResultListener<String>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, String bizResult, String apiName) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, String bizResult, String apiName) {
                    callback.onSuccess();
                }
            });
        }
    }

    private static final UserInstance USER = new UserInstance();
    private static final DataInstance DATA = new DataInstance();
    private static final ActivatorInstance ACTIVATOR = new ActivatorInstance();

    public static UserInstance getUserInstance() {
        return USER;
    }

    public static DataInstance getDataInstance() {
        return DATA;
    }

    public static ActivatorInstance getActivatorInstance() {
        return ACTIVATOR;
    }

    public static DeviceInstance newDeviceInstance(String devId) {
        return new DeviceInstance(devId);
    }

    /** The stored object of the array whose key field equals value, or null. */
    public static JSONObject find(String array, String key, Object value) {
        JSONArray items = CloudServer.store().getJSONArray(array);
        if (items != null && value != null) {
            for (int i = 0; i < items.size(); i++) {
                JSONObject item = items.getJSONObject(i);
                if (value.toString().equals(item.getString(key))) {
                    return item;
                }
            }
        }
        return null;
    }
}
