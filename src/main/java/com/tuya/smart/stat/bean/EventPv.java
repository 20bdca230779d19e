/*
 * A page-view record holding the page, user id, time and string attributes. The constructor sets
 * every field, and the class has no getters or setters.
 */
package com.tuya.smart.stat.bean;

import java.util.Map;

public class EventPv {
    private String page;
    private String uid;
    private long time;
    private Map<String, String> attributes;

    public EventPv(String page, String uid, long time, Map<String, String> attributes) {
        this.page = page;
        this.uid = uid;
        this.time = time;
        this.attributes = attributes;
    }
}
