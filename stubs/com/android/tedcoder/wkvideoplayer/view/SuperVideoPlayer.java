// Stand-in for the video player library's player view: keeps the url, plays and pauses without
// decoding, and reports completion and close through its callback.
package com.android.tedcoder.wkvideoplayer.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SuperVideoPlayer extends FrameLayout {

    public interface VideoPlayCallbackImpl {
        void onCloseVideo();

        void onSwitchPageType();

        void onPlayFinish();
    }

    private VideoPlayCallbackImpl mCallback;
    private Uri mUri;
    private int mPosition;
    private boolean mPlaying;
    private boolean mAutoHideController = true;
    private MediaController.PageType mPageType = MediaController.PageType.SHRINK;

    public SuperVideoPlayer(Context context) {
        super(context);
    }

    public SuperVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoPlayCallback(VideoPlayCallbackImpl callback) {
        mCallback = callback;
    }

    public void setAutoHideController(boolean autoHide) {
        mAutoHideController = autoHide;
    }

    public void loadAndPlay(Uri uri, int seekTime) {
        mUri = uri;
        mPosition = seekTime;
        mPlaying = true;
    }

    public void pausePlay(boolean isShowController) {
        mPlaying = false;
    }

    public void goOnPlay() {
        mPlaying = mUri != null;
    }

    /** The end of the video: playing stops and the callback hears of it. */
    public void completePlay() {
        mPlaying = false;
        if (mCallback != null) {
            mCallback.onPlayFinish();
        }
    }

    /** The controller's expand/shrink button. */
    public void switchPageType() {
        if (mCallback != null) {
            mCallback.onSwitchPageType();
        }
    }

    /** The controller's close button. */
    public void closeVideo() {
        if (mCallback != null) {
            mCallback.onCloseVideo();
        }
    }

    public void close() {
        mPlaying = false;
        mPosition = 0;
    }

    public void setPageType(MediaController.PageType pageType) {
        mPageType = pageType;
    }

    public MediaController.PageType getPageType() {
        return mPageType;
    }

    public Uri getUri() {
        return mUri;
    }

    public boolean isPlaying() {
        return mPlaying;
    }
}
