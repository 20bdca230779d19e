/*
 * Shows paged messages in a RecyclerView grouped by day. Raw messages pile up in mOriginalData,
 * and changeData rebuilds the shown list mData with a day-header bean of TYPE_DAY before each run
 * of messages. Two delegates render headers and messages. Select mode and select-all change status
 * flags on the message beans, and getSelectIds reads those flags back. addData merges a page,
 * notifies the inserted range and clears the loading flag.
 */
package com.tuya.smart.personal.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter;
import com.tuya.smart.personal.base.delegate.DayItemDelegate;
import com.tuya.smart.personal.base.delegate.NormalItemDelegate;
import com.tuya.smart.personal.base.delegate.OnMediaClickListener;
import com.tuya.smart.personal.base.item.IDisplayableItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.MessageBean;

public class MessageCommonAdapter extends ListDelegationAdapter<List<MessageBean>> {

    public static final int TYPE_DAY = 1;
    public static final int TYPE_MESSAGE = 2;

    /**
     * This is the list handed to the delegation adapter by setItems. It is rebuilt in place and
     * never replaced, so the adapter always sees the current rows.
     */
    private List<MessageBean> mData;

    /**
     * Raw messages in arrival order, without day headers; the shown list is derived from it on
     * every change.
     */
    private List<MessageBean> mOriginalData;

    private boolean mIsLoading;

    private LoadMoreListener mLoadMoreListener;

    public interface OnGoNextClickListener {
    }

    public interface OnMessageClickListener extends OnGoNextClickListener, OnMediaClickListener {

    }

    public MessageCommonAdapter(Context context, OnMessageClickListener onMessageClickListener, LoadMoreListener loadMoreListener) {
        super();
        mLoadMoreListener = loadMoreListener;
        mData = new ArrayList<>();
        mOriginalData = new ArrayList<>();
        setItems(mData);
        // Day headers are rendered by the first delegate and messages by the second, and both get
        // the same click listener.
        delegatesManager.addDelegate(new DayItemDelegate(context, onMessageClickListener));
        delegatesManager.addDelegate(new NormalItemDelegate(context, onMessageClickListener));
    }

    //覆盖原始数据
    public void updateData(List<MessageBean> newData) {
        // Sends no notification, unlike addData, so callers refresh the view themselves.
        mOriginalData.clear();
        mOriginalData.addAll(newData);
        mData.clear();
        mData.addAll(changeData());

    }

    //分页加载新数据
    public void addData(List<MessageBean> dataList) {
        int originalSize = mOriginalData.size();
        int shownSize = mData.size();
        mOriginalData.addAll(dataList);
        mData.clear();
        mData.addAll(changeData());
        // Example: shown [H1, A, B] plus a page [C] from another day gives [H1, A, B, H2, C], so
        // addSize is 2, inserted from index 3.
        int addSize = mData.size() - shownSize;
        // The first page triggers a full refresh; later pages report the rows, day headers
        // included, that follow the shown ones.
        if (originalSize == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(shownSize, addSize);
        }
        setLoading(false);
    }

    //数据重整为分类形式的
    private List<MessageBean> changeData() {
        // A header is inserted whenever the day or date differs from the previous message's, so
        // only neighbouring items are compared: raw [A(d1), B(d2), C(d1)] gets three headers.
        // Header beans are new objects on each rebuild.
        List<MessageBean> newData = new ArrayList<>();
        MessageBean preDay = null;
        for (int i = 0; i < mOriginalData.size(); i++) {
            MessageBean itemOld = mOriginalData.get(i);
            if (preDay == null || !TextUtils.equals(itemOld.getDay(), preDay.getDay()) || !TextUtils.equals(itemOld.getDate(), preDay.getDate())) {
                preDay = new MessageBean();
                preDay.setType(TYPE_DAY);
                preDay.setDay(itemOld.getDay());
                preDay.setDate(itemOld.getDate());
                newData.add(preDay);
            }

            newData.add(itemOld);
        }
        return newData;
    }

    //关闭选择模式
    public void closeSelectMode() {
        operateSelectMode(false);
    }

    //打开选择模式
    public void openSelectMode() {
        operateSelectMode(true);
    }

    //设置所有元素为选择状态
    public void setAllSelectedStatus() {
        operateSelectStatus(true);
    }

    //取消所有选择元素
    public void clearSelectedStatus() {
        operateSelectStatus(false);
    }

    private void operateSelectMode(boolean isSelectMode) {
        // Only TYPE_MESSAGE rows change and headers are skipped. The status survives rebuilds
        // because the same message objects are added back each time.
        for (MessageBean itemBean : getItems()) {
            if (TYPE_MESSAGE == itemBean.getType()) {
                itemBean.setStatus(isSelectMode? IDisplayableItem.Status.CHOOSE : IDisplayableItem.Status.NORMAL);
            }
        }
        notifyDataSetChanged();
    }

    private void operateSelectStatus(boolean isSelect) {
        for (MessageBean itemBean : getItems()) {
            if (TYPE_MESSAGE == itemBean.getType()) {
                itemBean.setSelected(isSelect);
            }
        }
        notifyDataSetChanged();
    }

    //获取所有选中的消息
    public List<String> getSelectIds() {
        List<String> selectIds = new ArrayList<>();
        for(MessageBean itemBean : getItems()) {
            // A message counts only while it has CHOOSE status, so after closeSelectMode this
            // returns an empty list even if selected flags are still set.
            if (TYPE_MESSAGE == itemBean.getType() && itemBean.getStatus() == IDisplayableItem.Status.CHOOSE && itemBean.isSelected()) {
                selectIds.add(itemBean.getId());
            }
        }
        return selectIds;
    }

    public boolean isLoading() {
        return mIsLoading;
    }

    public void setLoading(boolean loading) {
        mIsLoading = loading;
    }

    public void loadMoreData() {
        // Forwards to the listener from the constructor; addData clears the loading flag once the
        // next page is merged.
        mLoadMoreListener.loadMoreData();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
    }

    public interface LoadMoreListener {
        void loadMoreData();
    }
}
