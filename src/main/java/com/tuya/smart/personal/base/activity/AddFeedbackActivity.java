/*
 * Shows a message field and a contact field; the submit button calls
 * AddFeedbackPresenter.submitFeedback. The two getters, which implement the view interface, read
 * the fields' text at the moment they are called, so they return whatever is typed then.
 */
package com.tuya.smart.personal.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.tuya.smart.personal.R;
import com.tuya.smart.personal.base.model.IAddFeedbackView;
import com.tuyasmart.stencil.base.activity.BaseActivity;

import unnamed.AddFeedbackPresenter;

/**
 * A new feedback message with an optional contact, sent to the topic the intent names.
 */
public class AddFeedbackActivity extends BaseActivity implements IAddFeedbackView {
    private EditText etContent;
    private EditText etContact;
    private AddFeedbackPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_add_feedback);
        setTitle(R.string.feedback_add);
        // The presenter is created before the submit listener is attached, so a tap always finds
        // it.
        presenter = new AddFeedbackPresenter(this, this);
        etContent = findViewById(R.id.et_feedback_content);
        etContact = findViewById(R.id.et_feedback_contact);
        findViewById(R.id.btn_feedback_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submitFeedback();
            }
        });
    }

    @Override
    public String getFeedbackMessage() {
        // The text is returned as typed: there is no trimming, and an empty field gives an empty
        // string.
        return etContent.getText().toString();
    }

    @Override
    public String getFeedbackContact() {
        return etContact.getText().toString();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected String getPageName() {
        return "AddFeedbackActivity";
    }
}
