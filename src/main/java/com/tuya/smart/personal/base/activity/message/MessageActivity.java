/*
 * Shows the message list and lets the user select and delete messages. onCreate builds the
 * toolbar, views, adapter and presenter in that order, then asks the presenter for the first page.
 * The presenter answers through the IMessageView callbacks updateData, addData, upTotalCount and
 * gotoActivity. The toolbar switches between a normal menu (menuMode) and a selection menu
 * (selectMode), and the visibility of the operation bar records which of the two is active. The
 * adapter calls loadMoreData when it wants more rows, and that repeats the same presenter request.
 */
package com.tuya.smart.personal.base.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.tuya.smart.personal.R;
import com.tuya.smart.personal.base.adapter.MessageCommonAdapter;
import com.tuya.smart.personal.base.bean.MessageMediaBean;
import com.tuya.smart.personal.base.model.IMessageView;
import com.tuya.smart.personal.base.utils.LoadMoreScrollerListener;
import com.tuya.smart.homepage.view.classic.utils.TuyaItemDecoration;
import com.tuyasmart.stencil.base.activity.BaseActivity;
import com.tuyasmart.stencil.utils.PreferencesGlobalUtil;
import com.tuyasmart.stencil.utils.RecyclerViewUtils;

import java.util.List;

import unnamed.MessageBean;
import unnamed.MessagePresenter;
import unnamed.ToastUtils;

public class MessageActivity extends BaseActivity implements View.OnClickListener, MessageCommonAdapter.LoadMoreListener, IMessageView {

    private static final String TAG = "Message2Activity";

    /**
     * Bar holding the select-all and delete buttons. It is visible only in selection mode, and
     * addData reads its visibility to tell which mode is on.
     */
    private View mOPView;
    private RecyclerView mRecyclerView;
    private MessageCommonAdapter mAdapter;
    private MessagePresenter mPresenter;
    /**
     * Set by upTotalCount and only checked there, for zero.
     */
    private int mTotalCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_message2);
        initTitle();
        // initView must run before initAdapter, which attaches to mRecyclerView, and initPresenter
        // must run before getData, which calls the presenter.
        initView();
        initMenu();
        initAdapter();
        initPresenter();
        getData();
    }

    private void getData() {
        mPresenter.loadMessages();
        // The new-message flag is cleared as soon as the request is sent, not when the data
        // arrives.
        PreferencesGlobalUtil.set("message_has_new", false);
    }

    private void initPresenter() {
        mPresenter = new MessagePresenter(this, this);
    }


    private void initAdapter() {
        // The activity itself is passed as the adapter's load-more listener, so the adapter is
        // what calls loadMoreData.
        mAdapter = new MessageCommonAdapter(getBaseContext(), new MessageCommonAdapter.OnMessageClickListener() {
            @Override
            public void onMessageClick(String messageId, MessageMediaBean mediaBean) {
                // Only pictures and videos are handed to the presenter; any other media type is
                // ignored.
                switch (mediaBean.getType()){
                    case PIC:
                        mPresenter.onPicClick(messageId,mediaBean.getContentUrl());
                        break;
                    case VIDEO:
                        mPresenter.onVideoClick(messageId,mediaBean.getContentUrl());
                        break;
                }
            }
        }, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        RecyclerViewUtils.initRecyclerWithoutFixed(mRecyclerView);
        LoadMoreScrollerListener scrollerListener = new LoadMoreScrollerListener(mRecyclerView);
        mRecyclerView.addOnScrollListener(scrollerListener);
        mRecyclerView.addItemDecoration(new TuyaItemDecoration(mRecyclerView, layoutManager, mAdapter));
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.list_message);
        mOPView = findViewById(R.id.fl_operation);
        findViewById(R.id.tv_select_all).setOnClickListener(this);
        findViewById(R.id.tv_delete).setOnClickListener(this);
    }

    private void initMenu() {

        setDisplayHomeAsUpEnabled();

    }

    /**
     * Returns to normal mode: it empties the toolbar menu, closes selection in the adapter, hides
     * the operation bar and installs the message-center menu, whose item enters selectMode. The
     * null checks let it run before the toolbar or adapter exists.
     */
    private void menuMode() {
        Menu menu = null;
        if (mToolBar != null) {
            menu = mToolBar.getMenu();
        }
        if (menu != null) {
            menu.clear();
        }
        if (mAdapter != null) {
            mAdapter.closeSelectMode();
        }
        setViewGone(mOPView);
        setMenu(R.menu.personal_msg_center, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                selectMode();
                return false;
            }
        });
    }

    /**
     * Enters selection mode and swaps the menu for a single cancel item. Cancel first clears the
     * chosen rows, then menuMode closes selection and hides the bar again.
     */
    private void selectMode() {
        Menu menu = mToolBar.getMenu();
        if (menu != null) {
            menu.clear();
        }
        mAdapter.openSelectMode();
        setViewVisible(mOPView);
        setMenu(R.menu.menu_cancel, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                mAdapter.clearSelectedStatus();
                menuMode();
                return false;
            }
        });

    }

    /**
     * Used when the total count is zero, so no menu item can open selection mode on an empty list.
     */
    private void setMenuNull() {
        Menu menu = mToolBar.getMenu();
        if (menu != null) {
            menu.clear();
        }
    }


    @Override
    protected String getPageName() {
        return "Message2Activity";
    }

    private void initTitle() {
        initToolbar();
        setTitle(R.string.message_center);
    }

    @Override
    public void updateData(List<MessageBean> messageBeans) {
        mAdapter.updateData(messageBeans);
        // A null or empty list shows the empty-state image and leaves the menu as it is. A
        // non-empty list hides the image and calls menuMode, which also ends any selection in
        // progress.
        if (messageBeans == null || messageBeans.size() == 0) {
            setViewVisible(findViewById(R.id.iv_message_none));
        } else {
            setViewGone(findViewById(R.id.iv_message_none));
            menuMode();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void addData(List<MessageBean> messageBeans) {
        mAdapter.addData(messageBeans);
        if (messageBeans == null || messageBeans.size() == 0) {
            // An empty page only means nothing was appended, so the image follows the rows already
            // in the adapter: 0 rows shows it, 20 rows hide it.
            if (mAdapter.getItemCount() == 0) {
                setViewVisible(findViewById(R.id.iv_message_none));
            } else {
                setViewGone(findViewById(R.id.iv_message_none));
            }
        } else {
            setViewGone(findViewById(R.id.iv_message_none));
            // In selection mode the new rows can be chosen too; the menu and the bar stay.
            if (mOPView.getVisibility() == View.VISIBLE) {
                mAdapter.openSelectMode();
            } else {
                menuMode();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_select_all) {
            mAdapter.setAllSelectedStatus();
        } else if (id == R.id.tv_delete) {
            // The ids are read before menuMode closes selection, and the toolbar is back in normal
            // mode while the delete request runs. With nothing chosen, only a hint toast is shown.
            List<String> ids = mAdapter.getSelectIds();
            if (ids.size() > 0) {
                menuMode();
                mPresenter.deleteMessages(ids);
            } else {
                ToastUtils.showToast(this, R.string.info_unselected);
            }
        }
    }



    @Override
    public void gotoActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void upTotalCount(int count) {
        mTotalCount = count;
        // With zero messages the menu is emptied so selection mode cannot be entered.
        if (mTotalCount == 0) {
            setMenuNull();
        }
    }

    @Override
    public void loadMoreData() {
        // Marks the adapter as loading, then makes the same presenter call as the first load. The
        // rows come back through the view callbacks.
        mAdapter.setLoading(true);
        mPresenter.loadMessages();
    }
}
