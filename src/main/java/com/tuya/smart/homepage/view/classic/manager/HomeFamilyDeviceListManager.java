/*
 * Builds the all-devices view from a layout and moves its device RecyclerView into the tools
 * container. It then reports scrolling to an optional listener as either at the top or scrolled
 * away. The adapter and the listener are supplied after construction, and scroll callbacks that
 * arrive before setScrollListener are dropped.
 */
package com.tuya.smart.homepage.view.classic.manager;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tuya.smart.homepage.view.classic.R;
import com.tuya.smart.homepage.view.classic.utils.TuyaItemDecoration;

import unnamed.BaseViewManager;

public class HomeFamilyDeviceListManager extends BaseViewManager {
    private RecyclerViewNeedScrollListener scrollListener;
    private RecyclerView deviceRecyclerView;
    private LinearLayout toolsContainer;

    public HomeFamilyDeviceListManager(Activity context) {
        super(context);

        toolsContainer = rootView.findViewById(R.id.ll_tools);
        deviceRecyclerView = rootView.findViewById(R.id.rlv_device);
        deviceRecyclerView.setLayoutManager(layoutManager);
        deviceRecyclerView.setHasFixedSize(false);
        ((SimpleItemAnimator) deviceRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        ((ViewGroup) deviceRecyclerView.getParent()).removeView(deviceRecyclerView);
        // The RecyclerView is first detached from its layout parent because Android lets a view
        // have only one parent, and addView would throw otherwise. addToolView also makes the
        // container visible.
        addToolView(deviceRecyclerView);
        deviceRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // without a visible first child the list counts as being on the top
                if (deviceRecyclerView == null || deviceRecyclerView.getChildAt(0) == null) {
                    if (scrollListener != null) {
                        scrollListener.onListTop();
                    }
                    return;
                }
                // The first attached child's top edge decides the state. For example, a top of 0
                // means the list rests at the top and fires onListTop, while a top of -40 means it
                // is scrolled up by part of a row and fires onListScrolled.
                int top = deviceRecyclerView.getChildAt(0).getTop();
                if (scrollListener == null) {
                    return;
                }
                if (top >= 0) {
                    scrollListener.onListTop();
                } else {
                    scrollListener.onListScrolled();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.homepage_classic_layout_all_device;
    }

    /**
     * Shows the tools container and appends the view, and the constructor relies on this to place
     * the device list inside it.
     */
    public void addToolView(View view) {
        toolsContainer.setVisibility(View.VISIBLE);
        toolsContainer.addView(view);
    }

    public void setDeviceAdapter(RecyclerView.Adapter adapter) {
        deviceRecyclerView.setAdapter(adapter);
        // The decoration gets the same adapter and the layoutManager field that is not declared in
        // this class, which it uses to find the visible rows. Each call adds one more decoration.
        deviceRecyclerView.addItemDecoration(new TuyaItemDecoration(deviceRecyclerView,layoutManager,adapter));
    }

    /**
     * 设置页面滑动监听
     */
    public void setScrollListener(RecyclerViewNeedScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface RecyclerViewNeedScrollListener {
        /**
         * list is scrolled away from the top
         */
        void onListScrolled();

        /**
         * list is on the top
         */
        void onListTop();
    }
}
