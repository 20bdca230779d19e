/*
 * Forwards clicks from a Mist flex item's nodes to a HomeListPresenter, whose handler names differ
 * from these event method names. The presenter is set after construction through setPresenter, and
 * until then every handler does nothing. The handlers cast the event data to HomeItemUIBean, so
 * the node must bind a bean of that type.
 */
package com.tuya.smart.homepage.view.classic.controller;

import com.tuya.android.mist.flex.ItemController;
import com.tuya.android.mist.flex.MistItem;
import com.tuya.android.mist.flex.event.NodeEvent;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;

import unnamed.HomeListPresenter;

public class BaseHomepageController extends ItemController {

    protected HomeListPresenter mPresenter;

    public BaseHomepageController(MistItem item) {
        super(item);
    }

    public void setPresenter(HomeListPresenter presenter) {
        this.mPresenter = presenter;
    }

    public void switchAction(NodeEvent event, Object data) {
        if (mPresenter != null) {
            mPresenter.onSubItemClick((HomeItemUIBean) data);
        }
    }

    public void deviceClicked(NodeEvent event, Object data) {
        if (mPresenter != null) {
            mPresenter.onServiceItemClick((HomeItemUIBean) data);
        }
    }

    public void onAddDevice(NodeEvent event, Object data) {
        if (mPresenter != null) {
            mPresenter.onAddDeviceClicked();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
