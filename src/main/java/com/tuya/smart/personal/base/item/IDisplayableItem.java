package com.tuya.smart.personal.base.item;

/**
 * A list row that is shown normally or with its choose box.
 */
public interface IDisplayableItem {

    enum Status {
        NORMAL, CHOOSE
    }

    Status getStatus();

    void setStatus(Status status);
}
