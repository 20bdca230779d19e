/*
 * Shows the content text of each message in one feedback topic, filled by FeedbackListPresenter
 * through updateData after refresh runs in onCreate. The add button calls openAddFeedback. A
 * result with request code 20001 is handed to the presenter together with its data and result
 * code, and results with any other code are ignored. Rows are only listed, with no tap handling.
 */
package com.tuya.smart.personal.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tuya.smart.personal.R;
import com.tuya.smart.personal.base.bean.FeedbackMsgBean;
import com.tuya.smart.personal.base.model.IFeedbackListView;
import com.tuyasmart.stencil.base.activity.BaseActivity;

import java.util.ArrayList;

import unnamed.FeedbackListPresenter;

/**
 * The messages of one feedback topic; the add button sends another one to it.
 */
public class FeedbackListActivity extends BaseActivity implements IFeedbackListView {
    private ArrayAdapter<String> adapter;
    private FeedbackListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_feedback_list);
        setTitle(R.string.feedback_title);
        ListView listView = findViewById(R.id.lv_feedback_msgs);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        // The presenter is created before the add listener and refresh, both of which use it.
        presenter = new FeedbackListPresenter(this, this);
        findViewById(R.id.btn_add_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openAddFeedback();
            }
        });
        presenter.refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 20001) {
            // The presenter gets both data and resultCode and decides what to do with them; this
            // page does not check for success itself.
            presenter.handleActivityResult(data, resultCode);
        }
    }

    @Override
    public void updateData(ArrayList<FeedbackMsgBean> msgList) {
        adapter.clear();
        for (FeedbackMsgBean msgBean : msgList) {
            // Only the message text is listed; contact and time are not shown.
            adapter.add(msgBean.getContent());
        }
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected String getPageName() {
        return "FeedbackListActivity";
    }
}
