// Stand-in for the cloud's device apis of the scan and place flows (user device info, places, device place, scanned-device bind).
// Data keys: "userDevices": [{userId, deviceId, deviceName, userRole, deviceStatus, serviceStatus}];
// "places": [{geoName}]; "devicePlaces": {devId: placeName} (written); "devices" (SDK device list, a bound device is added).
package cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public final class DeviceApis {

    private DeviceApis() {
    }

    public static void register() {
        CloudServer.register("tuya.ia.client.userdevice.info", (store, post) -> {
            JSONObject info = userDevice(store, post.get("deviceId"));
            if (info == null || !info.getString("userId").equals(post.get("userId"))) {
                throw new CloudServer.Failure("DEVICE_NOT_FOUND", "device not found");
            }
            return info;
        });
        CloudServer.register("tuya.ia.agent.place.query", (store, post) -> {
            JSONArray places = store.getJSONArray("places");
            return places == null ? new JSONArray() : places;
        });
        CloudServer.register("tuya.ia.agent.device.place.update", (store, post) -> {
            JSONObject places = store.getJSONObject("devicePlaces");
            if (places == null) {
                places = new JSONObject();
                store.put("devicePlaces", places);
            }
            places.put((String) post.get("devId"), post.get("placeName"));
            return "true";
        });
        CloudServer.register("tuya.m.nb.device.user.bind", (store, post) -> {
            JSONObject info = userDevice(store, post.get("hid"));
            if (info == null) {
                throw new CloudServer.Failure("DEVICE_NOT_FOUND", "device not found");
            }
            JSONObject device = new JSONObject();
            device.put("devId", info.getString("deviceId"));
            device.put("name", info.getString("deviceName"));
            device.put("isOnline", true);
            JSONArray devices = store.getJSONArray("devices");
            if (devices == null) {
                devices = new JSONArray();
                store.put("devices", devices);
            }
            devices.add(device);
            return device;
        });
    }

    private static JSONObject userDevice(JSONObject store, Object deviceId) {
        JSONArray items = store.getJSONArray("userDevices");
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                JSONObject item = items.getJSONObject(i);
                if (item.getString("deviceId").equals(deviceId)) {
                    return item;
                }
            }
        }
        return null;
    }
}
