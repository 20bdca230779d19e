package com.tuya.smart.personal.base.model;

import java.util.List;

import unnamed.MessageBean;

public interface IMessageModel {

    /** Requests the next page after the messages already loaded. */
    void loadMessages();

    /** Every message loaded so far. */
    List<MessageBean> getMessages();

    /** The page that the last load brought. */
    List<MessageBean> getMoreMessages();

    void deleteMessages(List<String> messageIds);

    void onDestroy();
}
