package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.tuyaconfig.base.view.IFlyRentScanView;
import com.tuyasmart.stencil.bean.CommonDeviceBean;

import java.util.Map;
import java.util.TimeZone;

/**
 * Base of the scan presenters. A decoded text goes to onScanResult. The scan router turns a device
 * link (uuid in its query) into message 7 and a plain text (the device id) into message 8, each
 * with the id in a Result. A device set up through the cloud comes back as message 104 with the
 * device, a failure as message 103 with the error.
 */
public abstract class BaseScanPresenter extends BasePresenter {
    private static final String TAG = "BaseScanPresenter";

    protected String scanType;
    protected final ScanRouter scanRouter = new ScanRouter();
    private final DeviceBusiness bindBusiness = new DeviceBusiness();

    public BaseScanPresenter(Context context, IFlyRentScanView view) {
        super(context);
    }

    public void handleDecodeMessage(String text) {
        onScanResult(text);
    }

    public abstract void onScanResult(String text);

    protected String parseRoute(Uri uri) {
        return uri.getHost();
    }

    protected void startDiscoveryConfig(String deviceId) {
        bindDevice(deviceId);
    }

    protected void startScanConfig(String deviceId) {
        bindDevice(deviceId);
    }

    private void bindDevice(String deviceId) {
        bindBusiness.bindNbDevice(deviceId, 0, TimeZone.getDefault().getID(), new Business.ResultListener<DeviceBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, DeviceBean bean, String apiName) {
                Result result = new Result();
                result.error = bizResponse.getErrorMsg();
                result.errorCode = bizResponse.getErrorCode();
                mHandler.sendMessage(mHandler.obtainMessage(103, result));
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, DeviceBean bean, String apiName) {
                CommonDeviceBean device = new CommonDeviceBean();
                device.setDevId(bean.getDevId());
                device.setName(bean.getName());
                mHandler.sendMessage(mHandler.obtainMessage(104, device));
            }
        });
    }

    private void sendId(int what, String id) {
        Result result = new Result();
        result.obj = id;
        mHandler.sendMessage(mHandler.obtainMessage(what, result));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bindBusiness.onDestroy();
    }

    protected class ScanRouter {

        /** False when the link names no device: the app's router opens it then. */
        public boolean handle(String route, Map<String, String> params) {
            L.d(TAG, "scan route " + route);
            String uuid = params.get("uuid");
            if (TextUtils.isEmpty(uuid)) {
                return false;
            }
            sendId(7, uuid);
            return true;
        }

        public void handleText(String text) {
            sendId(8, text);
        }
    }
}
