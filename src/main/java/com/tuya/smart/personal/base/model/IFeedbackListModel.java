package com.tuya.smart.personal.base.model;

import com.tuya.smart.personal.base.bean.FeedbackMsgBean;

import java.util.ArrayList;

public interface IFeedbackListModel {
    /** Answers 1 once getFeedbackList holds the topic's messages, or 0 with the error. */
    void loadFeedbackList();

    ArrayList<FeedbackMsgBean> getFeedbackList();

    void onDestroy();
}
