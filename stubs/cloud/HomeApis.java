// Stand-in for the cloud's home page apis. Store keys: "user" {uid, role: "agent"|"consumer"};
// "services" [{userId, servedInstanceId, servedInstanceName, servedEndTs (ms, as text)}];
// "homes" [{homeId, name}]; "devices" [{devId, name, iconUrl, isOnline, isShare, homeId,
// dps {dpId: value}, dpNames {dpId: name}, dpRanges {dpId: [values]}}];
// "groups" [{id, name, homeId, isShare, devIds}]; "flyrent.notice" {id, title, content, buttonText}
// is answered as stored.
package cloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

final class HomeApis {

    private HomeApis() {
    }

    static void register() {
        CloudServer.register("flyrent.user.info", (store, post) -> {
            JSONObject user = store.getJSONObject("user");
            JSONObject info = new JSONObject();
            info.put("userId", user.getString("uid"));
            info.put("userRole", user.getString("role"));
            return info;
        });
        CloudServer.register("flyrent.service.list", (store, post) -> {
            JSONObject result = new JSONObject();
            result.put("servedSimpleModels", select(store, "services", "userId", post.get("userId")));
            return result;
        });
        CloudServer.register("home.detail", (store, post) -> {
            JSONObject home = find(store, "homes", "homeId", post.get("homeId"));
            if (home == null) {
                throw new CloudServer.Failure("HOME_NOT_EXIST", "home not found");
            }
            JSONObject detail = (JSONObject) home.clone();
            detail.put("deviceList", select(store, "devices", "homeId", home.get("homeId")));
            detail.put("groupList", select(store, "groups", "homeId", home.get("homeId")));
            return detail;
        });
        CloudServer.register("home.create", (store, post) -> {
            JSONArray homes = array(store, "homes");
            long id = 1;
            for (int i = 0; i < homes.size(); i++) {
                id = Math.max(id, homes.getJSONObject(i).getLongValue("homeId") + 1);
            }
            JSONObject home = new JSONObject();
            home.put("homeId", id);
            home.put("name", post.get("name"));
            homes.add(home);
            return home;
        });
        CloudServer.register("home.rename", (store, post) -> {
            home(store, post).put("name", post.get("name"));
            return true;
        });
        CloudServer.register("home.remove", (store, post) -> array(store, "homes").remove(home(store, post)));
        CloudServer.register("group.dismiss", (store, post) -> {
            JSONObject group = find(store, "groups", "id", post.get("groupId"));
            if (group == null) {
                throw new CloudServer.Failure("GROUP_NOT_EXIST", "group not found");
            }
            return array(store, "groups").remove(group);
        });
        CloudServer.register("device.dps.publish", (store, post) -> {
            publish(find(store, "devices", "devId", post.get("devId")), post);
            return true;
        });
        CloudServer.register("group.dps.publish", (store, post) -> {
            JSONObject group = find(store, "groups", "id", post.get("groupId"));
            if (group == null) {
                throw new CloudServer.Failure("GROUP_NOT_EXIST", "group not found");
            }
            for (Object devId : group.getJSONArray("devIds")) {
                JSONObject device = find(store, "devices", "devId", devId);
                if (device != null && device.getBooleanValue("isOnline")) {
                    publish(device, post);
                }
            }
            return true;
        });
    }

    private static void publish(JSONObject device, Map<String, Object> post) throws CloudServer.Failure {
        if (device == null || !device.getBooleanValue("isOnline")) {
            throw new CloudServer.Failure("DEVICE_OFFLINE", "device offline");
        }
        if (device.getJSONObject("dps") == null) {
            device.put("dps", new JSONObject());
        }
        device.getJSONObject("dps").putAll(JSON.parseObject((String) post.get("dps")));
    }

    private static JSONObject home(JSONObject store, Map<String, Object> post) throws CloudServer.Failure {
        JSONObject home = find(store, "homes", "homeId", post.get("homeId"));
        if (home == null) {
            throw new CloudServer.Failure("HOME_NOT_EXIST", "home not found");
        }
        return home;
    }

    private static JSONArray array(JSONObject store, String key) {
        if (store.getJSONArray(key) == null) {
            store.put(key, new JSONArray());
        }
        return store.getJSONArray(key);
    }

    private static JSONObject find(JSONObject store, String key, String field, Object value) {
        JSONArray selected = select(store, key, field, value);
        return selected.isEmpty() ? null : selected.getJSONObject(0);
    }

    private static JSONArray select(JSONObject store, String key, String field, Object value) {
        JSONArray items = array(store, key);
        JSONArray selected = new JSONArray();
        for (int i = 0; i < items.size(); i++) {
            if (String.valueOf(value).equals(items.getJSONObject(i).getString(field))) {
                selected.add(items.getJSONObject(i));
            }
        }
        return selected;
    }
}
