/*
 * Screen side of choosing a feedback type: it takes the type rows to show as one list.
 */
package com.tuya.smart.personal.base.model;

import com.tuya.smart.personal.base.bean.FeedbackTypeViewBean;

import java.util.ArrayList;

public interface IChooseFeedbackTypeView {
    void updateData(ArrayList<FeedbackTypeViewBean> typeList);
}
