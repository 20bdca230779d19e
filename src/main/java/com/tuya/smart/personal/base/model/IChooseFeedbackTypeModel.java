package com.tuya.smart.personal.base.model;

public interface IChooseFeedbackTypeModel {
    /** Answers 2 with the type rows, or 1 with the error. */
    void loadFeedbackTypes();

    void onDestroy();
}
