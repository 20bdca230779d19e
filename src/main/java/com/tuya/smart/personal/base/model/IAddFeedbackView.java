/*
 * Callbacks from which the add-feedback flow reads the typed message and the contact text.
 */
package com.tuya.smart.personal.base.model;

public interface IAddFeedbackView {
    String getFeedbackMessage();

    String getFeedbackContact();
}
