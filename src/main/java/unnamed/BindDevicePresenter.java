/*
 * Binding-screen presenter that turns the inherited device-config outcomes into page-navigation
 * events. startConfig records the mode, SSID, password and token in ConfigTracker. Activation
 * success and error code "1007" both send page 1 after a 2.5 second delay on the inherited
 * handler. Any other failure clears the tracker and sends page 2 at once, and a stopped config
 * sends page 5.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.tuyaconfig.base.view.IBindDeviceView;
import com.tuyasmart.stencil.event.DeviceConfigStatusEvent;

public class BindDevicePresenter extends DeviceConfigPresenter implements DeviceConfigStatusEvent  {

    public BindDevicePresenter(Activity context, Fragment fragment, IBindDeviceView view){
        super(context, fragment, view);
    }

    @Override
    public void startConfig() {
        super.startConfig();
        ConfigTracker.getInstance().track(configMode,ssid,password,token);
    }

    @Override
    protected void onDeviceFind(String devId) {
        super.onDeviceFind(devId);
    }

    @Override
    protected void onBindSuccess(String name) {
        super.onBindSuccess(name);
    }

    @Override
    protected void onActiveSuccess(String devId) {
        super.onActiveSuccess(devId);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                NavigationEventSender.sendPage(1);
            }
        }, 2500);
    }

    @Override
    protected void onConfigFailure(String errorCode, String errorMsg) {
        L.d("BindDevicePresenter ggg", "onConfigFailure");
        // Error "1007" skips ConfigTracker.reset, so the tracked values survive, and it navigates
        // exactly like an activation success.
        if ("1007".equals(errorCode)) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    NavigationEventSender.sendPage(1);
                }
            }, 2500);
        } else {
            ConfigTracker.getInstance().reset();
            NavigationEventSender.sendPage(2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onConfigStopped() {
        NavigationEventSender.sendPage(5);
    }

    @Override
    public void release() {

    }


}
