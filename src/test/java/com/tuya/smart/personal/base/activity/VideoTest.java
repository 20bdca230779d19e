/*
 * Tests VideoActivity, started from the intent that its static getVideoActivity builds from a URL
 * and a MediaType. A picture shows the image view and hides the player and play button. A video
 * starts playing, and the player's page type drives screen orientation: expanding requests
 * landscape, while back, completion or closing return to portrait. The rotation test also applies
 * a landscape configuration to check the fullscreen flag and the player's size.
 */
package com.tuya.smart.personal.base.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.WindowManager;

import com.android.tedcoder.wkvideoplayer.view.MediaController;
import com.android.tedcoder.wkvideoplayer.view.SuperVideoPlayer;
import com.tuya.smart.personal.R;
import com.tuya.smart.personal.base.activity.message.VideoActivity;
import com.tuya.smart.personal.base.bean.MediaType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    private static ActivityController<VideoActivity> open(String url, MediaType type) {
        return Robolectric.buildActivity(VideoActivity.class,
                VideoActivity.getVideoActivity(url, type, RuntimeEnvironment.getApplication())).setup();
    }

    @Test
    public void pictureItemShowsThePicture() {
        VideoActivity activity = open("file:///media/p1.jpg", MediaType.PIC).get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_pic).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.video_player_item_1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.play_btn).getVisibility());
    }

    @Test
    public void videoPlaysRotatesAndBackReturnsToPortraitFirst() {
        ActivityController<VideoActivity> controller = open("file:///media/v1.mp4", MediaType.VIDEO);
        VideoActivity activity = controller.get();
        SuperVideoPlayer player = activity.findViewById(R.id.video_player_item_1);
        // A video starts playing as soon as setup finishes, with the URL as the player's uri.
        assertTrue(player.isPlaying());
        assertEquals("file:///media/v1.mp4", player.getUri().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_pic).getVisibility());

        // Switching from the shrunk page type to expanded requests landscape.
        player.switchPageType();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(MediaController.PageType.EXPAND, player.getPageType());
        // Requesting an orientation only records it, so the test switches the qualifiers to
        // landscape and delivers the configuration change itself.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(new Configuration(activity.getResources().getConfiguration()));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // In landscape the player's layout params take the full display width and height.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, player.getLayoutParams().width);
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels, player.getLayoutParams().height);

        // The first back only shrinks the player to portrait and keeps the activity; the second
        // back finishes it.
        activity.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(MediaController.PageType.SHRINK, player.getPageType());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void finishingOrClosingTheVideoLeavesLandscape() {
        VideoActivity activity = open("file:///media/v1.mp4", MediaType.VIDEO).get();
        SuperVideoPlayer player = activity.findViewById(R.id.video_player_item_1);
        player.switchPageType();
        // Playback completing while expanded returns to portrait.
        player.completePlay();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        player.switchPageType();
        // Closing the video also returns to portrait, stops playback and shows the play button,
        // which starts playback again and hides itself when tapped.
        player.closeVideo();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.play_btn).getVisibility());
        activity.findViewById(R.id.play_btn).performClick();
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, activity.findViewById(R.id.play_btn).getVisibility());
    }
}
