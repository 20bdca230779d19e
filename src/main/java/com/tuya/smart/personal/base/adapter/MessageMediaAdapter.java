/*
 * Shows the pictures and video thumbnails of one message in a RecyclerView. updateData replaces
 * the media list and the message id together. Each holder draws a picture, or a video frame with a
 * marker. A click on a holder sends the current id and bound bean to the shared media click
 * listener.
 */
package com.tuya.smart.personal.base.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.personal.R;
import com.tuya.smart.personal.base.bean.MediaType;
import com.tuya.smart.personal.base.bean.MessageMediaBean;
import com.tuya.smart.personal.base.delegate.OnMediaClickListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewVisibilityUtils;

public class MessageMediaAdapter extends RecyclerView.Adapter<MessageMediaAdapter.MediaViewHodler> {

    /**
     * Id of the message whose media are shown; it is passed back with each click.
     */
    private String mId = "";
    private List<MessageMediaBean> mData;
    private OnMediaClickListener mOnMediaClickListener;

    public MessageMediaAdapter(OnMediaClickListener onMediaClickListener) {
        super();
        mData = new ArrayList<>();
        mOnMediaClickListener = onMediaClickListener;
    }

    public void updateData(String id, List<MessageMediaBean> data) {
        mData.clear();
        mData.addAll(data);
        mId = id;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MediaViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.personal_item_message_media, null);
        // The current id is copied into each holder when it is created and again on each bind.
        return new MediaViewHodler(view, mId, mOnMediaClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MediaViewHodler viewHodler, int position) {
        // Holders created under an earlier id are reused after updateData, so the id is refreshed
        // here before the click listener can read it.
        viewHodler.mId = mId;
        viewHodler.update(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class MediaViewHodler extends RecyclerView.ViewHolder {
        SimpleDraweeView mIvBg;
        SimpleDraweeView mIvVideoFlag;
        String mId;
        MessageMediaBean mCurBean;

        MediaViewHodler(View view, String id, OnMediaClickListener clickListener) {
            super(view);
            mId = id;
            mIvBg = view.findViewById(R.id.iv_media_background);
            mIvVideoFlag = view.findViewById(R.id.iv_video_flag);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads mId and mCurBean when the click happens, so it reports whatever was
                    // last bound to this holder.
                    clickListener.onMediaClick(mId, mCurBean);
                }
            });
        }

        public void update(MessageMediaBean mediaBean) {
            mCurBean = mediaBean;
            // Pictures show their content URL without the video marker. Every other type shows the
            // marker and its frame URL, or a cleared image on a black background when the frame
            // URL is empty.
            if (mediaBean.getType() == MediaType.PIC) {
                ViewVisibilityUtils.hideView(mIvVideoFlag);
                mIvBg.setImageURI(mediaBean.getContentUrl());
            } else {
                ViewVisibilityUtils.showView(mIvVideoFlag);
                if (TextUtils.isEmpty(mediaBean.getFrameUrl())) {
                    mIvBg.setImageURI((String) null);
                    mIvBg.setBackgroundResource(R.color.black);
                } else {
                    mIvBg.setImageURI(mediaBean.getFrameUrl());
                }
            }
        }
    }


}
