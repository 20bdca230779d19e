/*
 * Shows the media of one message, either a still picture or a video. Callers build the launch
 * Intent with getVideoActivity, which carries the URL and the media type name, and initData reads
 * them back to show either the image view or the player. The player's callback switches the
 * requested orientation together with the player's expand or shrink page type.
 * onConfigurationChanged then resizes the player to the whole screen in landscape, or to screen
 * width by 200 dp in portrait. Both the back press and the end of playback return to portrait
 * first.
 */
package com.tuya.smart.personal.base.activity.message;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.android.tedcoder.wkvideoplayer.view.MediaController;
import com.android.tedcoder.wkvideoplayer.view.SuperVideoPlayer;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.personal.R;
import com.tuya.smart.personal.base.bean.MediaType;
import com.tuyasmart.stencil.base.activity.BaseActivity;

import unnamed.ScreenUtils;
import unnamed.ViewVisibilityUtils;

public class VideoActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Intent extra keys shared by getVideoActivity and initData.
     */
    public static final String MESSAGE_MEDIA_TYPE = "message_media_type";
    public static final String MESSAGE_MEDIA_URL = "message_media_url";
    /**
     * Player height in portrait, in dp; it is converted to pixels with dp2px.
     */
    private static final float PLAYER_HEIGHT_DIP = 200F;
    /**
     * Width-to-height ratio given to the picture view; for example, a 1080 px wide view is about
     * 610 px tall.
     */
    private static final float PIC_ASPECT_RATIO = 1.77f;
    private static final String TAG = "VideoActivity";
    private SimpleDraweeView mIvPic;

    private SuperVideoPlayer mSuperVideoPlayer;
    private View mPlayBtnView;
    private String mUriString;

    /**
     * The type is stored as its enum name, so mediaType must not be null, and initData compares it
     * against MediaType.PIC.name().
     */
    public static Intent getVideoActivity(String uriString, MediaType mediaType, Context context) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(MESSAGE_MEDIA_URL, uriString);
        intent.putExtra(MESSAGE_MEDIA_TYPE, mediaType.name());
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_message_vedio);
        initView();
        initData();
    }


    private void initView() {
        mSuperVideoPlayer = findViewById(R.id.video_player_item_1);
        mPlayBtnView = findViewById(R.id.play_btn);
        mPlayBtnView.setOnClickListener(this);
        mSuperVideoPlayer.setVideoPlayCallback(mVideoPlayCallback);
        mIvPic = findViewById(R.id.iv_pic);
    }

    private void initData() {
        Intent intent = getIntent();
        mUriString = intent.getStringExtra(MESSAGE_MEDIA_URL);
        String type = intent.getStringExtra(MESSAGE_MEDIA_TYPE);
        // A missing or unknown type string fails this check, so everything that is not PIC is
        // treated as video.
        if (MediaType.PIC.name().equals(type)) {
            ViewVisibilityUtils.setGone(mSuperVideoPlayer);
            ViewVisibilityUtils.setGone(mPlayBtnView);
            ViewVisibilityUtils.setVisible(mIvPic);
            // With an empty URL the image view stays visible but blank.
            if (!TextUtils.isEmpty(mUriString)) {
                mIvPic.setAspectRatio(PIC_ASPECT_RATIO);
                mIvPic.setImageURI(Uri.parse(mUriString));
            }
        } else {
            ViewVisibilityUtils.setVisible(mSuperVideoPlayer);
            ViewVisibilityUtils.setVisible(mPlayBtnView);
            ViewVisibilityUtils.setGone(mIvPic);
            // The play button is made visible here, but playVideo hides it again at once; it only
            // comes back after onCloseVideo.
            playVideo();
        }

    }


    @Override
    public void onClick(View v) {
        playVideo();
    }

    /**
     * Shows the player, keeps its controller from auto-hiding and plays the URL from position 0. A
     * click on the play button also lands here, for a replay.
     */
    private void playVideo() {
        mPlayBtnView.setVisibility(View.GONE);
        mSuperVideoPlayer.setVisibility(View.VISIBLE);
        mSuperVideoPlayer.setAutoHideController(false);
        Uri uri = Uri.parse(mUriString);
        mSuperVideoPlayer.loadAndPlay(uri, 0);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mSuperVideoPlayer == null) {
            return;
        }
        // Landscape: go full screen and size the player to the full screen width and height.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().invalidate();
            int width = ScreenUtils.getScreenWidth(this);
            int height = ScreenUtils.getScreenHeight(this);
            mSuperVideoPlayer.getLayoutParams().height = height;
            mSuperVideoPlayer.getLayoutParams().width = width;
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait: drop the full-screen and no-limits window flags, and shrink the player
            // back to screen width by PLAYER_HEIGHT_DIP.
            final WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            int width = ScreenUtils.getScreenWidth(this);
            int height = ScreenUtils.dp2px(this, PLAYER_HEIGHT_DIP);
            mSuperVideoPlayer.getLayoutParams().height = height;
            mSuperVideoPlayer.getLayoutParams().width = width;
        }
    }


    /**
     * Callbacks from the player. Each orientation change also sets the matching page type, so the
     * controller and the layout agree.
     */
    private SuperVideoPlayer.VideoPlayCallbackImpl mVideoPlayCallback = new SuperVideoPlayer.VideoPlayCallbackImpl() {
        @Override
        public void onCloseVideo() {
            mSuperVideoPlayer.close();
            mPlayBtnView.setVisibility(View.VISIBLE);
            mSuperVideoPlayer.setVisibility(View.GONE);
            resetPageToPortrait();
        }

        @Override
        public void onSwitchPageType() {
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mSuperVideoPlayer.setPageType(MediaController.PageType.SHRINK);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                mSuperVideoPlayer.setPageType(MediaController.PageType.EXPAND);
            }
        }

        @Override
        public void onPlayFinish() {
            resetPageToPortrait();
        }
    };

    /**
     * Returns true only when it actually switched away from landscape, so callers can tell whether
     * the back press was used up.
     */
    private boolean resetPageToPortrait() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mSuperVideoPlayer.setPageType(MediaController.PageType.SHRINK);
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // In landscape the first back press only returns to portrait; the next one leaves the
        // activity.
        if (!resetPageToPortrait()) {
            super.onBackPressed();
        }
    }

    @Override
    protected String getPageName() {
        return TAG;
    }

}
