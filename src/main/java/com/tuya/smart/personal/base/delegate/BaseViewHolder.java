/*
 * Base row holder for a message list. It binds the title, time and image that every message row
 * shares, and shows or hides a selection checkbox according to the display mode. It then calls
 * updateExtendsView so a subclass can bind its own part. The checkbox writes its state back into
 * the MessageBean last passed to update, so update must run before the user can toggle it.
 */
package com.tuya.smart.personal.base.delegate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.personal.R;
import com.tuya.smart.personal.base.adapter.MessageCommonAdapter;

import unnamed.MessageBean;
import unnamed.ViewVisibilityUtils;

abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SimpleDraweeView msgTypeImageView;
    private final TextView msgTitleTextView;
    private final TextView msgTime;
    private final CheckBox chooseStatus;
    private MessageCommonAdapter.OnGoNextClickListener mOnGoNextClickListener;

    protected MessageBean mCurItem;

    BaseViewHolder(View itemView, MessageCommonAdapter.OnGoNextClickListener listener) {
        super(itemView);


        msgTypeImageView =itemView.findViewById(R.id.iv_message_type);
        msgTitleTextView = itemView.findViewById(R.id.tv_message_title);
        msgTime = itemView.findViewById(R.id.tv_msg_time);
        chooseStatus = itemView.findViewById(R.id.iv_choose);

        mOnGoNextClickListener = listener;
        // Toggling sets checked on mCurItem, so a tap before the first update would hit a null
        // mCurItem.
        chooseStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCurItem.setChecked(isChecked);
            }
        });
    }

    public void update(MessageBean info) {
        // Assigned before setChecked below, so the change callback that setChecked fires writes
        // into this item rather than the item the recycled holder showed before.
        this.mCurItem = info;
        msgTitleTextView.setText(info.getTitle());
        msgTime.setText(info.getTime());
        msgTypeImageView.setImageURI(info.getImageUrl());
        // There is no default branch, so any other mode leaves the checkbox visibility as the
        // previous bind left it.
        switch (info.getDisplayMode()) {
            case NORMAL:
                ViewVisibilityUtils.hideView(chooseStatus);
                break;
            case CHOOSE:
                ViewVisibilityUtils.showView(chooseStatus);
                chooseStatus.setChecked(info.isChecked());
                break;
        }
        updateExtendsView(info);
    }

    abstract void updateExtendsView(MessageBean info);


}
