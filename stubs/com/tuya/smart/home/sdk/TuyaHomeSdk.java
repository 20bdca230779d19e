// Stand-in for the device-cloud SDK's home entry. The user and the device, group and home data are read
// from the cloud stand-in's store ("user" object, "devices", "groups", "homes" arrays), as the SDK would
// have fetched them; home, group and device commands go to the cloud stand-in (cloud.HomeApis), the
// user's nickname change too (cloud.PersonalApis).
package com.tuya.smart.home.sdk;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;

import cloud.CloudServer;

public class TuyaHomeSdk {

    public static class UserInstance {
        /** Null when the store has no logged-in user. */
        public User getUser() {
            JSONObject user = CloudServer.store().getJSONObject("user");
            return user == null ? null : user.toJavaObject(User.class);
        }

        public void updateNickName(String nickName, IResultCallback callback) {
            ApiParams params = new ApiParams("tuya.ia.user.nickname.update", "1.0");
            params.putPostData("nickName", nickName);
            request(params, callback);
        }
    }

    public static class DataInstance {
        public DeviceBean getDeviceBean(String devId) {
            JSONObject device = find("devices", "devId", devId);
            return device == null ? null : device.toJavaObject(DeviceBean.class);
        }

        public GroupBean getGroupBean(long groupId) {
            JSONObject group = find("groups", "id", groupId);
            return group == null ? null : group.toJavaObject(GroupBean.class);
        }

        public List<HomeBean> getHomeList() {
            JSONArray homes = CloudServer.store().getJSONArray("homes");
            return (homes == null ? new JSONArray() : homes).toJavaList(HomeBean.class);
        }
    }

    public static class HomeManager {
        public void createHome(String name, double lon, double lat, String geoName, List<String> rooms, ITuyaHomeResultCallback callback) {
            // lon and lat are not sent to the cloud in this stub, whereas the SDK passes those
            // coordinates on when it creates the home.
            ApiParams params = new ApiParams("home.create", "1.0");
            params.putPostData("name", name);
            params.putPostData("geoName", geoName);
            params.putPostData("rooms", rooms);
            homeRequest(params, callback);
        }
    }

    public static class Home {
        private final long homeId;

        Home(long homeId) {
            this.homeId = homeId;
        }

        public void getHomeDetail(ITuyaHomeResultCallback callback) {
            ApiParams params = new ApiParams("home.detail", "1.0");
            params.putPostData("homeId", homeId);
            homeRequest(params, callback);
        }
    }

    public static class Group {
        private final long groupId;

        Group(long groupId) {
            this.groupId = groupId;
        }

        public void dismissGroup(IResultCallback callback) {
            ApiParams params = new ApiParams("group.dismiss", "1.0");
            params.putPostData("groupId", groupId);
            request(params, callback);
        }

        public void publishDps(String dps, IResultCallback callback) {
            ApiParams params = new ApiParams("group.dps.publish", "1.0");
            params.putPostData("groupId", groupId);
            params.putPostData("dps", dps);
            request(params, callback);
        }
    }

    public static class DeviceInstance {
        private final String devId;

        DeviceInstance(String devId) {
            this.devId = devId;
        }

        public void renameDevice(String name, IResultCallback callback) {
            ApiParams params = new ApiParams("tuya.m.device.rename", "1.0");
            params.putPostData("devId", devId);
            params.putPostData("name", name);
            request(params, callback);
        }

        public void publishDps(String dps, IResultCallback callback) {
            ApiParams params = new ApiParams("device.dps.publish", "1.0");
            params.putPostData("devId", devId);
            params.putPostData("dps", dps);
            request(params, callback);
        }
    }

    private static final UserInstance USER = new UserInstance();
    private static final DataInstance DATA = new DataInstance();
    private static final HomeManager HOME_MANAGER = new HomeManager();
    private static final ActivatorInstance ACTIVATOR = new ActivatorInstance();

    public static UserInstance getUserInstance() {
        return USER;
    }

    public static DataInstance getDataInstance() {
        return DATA;
    }

    public static HomeManager getHomeManagerInstance() {
        return HOME_MANAGER;
    }

    public static Home newHomeInstance(long homeId) {
        return new Home(homeId);
    }

    public static Group newGroupInstance(long groupId) {
        return new Group(groupId);
    }

    public static ActivatorInstance getActivatorInstance() {
        return ACTIVATOR;
    }

    public static DeviceInstance newDeviceInstance(String devId) {
        return new DeviceInstance(devId);
    }

    private static void homeRequest(ApiParams params, final ITuyaHomeResultCallback callback) {
        new Business().asyncRequest(params, HomeBean.class, new Business.ResultListener<HomeBean>() {
            @Override
            public void onFailure(BusinessResponse response, HomeBean bean, String apiName) {
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, HomeBean bean, String apiName) {
                callback.onSuccess(bean);
            }
        });
    }

    private static void request(ApiParams params, final IResultCallback callback) {
        new Business().asyncRequest(params, String.class, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse response, String result, String apiName) {
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, String result, String apiName) {
                callback.onSuccess();
            }
        });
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
