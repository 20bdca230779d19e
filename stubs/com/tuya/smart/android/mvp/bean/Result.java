// Stand-in for the device-cloud SDK's model result: the object, or the error code and text.
package com.tuya.smart.android.mvp.bean;

public class Result {
    public Object obj;
    public String error;
    public String errorCode;

    public Object getObj() {
        return obj;
    }

    public String getError() {
        return error;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
