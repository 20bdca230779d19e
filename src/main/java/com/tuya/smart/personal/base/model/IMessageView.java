/*
 * Screen side of the message center: it takes message lists, an Intent to open and a total count
 * to show.
 */
package com.tuya.smart.personal.base.model;

import android.content.Intent;

import java.util.List;

import unnamed.MessageBean;

public interface IMessageView {

    void updateData(List<MessageBean> messageBeans);

    void addData(List<MessageBean> messageBeans);

    void gotoActivity(Intent intent);

    void upTotalCount(int count);
}
