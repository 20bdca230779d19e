// Stand-in for the cloud's order apis of the pay flow: specification list, book order, order detail.
// Store keys: "specifications" [{specificationId, unitPrice, unitQuantity, pricingCycle,
// pricingCycleDesc}]; "orders" [{orderId, orderStatus ("unpaid"/"paid"), deviceId, deviceName,
// userId, commodityCode, orderType, paidProvider, paidType, pricingCycle, quantity, duration,
// specificationId, instanceId, instanceAlias, unitAmount, tradeAmount, gmtOrderCreate}] (booking
// appends one, unpaid); "wechatPay" {appid, partnerid, sign}: the WeChat fields a booking answers.
package cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.math.BigDecimal;
import java.util.UUID;

public final class PayApis {

    private PayApis() {
    }

    public static void register() {
        CloudServer.register("tuya.ia.order.specificationlist", (store, post) -> {
            JSONArray specs = store.getJSONArray("specifications");
            JSONObject list = new JSONObject();
            list.put("specificationDetailVOList", specs == null ? new JSONArray() : specs);
            return list;
        });
        CloudServer.register("tuya.ia.order.bookorder", (store, post) -> {
            JSONObject spec = TuyaHomeSdk.find("specifications", "specificationId", post.get("specificationId"));
            if (spec == null) {
                throw new CloudServer.Failure("SPECIFICATION_NOT_EXIST", "unknown specification");
            }
            JSONArray orders = store.getJSONArray("orders");
            if (orders == null) {
                orders = new JSONArray();
                store.put("orders", orders);
            }
            String orderId = "OD" + System.currentTimeMillis() + orders.size();
            BigDecimal unit = new BigDecimal(spec.getString("unitPrice"));
            JSONObject order = new JSONObject(post);
            order.put("orderId", orderId);
            order.put("orderStatus", "unpaid");
            order.put("deviceId", post.get("instanceId"));
            order.put("deviceName", post.get("instanceAlias"));
            order.put("unitAmount", unit);
            order.put("tradeAmount", unit.multiply(new BigDecimal(String.valueOf(post.get("quantity")))));
            order.put("gmtOrderCreate", System.currentTimeMillis());
            orders.add(order);

            JSONObject extendMap = new JSONObject();
            if ("wechat_pay".equals(post.get("paidProvider"))) {
                JSONObject wechat = store.getJSONObject("wechatPay");
                if (wechat != null) {
                    extendMap.putAll(wechat);
                }
                extendMap.put("prepayid", orderId);
                extendMap.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
                extendMap.put("timestamp", System.currentTimeMillis() / 1000);
                extendMap.put("package", "Sign=WXPay");
            } else {
                extendMap.put("orderInfo", "out_trade_no=" + orderId + "&total_amount=" + order.get("tradeAmount"));
            }
            JSONObject reply = new JSONObject();
            reply.put("orderId", orderId);
            reply.put("extendMap", extendMap);
            return reply;
        });
        CloudServer.register("tuya.ia.order.detailorder", (store, post) -> {
            JSONObject order = TuyaHomeSdk.find("orders", "orderId", post.get("orderId"));
            if (order == null) {
                throw new CloudServer.Failure("ORDER_NOT_EXIST", "order not found");
            }
            return order;
        });
    }
}
