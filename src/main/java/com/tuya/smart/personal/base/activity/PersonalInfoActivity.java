/*
 * Reads the current user from TuyaHomeSdk, then shows the username as fixed text and the nickname
 * in an editable field. Save sends the field text to updateNickName. An error toasts the returned
 * message. Success only posts a PersonalInfoEventModel on TuyaSdk's event bus, so any subscriber
 * can refresh, and this page itself stays as it is.
 */
package com.tuya.smart.personal.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.personal.R;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuyasmart.stencil.base.activity.BaseActivity;
import com.tuyasmart.stencil.event.type.PersonalInfoEventModel;

import unnamed.ToastUtils;

/**
 * The user's personal information page, opened from the personal centre's header: the account and
 * the nickname, which is saved to the cloud and then announced on the event bus.
 */
public class PersonalInfoActivity extends BaseActivity {
    private EditText etNickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_info);
        setTitle(R.string.personal_info);
        // The user is read once, in onCreate; later changes are not reflected until the page is
        // recreated.
        User user = TuyaHomeSdk.getUserInstance().getUser();
        ((TextView) findViewById(R.id.tv_account)).setText(user.getUsername());
        etNickName = findViewById(R.id.et_nick_name);
        etNickName.setText(user.getNickName());
        findViewById(R.id.btn_save_nick_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveNickName();
            }
        });
    }

    private void saveNickName() {
        // The text is sent as it is, with no trimming or empty check in this code.
        TuyaHomeSdk.getUserInstance().updateNickName(etNickName.getText().toString(), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                // The toast shows the error text returned by the callback; the field keeps what
                // was typed.
                ToastUtils.showToast(PersonalInfoActivity.this, error);
            }

            @Override
            public void onSuccess() {
                // The event carries no data, so subscribers must read the new name themselves.
                TuyaSdk.getEventBus().post(new PersonalInfoEventModel());
            }
        });
    }

    @Override
    protected String getPageName() {
        return "PersonalInfoActivity";
    }
}
