package com.tuya.smart.personal.base.model;

public interface IFeedbackModel {
    /** Answers 2 with the topics, or 1 with the error. */
    void loadFeedbackTalks();

    void onDestroy();
}
