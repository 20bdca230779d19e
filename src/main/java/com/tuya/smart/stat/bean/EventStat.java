/*
 * An event record holding the event id, user id, time and string attributes. The constructor sets
 * every field, and the class has no getters or setters, so a built record keeps its values.
 */
package com.tuya.smart.stat.bean;

import java.util.Map;

public class EventStat {
    private String eventId;
    private String uid;
    private long time;
    private Map<String, String> attributes;

    public EventStat(String eventId, String uid, long time, Map<String, String> attributes) {
        this.eventId = eventId;
        this.uid = uid;
        this.time = time;
        this.attributes = attributes;
    }
}
