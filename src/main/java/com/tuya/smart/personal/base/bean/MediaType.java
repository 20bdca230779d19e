/*
 * Kind of a message attachment: a picture or a video.
 */
package com.tuya.smart.personal.base.bean;

public enum MediaType {
    PIC, VIDEO
}
