/*
 * Holds the item list for a FlowLayout: subclasses create and bind the item views, and updateData
 * swaps the list and tells the layout to rebuild through the observer.
 */
package com.tuya.smart.uispecs.component.flowLayout;

import android.view.View;
import android.view.ViewGroup;

import com.tuya.smart.homepage.view.bean.HomeItemUIBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Items for a FlowLayout: it makes one view per item and binds it again on each data update.
 */
public abstract class FlowAdapter {
    protected List<HomeItemUIBean> mDataList = new ArrayList<>();
    private Runnable observer;

    public abstract ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(ViewHolder holder, int position);

    protected abstract int getItemAdjust();

    @SuppressWarnings("unchecked")
    public void updateData(List<?> data) {
        // A null list becomes an empty one, so getCount never meets null; a non-null list is kept
        // as the same object through an unchecked cast.
        mDataList = data == null ? new ArrayList<HomeItemUIBean>() : (List<HomeItemUIBean>) data;
        // The observer is null until a FlowLayout takes this adapter, and until then an update
        // only stores the data.
        if (observer != null) {
            observer.run();
        }
    }

    public int getCount() {
        return mDataList.size();
    }

    public void setObserver(Runnable observer) {
        this.observer = observer;
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public void update(Object data) {
            updateUI(data);
        }

        protected abstract void updateUI(Object data);
    }
}
