package com.tuya.smart.personal.base.bean;

/**
 * One message of a feedback topic: its text, the contact left with it and its time.
 */
public class FeedbackMsgBean {
    private String content;
    private String contact;
    private long ctime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }
}
