/*
 * Adds three more Mist node handlers on top of the base controller: expanding a card, clicking a
 * device row and opening friend sharing. Like the base handlers, each one does nothing while no
 * presenter is set.
 */
package com.tuya.smart.homepage.view.classic.controller;

import com.tuya.android.mist.flex.MistItem;
import com.tuya.android.mist.flex.event.NodeEvent;
import com.tuya.smart.homepage.view.bean.HomeItemDeviceUiBean;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;

public class HomepageFewStyleController extends BaseHomepageController {

    public HomepageFewStyleController(MistItem item) {
        super(item);
    }

    public void showUsefulFunc(NodeEvent event, Object data) {
        if (mPresenter != null) {
            mPresenter.onExpandClick((HomeItemUIBean) data);
        }
    }

    public void onSubItemClick(NodeEvent event, Object data) {
        if (mPresenter != null) {
            // Unlike the other handlers, this one needs the event data to be a
            // HomeItemDeviceUiBean.
            mPresenter.onDeviceItemClick((HomeItemDeviceUiBean) data);
        }
    }

    public void onShareDeviceHelpClick(NodeEvent event, Object data) {
        if (mPresenter != null) {
            mPresenter.openFriendShare();
        }
    }
}
