/*
 * Screen side of one feedback topic: it takes that topic's whole message list to display.
 */
package com.tuya.smart.personal.base.model;

import com.tuya.smart.personal.base.bean.FeedbackMsgBean;

import java.util.ArrayList;

public interface IFeedbackListView {
    void updateData(ArrayList<FeedbackMsgBean> msgList);
}
