/*
 * Wraps several server API calls. Each one builds an ApiParams from an API name and version, marks
 * it as needing a logged-in session, and adds its post data. It then hands the params to an async
 * helper of the Business base class, together with the element class and the listener that
 * receives the result. asyncArrayList is used where the listener expects a list, asyncHashMap
 * where it expects a map keyed by string, and asyncRequest for a single object.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.tuyaconfig.base.bean.DeviceLocationBean;
import com.tuya.smart.tuyaconfig.base.bean.DeviceStatusBean;
import com.tuya.smart.tuyaconfig.base.bean.DeviceTypeBean;
import com.tuya.smart.tuyaconfig.base.bean.GwInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DeviceBusiness extends Business {

    public void queryCategoryScheme(ResultListener<ArrayList<DeviceTypeBean>> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.category.scheme","3.0");
        apiParams.setSessionRequire(true);
        apiParams.setThrowCache(true);
        asyncArrayList(apiParams, DeviceTypeBean.class, resultListener);
    }

    /**
     * pidsList is sent as the "ids" field; the listener receives a map from string keys to
     * GwInfoBean.
     */
    public void queryProductGwInfoMap(List<String> pidsList, ResultListener<Map<String, GwInfoBean>> resultListener) {
        ApiParams apiParams = new ApiParams("s.m.product.map.get","2.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("ids", pidsList);
        asyncHashMap(apiParams, GwInfoBean.class, resultListener);
    }

    /**
     * Uses the same API name as queryCategoryScheme but version 4.0, and reads elements as raw
     * Maps instead of DeviceTypeBean.
     */
    public void queryCategoryMap(ResultListener<ArrayList<Map>> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.category.scheme","4.0");
        apiParams.setSessionRequire(true);
        apiParams.setThrowCache(true);
        asyncArrayList(apiParams, Map.class, resultListener);
    }

    public void queryCategorySchemeRecord(ResultListener<ArrayList<DeviceTypeBean>> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.category.scheme.record","1.0");
        apiParams.setSessionRequire(true);
        apiParams.setThrowCache(true);
        // Reads the uid from the current user; if getUser() returns null, this line throws
        // NullPointerException before any request is sent.
        apiParams.putPostData("uid",TuyaHomeSdk.getUserInstance().getUser().getUid());
        asyncArrayList(apiParams, DeviceTypeBean.class, resultListener);
    }

    /**
     * urlLink is sent as the "hid" field, while gid is set on the params object itself rather than
     * added as post data.
     */
    public void bindNbDevice(String urlLink, long gid, String timeZoneId, ResultListener<DeviceBean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.nb.device.user.bind","1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("hid", urlLink);
        apiParams.putPostData("timeZone", timeZoneId);
        apiParams.setGid(gid);
        asyncRequest(apiParams, DeviceBean.class, resultListener);

    }

    public void queryUserDeviceInfo(String userId, String deviceId, ResultListener<DeviceStatusBean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.ia.client.userdevice.info","1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("userId", userId);
        apiParams.putPostData("deviceId", deviceId);
        // A fixed clientType value, shared by this call and the two tuya.ia agent calls below.
        apiParams.putPostData("clientType", "295362");
        asyncRequest(apiParams, DeviceStatusBean.class, resultListener);
    }

    public void queryPlaces(ResultListener<ArrayList<DeviceLocationBean>> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.ia.agent.place.query","1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("clientType", "295362");
        asyncArrayList(apiParams, DeviceLocationBean.class, resultListener);
    }
    /**
     * The reply type is String rather than a bean, so the listener gets the raw result.
     */
    public void updateDevicePlace(String deviceId, String placeName, ResultListener<String> resultListener){
        ApiParams apiParams = new ApiParams("tuya.ia.agent.device.place.update","1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("devId", deviceId);
        apiParams.putPostData("placeName", placeName);
        apiParams.putPostData("clientType", "295362");
        asyncRequest(apiParams, String.class, resultListener);
    }


}
