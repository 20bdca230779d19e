package com.tuya.smart.personal.base.bean;

/**
 * One attachment of a message: a picture, or a video with its first frame.
 */
public class MessageMediaBean {
    private MediaType type;
    private String contentUrl;
    private String frameUrl;

    public MediaType getType() {
        return type;
    }

    public void setType(MediaType type) {
        this.type = type;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getFrameUrl() {
        return frameUrl;
    }

    public void setFrameUrl(String frameUrl) {
        this.frameUrl = frameUrl;
    }
}
