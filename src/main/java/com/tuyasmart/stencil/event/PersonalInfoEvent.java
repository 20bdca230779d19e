package com.tuyasmart.stencil.event;

import com.tuyasmart.stencil.event.type.PersonalInfoEventModel;

/**
 * Subscriber of the event bus's notice that the user's profile changed.
 */
public interface PersonalInfoEvent {
    void onEvent(PersonalInfoEventModel eventModel);
}
