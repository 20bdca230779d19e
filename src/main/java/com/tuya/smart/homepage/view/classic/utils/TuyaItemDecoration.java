/*
 * Draws thin divider lines under the rows of a device list. getItemOffsets reserves a divider's
 * height of space below each row. onDraw paints a drawable into that gap for every visible row:
 * full width under the last adapter position and inset from the left edge under the others. The
 * layout manager, adapter and layout direction are fixed at construction.
 */
package com.tuya.smart.homepage.view.classic.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tuya.smart.android.common.utils.TyCommonUtil;
import com.tuya.smart.homepage.view.classic.R;
import com.tuya.smart.sdk.TuyaSdk;

import unnamed.DrawableUtil;

public class TuyaItemDecoration extends RecyclerView.ItemDecoration{
    private final Drawable bottomDivider;
    private final Drawable mMiddleDivider;
    private final RecyclerView mRecyclerView;
    private final RecyclerView.Adapter mAdapter;
    private final LinearLayoutManager layoutManager;
    /**
     * Left inset for the non-last dividers, 15 dp converted to pixels once per instance; at a
     * density of 3, for example, it is 45 px.
     */
    private int mMarginStart = TyCommonUtil.dip2px(TuyaSdk.getApplication(),15);
    private int mMarginEnd = 0;
    private final int layoutDirection;

    public TuyaItemDecoration(RecyclerView recyclerView, LinearLayoutManager layoutManager, RecyclerView.Adapter adapter){
        mRecyclerView = recyclerView;
        this.layoutManager = layoutManager;
        // The direction is read once here, so onDraw does not see a later change of direction.
        layoutDirection = mRecyclerView.getLayoutManager().getLayoutDirection();
        mAdapter = adapter;
        bottomDivider = DrawableUtil.getDrawable(TuyaSdk.getApplication(), R.drawable.menu_list_thin_middle);
        mMiddleDivider = DrawableUtil.getDrawable(TuyaSdk.getApplication(), R.drawable.menu_list_thin_middle);
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 获取item的位置
        int pos = mRecyclerView.getChildAdapterPosition(view);
        // 根据位置设置不同的偏移量
        if (mAdapter.getItemId(pos) == (mAdapter.getItemCount() - 1)) {
            // 最后一项
            int bottomOffset = bottomDivider.getIntrinsicHeight();
            // Only the bottom of the rect is set, so rows get no side or top spacing, and the gap
            // matches the drawable's height, which onDraw then fills.
            outRect.set(0,0,0, bottomOffset);
        } else {
            int middleOffset = mMiddleDivider.getIntrinsicHeight();
            outRect.set(0,0,0, middleOffset);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = layoutManager.getChildCount();
        final int firstVisibleItemPositions;
        // 拿第一个可见item的位置
        firstVisibleItemPositions = layoutManager.findFirstVisibleItemPosition();

        // Rows are addressed by adapter position, counting up from the first visible one, and any
        // position the layout manager cannot resolve to a view is skipped.
        for (int i = 0; i < childCount; i++) {
            // 起始位置
            int position = firstVisibleItemPositions + i;
            RecyclerView.LayoutManager lm = mRecyclerView.getLayoutManager();
            View child = lm.findViewByPosition(position);
            if (child == null) {
                continue;
            }
            // 只在从左到右的布局方向下绘制分割线
            if (layoutDirection != View.LAYOUT_DIRECTION_LTR) {
                continue;
            }
            // Comparing against itemCount - 1 picks out the final row: with 5 items, position 4
            // gets the full-width divider and positions 0 to 3 get the inset one.
            if (position == mAdapter.getItemCount() - 1) {
                drawDrawableBottom(c,child);
            } else {
                drawDrawableThinMiddle(c,child);
            }

        }
    }
    /**
     * Only used in the last item
     */
    private void drawDrawableBottom(Canvas c, View child) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The divider starts at the child's bottom plus its bottom margin, spans the child's full
        // width and is one divider height tall.
        bottomDivider.setBounds(child.getLeft(),
                child.getBottom() + params.bottomMargin,
                child.getRight(),
                child.getBottom() + params.bottomMargin + mMiddleDivider.getIntrinsicHeight());

        drawDrawable(c,bottomDivider);
    }

    /**
     * the public drawable all items will using
     */
    private void drawDrawable(Canvas c,Drawable drawable) {
        // The caller must set the bounds first, because Drawable.draw paints into the drawable's
        // current bounds.
        drawable.draw(c);
    }

    // 绘制我们的假分割线
    private void drawDrawableThinMiddle(Canvas c, View child) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The left edge moves in by mMarginStart and the right edge by mMarginEnd, which stays 0,
        // so a row from 0 to 1080 px with a 45 px inset gets a divider from 45 to 1080.
        mMiddleDivider.setBounds(child.getLeft() + mMarginStart,
                child.getBottom() + params.bottomMargin,
                child.getRight() - mMarginEnd,
                child.getBottom() + params.bottomMargin + bottomDivider.getIntrinsicHeight());

        drawDrawable(c,mMiddleDivider);
    }




}
