/*
 * Callback contract for payment outcomes: implementers receive a WechatPayResult through onEvent.
 */
package com.tuya.smart.thirdpay.event;

import unnamed.WechatPayResult;

public interface WechatPayEvent {
    public void onEvent(WechatPayResult event);
}
