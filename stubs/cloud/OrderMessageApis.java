// Stand-in for the cloud's order list and message apis (one order's detail: PayApis). Store keys:
// "orders" (array of orders with the fields of OrderInfoBean.OrderListBean / OrderInfoDetailBean:
// orderId, orderName, orderInstanceId, orderStatus, paidProvider, tradeAmount, gmtOrderCreate,
// gmtOrderPaid (ms), deviceId, deviceName, ...; a booked order without orderName / orderInstanceId
// is listed with its deviceName / deviceId) and "messages" (array of {id, title, imageUrl,
// dateTime "yyyy-MM-dd HH:mm:ss", media: [{type PIC|VIDEO, contentUrl, frameUrl}]}, newest first).
package cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;

public final class OrderMessageApis {

    private OrderMessageApis() {
    }

    public static void register() {
        CloudServer.register("tuya.ia.order.listorder", (store, post) -> {
            JSONArray orders = new JSONArray();
            for (Object stored : array(store, "orders")) {
                JSONObject order = new JSONObject((JSONObject) stored);
                order.putIfAbsent("orderName", order.get("deviceName"));
                order.putIfAbsent("orderInstanceId", order.get("deviceId"));
                orders.add(order);
            }
            JSONObject page = new JSONObject();
            page.put("totalRecords", orders.size());
            page.put("currentPageNo", 1);
            page.put("orderList", orders);
            return page;
        });
        CloudServer.register("tuya.m.msg.list", (store, post) -> {
            JSONArray messages = array(store, "messages");
            int offset = Math.min((Integer) post.get("offset"), messages.size());
            int end = Math.min(offset + (Integer) post.get("limit"), messages.size());
            JSONObject page = new JSONObject();
            page.put("totalCount", messages.size());
            page.put("datas", new JSONArray(messages.subList(offset, end)));
            return page;
        });
        CloudServer.register("tuya.m.msg.remove", (store, post) -> {
            List<String> ids = Arrays.asList(((String) post.get("ids")).split(","));
            array(store, "messages").removeIf(message -> ids.contains(((JSONObject) message).getString("id")));
            return true;
        });
    }

    private static JSONArray array(JSONObject store, String key) {
        JSONArray items = store.getJSONArray(key);
        if (items == null) {
            items = new JSONArray();
            store.put(key, items);
        }
        return items;
    }
}
