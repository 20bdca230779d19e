// Stand-in for the cloud's statistics and crash report uploads.
// Store keys: "statLogs" (array: the text of each uploaded log file),
// "crashReports" (array of {"remark", "report"}: each uploaded crash report).
package cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class StatApis {
    public static void register() {
        CloudServer.register("tuya.m.stat.log.upload", (store, post) -> {
            list(store, "statLogs").addAll((List<?>) post.get("logs"));
            return true;
        });
        CloudServer.register("tuya.m.crash.report.upload", (store, post) -> {
            for (Object report : (List<?>) post.get("reports")) {
                JSONObject item = new JSONObject();
                item.put("remark", post.get("remark"));
                item.put("report", report);
                list(store, "crashReports").add(item);
            }
            return true;
        });
    }

    private static JSONArray list(JSONObject store, String key) {
        if (store.getJSONArray(key) == null) {
            store.put(key, new JSONArray());
        }
        return store.getJSONArray(key);
    }
}
