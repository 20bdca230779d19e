// Stand-in for the device-cloud SDK's presenter base: a main-thread handler whose messages reach handleMessage.
package com.tuya.smart.android.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tuya.smart.android.common.utils.SafeHandler;

public class BasePresenter implements Handler.Callback {
    protected SafeHandler mHandler = new SafeHandler(this);

    public BasePresenter() {
    }

    public BasePresenter(Context context) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
