package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.tuyaconfig.base.bean.DeviceScanConfigBean;
import com.tuya.smart.tuyaconfig.base.view.IFreeScanConfigView;
import com.tuyasmart.stencil.event.EventSender;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up the scanned devices one by one. Each kind of device is set up by the module registered
 * for the route "device_config" (extras: config_id, device_type, retry), opened for a result:
 * 2047 Wi-Fi devices, 2049 sub-devices, 2048 mesh and Bluetooth mesh devices, 2046 the device's
 * own set-up page. The page hands the results back here; set-up devices are kept as activated.
 */
public class FreeScanConfigPresenter extends BasePresenter {
    private final Activity activity;
    private final IFreeScanConfigView view;
    private List<DeviceScanConfigBean> deviceConfigList;
    private final List<DeviceBean> activatedDevices = new ArrayList<>();

    public FreeScanConfigPresenter(Activity activity, IFreeScanConfigView view) {
        super(activity);
        this.activity = activity;
        this.view = view;
    }

    public void loadConfigList(List<DeviceScanConfigBean> list) {
        deviceConfigList = list;
    }

    public List<DeviceScanConfigBean> getDeviceConfigList() {
        return deviceConfigList;
    }

    public void onActivatedDevicesLoaded(List<DeviceBean> list) {
        activatedDevices.addAll(list);
    }

    public List<DeviceBean> getActivatedDevices() {
        return activatedDevices;
    }

    public void startConfigWithLoading(DeviceScanConfigBean bean) {
        openConfig(bean, false, 2047);
    }

    public void startSubDeviceConfig(DeviceScanConfigBean bean) {
        openConfig(bean, false, 2049);
    }

    public void startMeshConfig(DeviceScanConfigBean bean) {
        openConfig(bean, false, 2048);
    }

    public void startBlueMeshConfig(DeviceScanConfigBean bean) {
        openConfig(bean, false, 2048);
    }

    public void startConfigPage(DeviceScanConfigBean bean) {
        openConfig(bean, false, 2046);
    }

    public void startConfigRetry(DeviceScanConfigBean bean) {
        openConfig(bean, true, 2046);
    }

    private void openConfig(DeviceScanConfigBean bean, boolean retry, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("config_id", bean.getDeviceConfigId());
        bundle.putInt("device_type", bean.getDeviceType());
        bundle.putBoolean("retry", retry);
        UrlRouter.open(UrlRouter.build(activity, "device_config", bundle).setRequestCode(requestCode));
    }

    public void onConfigStatusUpdated(String configId, boolean isSucessed) {
        view.updateDeviceConfigStatus(configId, isSucessed);
    }

    public void onDeviceActivated(String configId, String devId, String deviceName, boolean isSucessed) {
        if (isSucessed) {
            DeviceBean device = new DeviceBean();
            device.setDevId(devId);
            device.setName(deviceName);
            activatedDevices.add(device);
            view.updateDeviceName(configId, deviceName);
        }
        view.updateDeviceConfigStatus(configId, isSucessed);
    }

    /** Each id in the success list is an activated sub-device. */
    public void onSubMeshConfigFinished(String configId, List<String> successDataList, String resultBack) {
        boolean isSucessed = successDataList != null && !successDataList.isEmpty();
        if (isSucessed) {
            for (String devId : successDataList) {
                DeviceBean device = new DeviceBean();
                device.setDevId(devId);
                activatedDevices.add(device);
            }
        }
        view.updateDeviceConfigStatus(configId, isSucessed);
    }

    /** Done: closes the set-up pages. */
    public void onMenuDone() {
        EventSender.closeBeforeActivity();
    }
}
