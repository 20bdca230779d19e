/*
 * Plugs a regular message row into the message list. It claims positions whose view type is
 * MessageCommonAdapter.TYPE_MESSAGE, inflates the normal message layout and binds it through
 * BaseViewHolder.update. Its ViewHolder adds a horizontal media list fed by MessageMediaAdapter.
 * Binding a row first sets the shared title, time, image and checkbox, then hands the message's
 * media to that adapter. The listener given to the constructor reaches both the base holder and
 * the media adapter.
 */
package com.tuya.smart.personal.base.delegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tuya.smart.personal.R;
import com.tuya.smart.personal.base.adapter.MessageCommonAdapter;
import com.tuya.smart.personal.base.adapter.MessageMediaAdapter;

import java.util.List;

import unnamed.ItemDelegate;
import unnamed.MessageBean;

public class NormalItemDelegate extends ItemDelegate {

    private LayoutInflater inflater;
    private MessageCommonAdapter.OnGoNextClickListener listener;

    public NormalItemDelegate(Context context, MessageCommonAdapter.OnGoNextClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    protected boolean isForViewType(@NonNull Object items, int position) {
        // Casts items to List<MessageBean>; a position outside the list makes get throw.
        return isNormalItem((List<MessageBean>) items, position);
    }

    protected boolean isNormalItem(@NonNull List<MessageBean> items, int position) {
        return items.get(position).getViewType() == MessageCommonAdapter.TYPE_MESSAGE;
    }

    @Override
    protected void onBindViewHolder(@NonNull Object items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List payloads) {
        bindNormalItem((List<MessageBean>) items, position, holder, payloads);
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Every new holder gets the same listener, which the ViewHolder also casts for its media
        // adapter.
        return new ViewHolder(inflater.inflate(R.layout.personal_item_message_normal, parent, false), listener);
    }

    /**
     * Payloads are ignored, so each bind runs update in full and reloads the media row.
     */
    protected void bindNormalItem(@NonNull List<MessageBean> items,
                                  int position,
                                  @NonNull RecyclerView.ViewHolder holder,
                                  @NonNull List<Object> payloads) {
        ((ViewHolder) holder).update(items.get(position));
    }


    /**
     * Adds the message's media row below what BaseViewHolder binds; a media tap goes to the
     * listener.
     */
    static class ViewHolder extends BaseViewHolder {
        private final MessageMediaAdapter mMediaAdapter;

        public ViewHolder(View itemView, MessageCommonAdapter.OnGoNextClickListener listener) {
            super(itemView, listener);
            RecyclerView mediaList = itemView.findViewById(R.id.rv_message_media);
            // Horizontal and not reversed, so media items run from start to end in list order.
            mediaList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            // The listener must also implement OnMediaClickListener, or this cast throws when the
            // first normal row is created.
            mMediaAdapter = new MessageMediaAdapter((OnMediaClickListener) listener);
            mediaList.setAdapter(mMediaAdapter);
        }

        @Override
        void updateExtendsView(MessageBean info) {
            // Runs on every bind after the base fields, so a recycled holder replaces the previous
            // message's media with this message's id and media.
            mMediaAdapter.updateData(info.getId(), info.getMedia());
        }
    }
}
