/*
 * A ListView that measures tall enough to hold every row, so a scrolling parent can show the whole
 * list without the list scrolling on its own.
 */
package com.tuya.smart.thirdpay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 *  测量时展开全部条目，列表自身不再滚动
 */
public class NoScrollListView extends ListView {

    public NoScrollListView(Context context) {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits in the size bits of a MeasureSpec, whose top two bits hold
        // the mode; with AT_MOST the list reports the full height of its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
