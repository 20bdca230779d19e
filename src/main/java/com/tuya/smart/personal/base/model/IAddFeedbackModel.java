package com.tuya.smart.personal.base.model;

public interface IAddFeedbackModel {
    /** Answers 2 with the stored FeedbackMsgBean, or 1 with the error. */
    void sendFeedback(String content, String contact, String hdId, int hdType);

    void onDestroy();
}
