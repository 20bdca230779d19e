/*
 * Exercises MessageActivity's message list against the cloud fixture: day header rows, paging on
 * scroll, edit mode with choose, delete, select all and cancel, media taps and a failed load.
 * RecyclerView binds holders only during layout, so idle runs the looper and then measures and
 * lays out the list at 320 by 480. That is what lets findViewHolderForAdapterPosition and
 * scrolling work. start must run first because it sets the list field that idle, rows and the
 * other helpers read.
 */
package com.tuya.smart.personal.base.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tuya.smart.personal.R;
import com.tuya.smart.personal.base.activity.message.MessageActivity;
import com.tuya.smart.personal.base.activity.message.VideoActivity;
import com.tuya.smart.personal.base.adapter.MessageCommonAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cloud.CloudServer;
import unnamed.MessageBean;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    private MessageActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        System.setProperty("cloud.data", new File("src/test/resources/personal-cloud.json").getAbsolutePath());
        CloudServer.reset();
    }

    private void start() {
        activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        idle();
        // The idle in start runs while list is still null, so that call skips the layout step.
        list = activity.findViewById(R.id.list_message);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        if (list != null) {
            // Exact specs give the list a fixed 320 by 480 size, so the rows that get bound do not
            // depend on any parent.
            list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 320, 480);
        }
    }

    /** Message ids, or "月日" header texts, in list order. */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (MessageBean bean : ((MessageCommonAdapter) list.getAdapter()).getItems()) {
            // Type 1 items are day headers and are written as month/day; every other row is
            // written as its message id.
            rows.add(bean.getType() == 1 ? bean.getMonth() + "/" + bean.getDay() : bean.getId());
        }
        return rows;
    }

    private List<String> storedIds() {
        List<String> ids = new ArrayList<>();
        // Reads what the cloud kept, so deletes can be checked in the store as well as on screen.
        JSONArray messages = CloudServer.store().getJSONArray("messages");
        for (int i = 0; i < messages.size(); i++) {
            ids.add(messages.getJSONObject(i).getString("id"));
        }
        return ids;
    }

    private void menu(int itemId) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar_top_view);
        // performIdentifierAction runs the toolbar item's handler as if the user had picked it.
        toolbar.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    private void tap(int viewId) {
        activity.findViewById(viewId).performClick();
        idle();
    }

    private void scrollToEnd() {
        // Scrolls far past the last row; idle then binds whatever the activity loads at the end of
        // the list.
        list.scrollBy(0, 100000);
        idle();
    }

    @Test
    public void messagesGroupByDayAndNextPageLoadsOnScroll() {
        start();
        // The first page is m1 to m10 under three headers, 13 rows in all.
        assertEquals(JSON.parseArray("['4/15','m1','m2','m3','3/15','m4','m5','3/14','m6','m7','m8','m9','m10']"), rows());
        TextView header = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_day);
        // The bound header shows month 4 and day 15 with the characters 月 and 日.
        assertEquals("4月15日", header.getText().toString());

        scrollToEnd();
        // The next page adds a 3/2 header with m11 and m12, giving 16 rows.
        assertEquals(JSON.parseArray("['3/2','m11','m12']"), rows().subList(13, 16));
        assertEquals(16, rows().size());
    }

    @Test
    public void deleteChosenThenNextPageHasNoGap() {
        start();
        menu(R.id.action_msg_edit);
        // Deleting with nothing chosen only shows a toast.
        tap(R.id.tv_delete);
        assertEquals("请先选择要删除的消息", ShadowToast.getTextOfLatestToast());

        // Position 2 is m2, after the header at 0 and m1 at 1.
        View m2 = list.findViewHolderForAdapterPosition(2).itemView;
        ((CheckBox) m2.findViewById(R.id.iv_choose)).performClick();
        tap(R.id.tv_delete);
        assertEquals(JSON.parseArray("['4/15','m1','m3']"), rows().subList(0, 3));
        // Twelve stored messages less m2 leaves 11.
        assertEquals(11, storedIds().size());
        assertEquals(-1, storedIds().indexOf("m2"));
        // The operation bar hides once the delete is done.
        assertEquals(View.GONE, activity.findViewById(R.id.fl_operation).getVisibility());

        scrollToEnd();
        // After the delete, m11 follows m10 under its own header with no message skipped or
        // repeated, so there are 15 rows, one fewer than 16.
        assertEquals(JSON.parseArray("['m10','3/2','m11','m12']"), rows().subList(11, 15));
        assertEquals(15, rows().size());
    }

    @Test
    public void nextPageInSelectModeKeepsTheModeAndItsRowsCanBeChosen() {
        start();
        menu(R.id.action_msg_edit);
        ((CheckBox) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_choose)).performClick();
        scrollToEnd();
        // The operation bar stays visible after the next page loads in edit mode.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_operation).getVisibility());
        scrollToEnd();
        ((CheckBox) list.findViewHolderForAdapterPosition(15).itemView.findViewById(R.id.iv_choose)).performClick();
        tap(R.id.tv_delete);
        // Twelve less m2 and m12 leaves 10.
        assertEquals(10, storedIds().size());
        assertEquals(-1, storedIds().indexOf("m2"));
        assertEquals(-1, storedIds().indexOf("m12"));
    }

    @Test
    public void selectAllDeletesEveryLoadedMessageButCancelDropsSelection() {
        start();
        menu(R.id.action_msg_edit);
        tap(R.id.tv_select_all);
        menu(R.id.action_cancel);
        menu(R.id.action_msg_edit);
        tap(R.id.tv_delete);
        assertEquals("请先选择要删除的消息", ShadowToast.getTextOfLatestToast());
        // Cancel drops the selection, so after edit mode is entered again the delete only shows
        // the toast and all 12 stay stored.
        assertEquals(12, storedIds().size());

        tap(R.id.tv_select_all);
        tap(R.id.tv_delete);
        assertEquals(0, rows().size());
        // Select all covers only the 10 loaded messages, so m11 and m12 stay in the store while
        // the list empties and shows its empty-state image.
        assertEquals(JSON.parseArray("['m11','m12']"), storedIds());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_message_none).getVisibility());
    }

    @Test
    public void mediaTapOpensVideoActivity() {
        start();
        // Row 1 is m1; its nested media list holds the video at position 1.
        RecyclerView media = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_message_media);
        media.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("VIDEO", next.getStringExtra(VideoActivity.MESSAGE_MEDIA_TYPE));
        assertEquals("file:///media/v1.mp4", next.getStringExtra(VideoActivity.MESSAGE_MEDIA_URL));
    }

    @Test
    public void failedLoadShowsTheCloudMessage() {
        // The failing list request shows its msg as a toast and leaves the list empty.
        CloudServer.store().put("errors", JSON.parseObject(
                "{\"tuya.m.msg.list\": {\"code\": \"E1\", \"msg\": \"list down\"}}"));
        start();
        assertEquals("list down", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows().size());
    }
}
