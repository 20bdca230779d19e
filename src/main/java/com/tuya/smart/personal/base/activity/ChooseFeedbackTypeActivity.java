/*
 * Lists feedback types by title and passes the tapped row's position to
 * ChooseFeedbackTypePresenter. The presenter supplies the rows through updateData after loadTypes
 * is called at the end of onCreate. Because the rows are added in list order after a clear, a
 * position is the same as the index into the last list the presenter passed.
 */
package com.tuya.smart.personal.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tuya.smart.personal.R;
import com.tuya.smart.personal.base.bean.FeedbackTypeViewBean;
import com.tuya.smart.personal.base.model.IChooseFeedbackTypeView;
import com.tuyasmart.stencil.base.activity.BaseActivity;

import java.util.ArrayList;

import unnamed.ChooseFeedbackTypePresenter;

/**
 * The feedback types; choosing one opens the add page for it.
 */
public class ChooseFeedbackTypeActivity extends BaseActivity implements IChooseFeedbackTypeView {
    private ArrayAdapter<String> adapter;
    private ChooseFeedbackTypePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_choose_feedback_type);
        setTitle(R.string.feedback_choose_type);
        presenter = new ChooseFeedbackTypePresenter(this, this);
        ListView listView = findViewById(R.id.lv_feedback_types);
        // Each row shows only its title, so section-title beans and choosable types look alike
        // here.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                presenter.onTypeSelected(position);
            }
        });
        // Loading starts last, once the adapter exists to receive updateData.
        presenter.loadTypes();
    }

    @Override
    public void updateData(ArrayList<FeedbackTypeViewBean> typeList) {
        // Clearing first makes every update replace the whole list, and it keeps positions aligned
        // with the new typeList.
        adapter.clear();
        for (FeedbackTypeViewBean typeViewBean : typeList) {
            adapter.add(typeViewBean.getTitle());
        }
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected String getPageName() {
        return "ChooseFeedbackTypeActivity";
    }
}
