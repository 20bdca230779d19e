/*
 * Routes requests by type string. "ty_third_pay" opens RechargeActivity with the bundle as extras,
 * "thirdpay_wechat_back" sends the WeChat pay result, and any other type does nothing.
 */
package com.tuya.smart.thirdpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tuya.smart.thirdpay.activity.RechargeActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.PushRouteHandler;
import unnamed.WechatPayEventSender;

public class ThirdPayApp extends PushRouteHandler {

    private static Map<String, Class> pageRoutes = new HashMap<>();

    static {
        pageRoutes.put("ty_third_pay", RechargeActivity.class);
    }

    @Override
    public void route(Context context, String type, Bundle bundle, int requestCode) {
        Class clazz = pageRoutes.get(type);
        if (clazz != null) {
            Intent intent = new Intent(context, clazz);
            intent.putExtras(bundle);
            // A result is requested only when the context is an Activity and the request code is
            // positive. Otherwise the activity is started plainly.
            if (requestCode <= 0 || !(context instanceof Activity)) {
                context.startActivity(intent);
            } else {
                ((Activity)context).startActivityForResult(intent, requestCode);
            }

        } else {
            // This switch is reached only for types that have no page route.
            switch (type) {
                case "thirdpay_wechat_back":
                    WechatPayEventSender.sendWechatPayResult();
                    break;
                default:
                    break;
            }
        }
    }
}
