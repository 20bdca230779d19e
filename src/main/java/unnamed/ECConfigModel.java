package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * Runs the Wi-Fi set-up of a device in EZ or AP mode and reports to the presenter: 7 device found
 * (its id), 8 device bound (the device), 3 (EZ) or 5 (AP) activated (its id), 2 (EZ) or 4 (AP)
 * failed. initEcConfig and startApConfig prepare the set-up of their mode; startEcConfig starts the
 * prepared one.
 */
public class ECConfigModel extends BaseModel {
    private static final long TIMEOUT = 100 * 1000L;
    private ITuyaActivator activator;
    private boolean ezMode;

    public ECConfigModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    public void initEcConfig(String ssid, String password, String token) {
        stopConfig();
        ezMode = true;
        activator = TuyaHomeSdk.getActivatorInstance().newActivator("ez", ssid, password, token, TIMEOUT, listener);
    }

    public void startEcConfig() {
        activator.start();
    }

    public void startApConfig(String ssid, String password, String token) {
        stopConfig();
        ezMode = false;
        activator = TuyaHomeSdk.getActivatorInstance().newActivator("ap", ssid, password, token, TIMEOUT, listener);
    }

    /** The set-up ran out of time: it stops and reports the failure of its mode. */
    public void onConfigTimeout() {
        stopConfig();
        resultError(ezMode ? 2 : 4, "TIMEOUT", "config timeout");
    }

    public void stopConfig() {
        if (activator != null) {
            activator.stop();
        }
    }

    @Override
    public void onDestroy() {
        if (activator != null) {
            activator.onDestroy();
        }
    }

    private final ITuyaSmartActivatorListener listener = new ITuyaSmartActivatorListener() {
        @Override
        public void onError(String errorCode, String errorMsg) {
            resultError(ezMode ? 2 : 4, errorCode, errorMsg);
        }

        @Override
        public void onActiveSuccess(DeviceBean devResp) {
            resultSuccess(ezMode ? 3 : 5, devResp.getDevId());
        }

        @Override
        public void onStep(String step, Object data) {
            if ("device_find".equals(step)) {
                resultSuccess(7, data);
            } else if ("device_bind_success".equals(step)) {
                resultSuccess(8, data);
            }
        }
    };
}
