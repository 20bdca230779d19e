package com.tuya.smart.stat.bean;

/**
 * One log line: either an event or a page view.
 */
public class Data {
    private EventStat event;
    private EventPv pv;

    public Data(EventStat event) {
        this.event = event;
    }

    public Data(EventPv pv) {
        this.pv = pv;
    }
}
