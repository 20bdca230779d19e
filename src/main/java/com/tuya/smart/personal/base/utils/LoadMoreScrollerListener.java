package com.tuya.smart.personal.base.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tuya.smart.personal.base.adapter.MessageCommonAdapter;

/**
 * Asks the message adapter for the next page when a downward scroll shows the last row and no
 * page is loading.
 */
public class LoadMoreScrollerListener extends RecyclerView.OnScrollListener {

    private final RecyclerView mRecyclerView;

    public LoadMoreScrollerListener(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        MessageCommonAdapter adapter = (MessageCommonAdapter) mRecyclerView.getAdapter();
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        if (dy > 0 && !adapter.isLoading()
                && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
            adapter.loadMoreData();
        }
    }
}
