package com.tuya.smart.personal.base.bean;

/**
 * One row of the feedback type page: type 0 is a section title, type 1 a type that can be chosen
 * (its hdId and hdType name the topic that a new feedback goes to).
 */
public class FeedbackTypeViewBean {
    private int type;
    private String title;
    private String hdId;
    private int hdType;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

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
}
