/*
 * Lists the user's feedback topics by title. A tapped position goes to
 * FeedbackPresenter.onTalkSelected, and the add button calls openChooseType. loadTalks runs in
 * onCreate and again whenever a result comes back with request code 1001, so the list is reloaded
 * after the type flow. Rows are added in list order after a clear, so a position equals the index
 * into the last talkList passed to updateData.
 */
package com.tuya.smart.personal.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tuya.smart.personal.R;
import com.tuya.smart.personal.base.bean.FeedbackTalkBean;
import com.tuya.smart.personal.base.model.IFeedbackView;
import com.tuyasmart.stencil.base.activity.BaseActivity;

import java.util.ArrayList;

import unnamed.FeedbackPresenter;

/**
 * The user's feedback topics; a topic opens its thread, the add button the type page.
 */
public class FeedbackActivity extends BaseActivity implements IFeedbackView {
    private ArrayAdapter<String> adapter;
    private FeedbackPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_feedback);
        setTitle(R.string.feedback_title);
        presenter = new FeedbackPresenter(this, this);
        ListView listView = findViewById(R.id.lv_feedback_talks);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the last talkList shown, because updateData adds titles in
                // order.
                presenter.onTalkSelected(position);
            }
        });
        findViewById(R.id.btn_add_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openChooseType();
            }
        });
        // The first load comes after the adapter is attached, so its updateData has a target.
        presenter.loadTalks();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the type page (and the pages it led to): a new topic may have been added.
        if (requestCode == 1001) {
            // Results with other request codes are left alone.
            presenter.loadTalks();
        }
    }

    @Override
    public void updateData(ArrayList<FeedbackTalkBean> talkList) {
        // The whole list is replaced on each update, never appended to.
        adapter.clear();
        for (FeedbackTalkBean talkBean : talkList) {
            adapter.add(talkBean.getTitle());
        }
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected String getPageName() {
        return "FeedbackActivity";
    }
}
