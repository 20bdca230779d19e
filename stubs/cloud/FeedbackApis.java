// Stand-in for the cloud's feedback apis.
// Data keys: "feedbackTalks" [{hdId, hdType, title, ctime}], "feedbackTypes" [{type, title, hdId,
// hdType}], "feedbackMessages" [{hdId, hdType, content, contact, ctime}].
package cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public final class FeedbackApis {

    public static void register() {
        CloudServer.register("tuya.ia.feedback.talk.list", (store, post) -> list(store, "feedbackTalks"));
        CloudServer.register("tuya.ia.feedback.type.list", (store, post) -> list(store, "feedbackTypes"));
        CloudServer.register("tuya.ia.feedback.msg.list", (store, post) -> {
            JSONArray msgs = new JSONArray();
            for (Object o : list(store, "feedbackMessages")) {
                if (sameTopic((JSONObject) o, post)) {
                    msgs.add(o);
                }
            }
            return msgs;
        });
        CloudServer.register("tuya.ia.feedback.add", (store, post) -> {
            JSONObject msg = new JSONObject();
            msg.put("hdId", post.get("hdId"));
            msg.put("hdType", post.get("hdType"));
            msg.put("content", post.get("content"));
            msg.put("contact", post.get("contact"));
            msg.put("ctime", System.currentTimeMillis());
            list(store, "feedbackMessages").add(msg);
            // The first message of a topic opens it in the user's topic list.
            JSONArray talks = list(store, "feedbackTalks");
            for (Object o : talks) {
                if (sameTopic((JSONObject) o, post)) {
                    return msg;
                }
            }
            JSONObject talk = new JSONObject();
            talk.put("hdId", post.get("hdId"));
            talk.put("hdType", post.get("hdType"));
            talk.put("title", post.get("content"));
            talk.put("ctime", msg.get("ctime"));
            talks.add(talk);
            return msg;
        });
    }

    private static boolean sameTopic(JSONObject item, Map<String, Object> post) {
        return String.valueOf(post.get("hdId")).equals(item.getString("hdId"))
                && String.valueOf(post.get("hdType")).equals(item.getString("hdType"));
    }

    private static JSONArray list(JSONObject store, String key) {
        if (!store.containsKey(key)) {
            store.put(key, new JSONArray());
        }
        return store.getJSONArray(key);
    }
}
