package com.tuya.smart.personal.base.delegate;

import com.tuya.smart.personal.base.bean.MessageMediaBean;

/**
 * A tap on one attachment of a message. The media adapter reports it as onMediaClick, the message
 * screen handles it as onMessageClick: one call.
 */
public interface OnMediaClickListener {

    void onMessageClick(String messageId, MessageMediaBean mediaBean);

    default void onMediaClick(String messageId, MessageMediaBean mediaBean) {
        onMessageClick(messageId, mediaBean);
    }
}
