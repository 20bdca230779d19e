// Stand-in for the device-cloud SDK's request base class. Each request goes to the in-process
// cloud stand-in (cloud.CloudServer) and its reply reaches the listener on the main thread, as a
// network reply would; the store's "delays" object {apiName: ms} holds back a slow api's reply.
package com.tuya.smart.android.network;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import cloud.CloudServer;

public class Business {

    public interface ResultListener<T> {
        void onFailure(BusinessResponse bizResponse, T bizResult, String apiName);

        void onSuccess(BusinessResponse bizResponse, T bizResult, String apiName);
    }

    private interface Parser<T> {
        T parse(String json);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private volatile boolean destroyed;

    public <T> void asyncRequest(ApiParams params, final Class<T> clazz, ResultListener<T> listener) {
        dispatch(params, listener, new Parser<T>() {
            @Override
            @SuppressWarnings("unchecked")
            public T parse(String json) {
                return clazz == String.class ? (T) json : JSON.parseObject(json, clazz);
            }
        });
    }

    public <T> void asyncArrayList(ApiParams params, final Class<T> clazz, ResultListener<ArrayList<T>> listener) {
        dispatch(params, listener, new Parser<ArrayList<T>>() {
            @Override
            public ArrayList<T> parse(String json) {
                return new ArrayList<>(JSON.parseArray(json, clazz));
            }
        });
    }

    public <T> void asyncHashMap(ApiParams params, final Class<T> clazz, ResultListener<Map<String, T>> listener) {
        dispatch(params, listener, new Parser<Map<String, T>>() {
            @Override
            public Map<String, T> parse(String json) {
                JSONObject object = JSON.parseObject(json);
                Map<String, T> map = new HashMap<>();
                for (String key : object.keySet()) {
                    map.put(key, object.getObject(key, clazz));
                }
                return map;
            }
        });
    }

    /** Replies that arrive after this are dropped. */
    public void onDestroy() {
        destroyed = true;
    }

    private <T> void dispatch(final ApiParams params, final ResultListener<T> listener, final Parser<T> parser) {
        JSONObject delays = CloudServer.store().getJSONObject("delays");
        long delay = delays == null ? 0 : delays.getLongValue(params.getApiName());
        MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                BusinessResponse response = new BusinessResponse();
                response.setApiName(params.getApiName());
                T result;
                try {
                    Object reply = CloudServer.call(params);
                    String json = reply instanceof String ? (String) reply : JSON.toJSONString(reply);
                    response.setResult(json);
                    result = parser.parse(json);
                } catch (CloudServer.Failure failure) {
                    response.setErrorCode(failure.getCode());
                    response.setErrorMsg(failure.getMessage());
                    listener.onFailure(response, null, params.getApiName());
                    return;
                }
                response.setSuccess(true);
                listener.onSuccess(response, result, params.getApiName());
            }
        }, delay);
    }
}
