/*
 * Places the adapter's item views in rows. The adapter builds and binds one view per item, and
 * measure and layout place them by the same wrap rule. Each data update through the adapter
 * rebuilds all children through the observer set in setAdapter.
 */
package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.tuya.smart.uispecs.component.flowLayout.FlowAdapter;

/**
 * Lays its adapter's item views out left to right, wrapping to a new row when one is full.
 */
public class FlowLayout extends ViewGroup {
    private FlowAdapter adapter;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FlowAdapter flowAdapter) {
        adapter = flowAdapter;
        // Without this observer, FlowAdapter.updateData would change the data but leave the old
        // views on screen.
        adapter.setObserver(new Runnable() {
            @Override
            public void run() {
                fill();
            }
        });
        fill();
    }

    private void fill() {
        // Rebuilds from scratch each time, so item views are not reused across updates.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            FlowAdapter.ViewHolder holder = adapter.onCreateViewHolder(this);
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > 0 test puts a child wider than the row on a row of its own instead of
            // opening an empty row first. For width 300 and children 120, 120 and 120 wide with
            // heights 40, 50 and 30, the rows are 120+120 (height 50) and 120 (height 30), so the
            // measured height is 80.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(width, y + rowHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Must wrap exactly as onMeasure does, or children would land outside the measured
            // height.
            if (x > 0 && x + child.getMeasuredWidth() > r - l) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
