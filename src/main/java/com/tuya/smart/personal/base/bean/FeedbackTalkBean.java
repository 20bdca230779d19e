package com.tuya.smart.personal.base.bean;

/**
 * One feedback topic of the user: the topic's id and type, its title and the time it was opened.
 */
public class FeedbackTalkBean {
    private String hdId;
    private int hdType;
    private String title;
    private long ctime;

    public String getHdId() {
        return hdId;
    }

    public void setHdId(String hdId) {
        this.hdId = hdId;
    }

    public int getHdType() {
        return hdType;
    }

    public void setHdType(int hdType) {
        this.hdType = hdType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }
}
