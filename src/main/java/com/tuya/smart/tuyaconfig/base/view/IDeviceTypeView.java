package com.tuya.smart.tuyaconfig.base.view;

import com.tuya.smart.android.mvp.view.IView;
import com.tuya.smart.tuyaconfig.base.bean.DeviceTypeBeanWrapper;

import java.util.List;

public interface IDeviceTypeView extends IView {
    void showToast(String msg);

    void updateTypeList(List<DeviceTypeBeanWrapper> list);

    void finishActivity();
}
