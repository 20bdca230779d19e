// Stand-in for the device-cloud SDK's request description: an api name, its version and the posted values.
package com.tuya.smart.android.base;

import java.util.HashMap;
import java.util.Map;

public class ApiParams {
    private final String apiName;
    private final String apiVersion;
    private final Map<String, Object> postData = new HashMap<>();
    private boolean sessionRequire;
    private boolean throwCache;
    private long gid;

    public ApiParams(String apiName, String apiVersion) {
        this.apiName = apiName;
        this.apiVersion = apiVersion;
    }

    public void putPostData(String key, Object value) {
        postData.put(key, value);
    }

    public Map<String, Object> getPostData() {
        return postData;
    }

    public String getApiName() {
        return apiName;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public void setSessionRequire(boolean sessionRequire) {
        this.sessionRequire = sessionRequire;
    }

    public void setThrowCache(boolean throwCache) {
        this.throwCache = throwCache;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public long getGid() {
        return gid;
    }
}
