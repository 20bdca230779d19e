// Stand-in for the cloud's device set-up apis. Store keys: "categories" (the category scheme: the
// device types {pid, name, capability, category, linkModes, networkMethod, display}),
// "categoryRecords" ({uid: [pid, ...]}: the types each user has set up), "productGateways"
// ({pid: {id, name}}: the products that are gateways), "devices" (renamed here). The set-up token
// is made for the home asked.
package cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.util.List;

public final class ConfigApis {

    private ConfigApis() {
    }

    public static void register() {
        CloudServer.register("tuya.m.category.scheme", (store, post) -> list(store, "categories"));
        CloudServer.register("tuya.m.category.scheme.record", (store, post) -> {
            JSONObject records = store.getJSONObject("categoryRecords");
            JSONArray pids = records == null ? null : records.getJSONArray(String.valueOf(post.get("uid")));
            JSONArray answer = new JSONArray();
            for (Object type : list(store, "categories")) {
                if (pids != null && pids.contains(((JSONObject) type).getString("pid"))) {
                    answer.add(type);
                }
            }
            return answer;
        });
        CloudServer.register("s.m.product.map.get", (store, post) -> {
            JSONObject gateways = store.getJSONObject("productGateways");
            JSONObject answer = new JSONObject();
            for (Object pid : (List<?>) post.get("ids")) {
                if (gateways != null && gateways.containsKey(pid)) {
                    answer.put((String) pid, gateways.get(pid));
                }
            }
            return answer;
        });
        CloudServer.register("tuya.m.device.token.create", (store, post) -> "token-" + post.get("homeId"));
        CloudServer.register("tuya.m.device.rename", (store, post) -> {
            JSONObject device = TuyaHomeSdk.find("devices", "devId", post.get("devId"));
            if (device == null) {
                throw new CloudServer.Failure("DEVICE_NOT_FOUND", "no device " + post.get("devId"));
            }
            device.put("name", post.get("name"));
            return "true";
        });
    }

    private static JSONArray list(JSONObject store, String key) {
        JSONArray list = store.getJSONArray(key);
        return list == null ? new JSONArray() : list;
    }
}
