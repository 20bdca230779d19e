/*
 * Plugs a day-header row into the message list. It claims positions whose MessageBean view type is
 * MessageCommonAdapter.TYPE_DAY and inflates the time layout for them. onCreateViewHolder builds
 * the row, and onBindViewHolder hands the item at that position to the holder, which shows its
 * month and day.
 */
package com.tuya.smart.personal.base.delegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tuya.smart.personal.R;
import com.tuya.smart.personal.base.adapter.MessageCommonAdapter;

import java.util.List;

import unnamed.ItemDelegate;
import unnamed.MessageBean;

public class DayItemDelegate extends ItemDelegate {

    private LayoutInflater inflater;
    private MessageCommonAdapter.OnGoNextClickListener listener;

    public DayItemDelegate(Context context, MessageCommonAdapter.OnGoNextClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    protected boolean isForViewType(@NonNull Object items, int position) {
        // Casts items to List<MessageBean>; a position outside that list makes get throw.
        return isDayItem((List<MessageBean>) items, position);
    }

    protected boolean isDayItem(@NonNull List<MessageBean> items, int position) {
        return items.get(position).getViewType() == MessageCommonAdapter.TYPE_DAY;
    }

    @Override
    protected void onBindViewHolder(@NonNull Object items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List payloads) {
        bindDayItem((List<MessageBean>) items, position, holder, payloads);
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false, so the parent's layout params apply while the RecyclerView adds
        // the view itself.
        return new ViewHolder(inflater.inflate(R.layout.personal_item_message_time, parent, false));
    }

    /**
     * Payloads are ignored, so a partial update still redraws the whole row. The holder must be
     * this class's ViewHolder, or the cast throws.
     */
    protected void bindDayItem(@NonNull List<MessageBean> items,
                               int position,
                               @NonNull RecyclerView.ViewHolder holder,
                               @NonNull List<Object> payloads) {
        ((ViewHolder) holder).bindView(items.get(position));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvDay;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvDay = itemView.findViewById(R.id.tv_day);
        }

        public void bindView(MessageBean info) {
            // For example, month 3 and day 14 give "3月14日". %s accepts whatever getMonth and
            // getDay return, and a null prints as "null".
            mTvDay.setText(String.format("%s月%s日", info.getMonth(), info.getDay()));
        }
    }
}
