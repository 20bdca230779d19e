/*
 * Builds a Message from Message.obtain's pool, filling in only what and obj.
 */
package com.tuyasmart.stencil.utils;

import android.os.Message;

public class MessageUtil {
    public static Message getMessage(int what, Object obj) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        return message;
    }
}
