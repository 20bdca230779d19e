/*
 * A mutable notice holder with plain getters and setters. Nothing here validates or defaults its
 * fields.
 */
package com.tuya.smart.homepage.bean;

/**
 * A notice for the user: title, content, the button's text.
 */
public class NoticeMsgBean {
    /**
     * A fresh bean reads 0 here, and its strings read null until set.
     */
    private long id;
    private String title;
    private String content;
    private String buttonText;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }
}
