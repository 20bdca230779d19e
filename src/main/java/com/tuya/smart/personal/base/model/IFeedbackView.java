/*
 * Screen side of the feedback topics: it takes the list of talks to display.
 */
package com.tuya.smart.personal.base.model;

import com.tuya.smart.personal.base.bean.FeedbackTalkBean;

import java.util.ArrayList;

public interface IFeedbackView {
    void updateData(ArrayList<FeedbackTalkBean> talkList);
}
