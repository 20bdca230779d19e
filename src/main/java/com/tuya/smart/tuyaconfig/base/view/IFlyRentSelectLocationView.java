/*
 * A location picker page that sets its title and shows a list of DeviceLocationBean places.
 */
package com.tuya.smart.tuyaconfig.base.view;

import com.tuya.smart.android.mvp.view.IView;
import com.tuya.smart.tuyaconfig.base.bean.DeviceLocationBean;

import java.util.List;

public interface IFlyRentSelectLocationView extends IView {
    void updateTitle(String text);

    void updateData(List<DeviceLocationBean> data);
}
