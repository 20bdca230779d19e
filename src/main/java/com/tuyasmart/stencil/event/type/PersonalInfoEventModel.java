package com.tuyasmart.stencil.event.type;

/**
 * Posted on the event bus when the user's profile (name, picture) changed.
 */
public class PersonalInfoEventModel {
}
