package com.tuya.smart.personal.base.event;

import unnamed.MenuRefreshEvent;

/**
 * Subscriber of the event bus's request to reload the personal centre's menu.
 */
public interface PersonalUpdateMenuListEvent {
    void onEvent(MenuRefreshEvent menuRefreshEvent);
}
