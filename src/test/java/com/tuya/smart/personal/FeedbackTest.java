/*
 * Drives the feedback screens under Robolectric against a CloudServer whose data comes from a JSON
 * fixture named by the "cloud.data" system property. Each test builds an activity, runs the main
 * looper so queued cloud replies land, then reads adapter items, started intents and toasts. The
 * main flow goes from the topic list through the type picker and the composer to the message
 * thread. It checks that results handed back with receiveResult make the thread and the topic list
 * reload. Other tests cover the content-length rules and a cloud error shown as a toast.
 */
package com.tuya.smart.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.tuya.smart.personal.base.activity.AddFeedbackActivity;
import com.tuya.smart.personal.base.activity.ChooseFeedbackTypeActivity;
import com.tuya.smart.personal.base.activity.FeedbackActivity;
import com.tuya.smart.personal.base.activity.FeedbackListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import cloud.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Before
    public void setUp() {
        // The property is set before CloudServer.reset() runs, so each test starts from a reset
        // store with this fixture path in place.
        System.setProperty("cloud.data", new File("src/test/resources/feedback-cloud.json").getAbsolutePath());
        CloudServer.reset();
    }

    private static void idle() {
        // Runs the tasks due on the main looper, so callbacks posted by clicks and cloud requests
        // finish before the test reads the UI.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String row(Activity activity, int listId, int position) {
        // Uses String.valueOf on the adapter item, so the check depends on that item's toString
        // giving the text under test; a null item gives "null".
        return String.valueOf(((ListView) activity.findViewById(listId)).getAdapter().getItem(position));
    }

    private static int rows(Activity activity, int listId) {
        return ((ListView) activity.findViewById(listId)).getAdapter().getCount();
    }

    private static void click(Activity activity, int listId, int position) {
        ListView listView = activity.findViewById(listId);
        // A null view and an id equal to the position are enough to call the list's item-click
        // listener without a laid-out row.
        listView.performItemClick(null, position, position);
    }

    /**
     * Builds the composer from the given intent, types the text, submits, then idles so the reply
     * and any finish or result are done before the caller inspects the returned activity.
     */
    private static Activity send(Intent intent, String content) {
        Activity add = Robolectric.buildActivity(AddFeedbackActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.et_feedback_content)).setText(content);
        add.findViewById(R.id.btn_feedback_submit).performClick();
        idle();
        return add;
    }

    @Test
    public void topicsTypesNewFeedbackAndThreadReloadedAfterANewMessage() {
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        idle();
        assertEquals("Heater stops at night", row(feedback, R.id.lv_feedback_talks, 0));

        feedback.findViewById(R.id.btn_add_feedback).performClick();
        // getNextStartedActivity only pops the recorded intent; the test builds the next activity
        // from it by hand.
        Intent toTypes = shadowOf(feedback).getNextStartedActivity();
        assertEquals(ChooseFeedbackTypeActivity.class.getName(), toTypes.getComponent().getClassName());
        Activity types = Robolectric.buildActivity(ChooseFeedbackTypeActivity.class, toTypes).setup().get();
        idle();
        // Three types are listed; tapping row 0 starts nothing, while row 1 starts the composer
        // with hdId "app".
        assertEquals(3, rows(types, R.id.lv_feedback_types));
        click(types, R.id.lv_feedback_types, 0);
        assertEquals(null, shadowOf(types).getNextStartedActivity());
        click(types, R.id.lv_feedback_types, 1);
        Intent toAdd = shadowOf(types).getNextStartedActivity();
        assertEquals("app", toAdd.getStringExtra("hdId"));

        Activity add = send(toAdd, "The app forgets my login");
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        Intent toThread = shadowOf(add).getNextStartedActivity();
        assertEquals(FeedbackListActivity.class.getName(), toThread.getComponent().getClassName());
        // A send reached from the type page opens the new thread and finishes the composer.
        assertTrue(add.isFinishing());

        Activity thread = Robolectric.buildActivity(FeedbackListActivity.class, toThread).setup().get();
        idle();
        // The new thread holds just the message that was sent.
        assertEquals(1, rows(thread, R.id.lv_feedback_msgs));
        assertEquals("The app forgets my login", row(thread, R.id.lv_feedback_msgs, 0));

        thread.findViewById(R.id.btn_add_feedback).performClick();
        Intent toAddMore = shadowOf(thread).getNextStartedActivity();
        // A send started from the thread ends with RESULT_OK instead of opening a thread; the two
        // activities are built separately, so the result is passed back with receiveResult.
        Activity addMore = send(toAddMore, "Still happens");
        assertEquals(Activity.RESULT_OK, shadowOf(addMore).getResultCode());
        shadowOf(thread).receiveResult(toAddMore, Activity.RESULT_OK, shadowOf(addMore).getResultIntent());
        idle();
        assertEquals(Arrays.asList("The app forgets my login", "Still happens"),
                Arrays.asList(row(thread, R.id.lv_feedback_msgs, 0), row(thread, R.id.lv_feedback_msgs, 1)));

        // The new topic shows in the list once the type page's flow comes back.
        shadowOf(feedback).receiveResult(toTypes, Activity.RESULT_CANCELED, null);
        idle();
        // The new topic sits at position 1, after the fixture topic at position 0.
        assertEquals("The app forgets my login", row(feedback, R.id.lv_feedback_talks, 1));
    }

    @Test
    public void emptyAndOverlongTextsAreRefusedAndA300CharTextIsSent() {
        // The extras match a composer opened from a thread for a device, with hdId "dev1" and
        // hdType 2.
        Intent intent = new Intent().putExtra("extra_from", "from_feedback_list")
                .putExtra("hdId", "dev1").putExtra("hdType", 2);
        // Empty content only shows a toast.
        Activity add = send(intent, "");
        assertEquals("Please enter your feedback", ShadowToast.getTextOfLatestToast());
        // 301 characters is one over the limit.
        char[] text = new char[301];
        Arrays.fill(text, 'a');
        ((EditText) add.findViewById(R.id.et_feedback_content)).setText(new String(text));
        add.findViewById(R.id.btn_feedback_submit).performClick();
        idle();
        assertEquals("The feedback is longer than 300 characters", ShadowToast.getTextOfLatestToast());
        // The count is still one, so neither the empty text nor the 301-character text reached the
        // store.
        assertEquals(1, CloudServer.store().getJSONArray("feedbackMessages").size());

        ((EditText) add.findViewById(R.id.et_feedback_content)).setText(new String(text, 0, 300));
        // Exactly 300 characters is accepted: the count goes from 1 to 2 and the composer
        // finishes.
        add.findViewById(R.id.btn_feedback_submit).performClick();
        idle();
        assertEquals(2, CloudServer.store().getJSONArray("feedbackMessages").size());
        assertTrue(add.isFinishing());
    }

    @Test
    public void aFailingTopicListShowsTheCloudMessage() {
        // An "errors" entry keyed by the request name makes that call fail, and the activity shows
        // its msg as a toast.
        CloudServer.store().put("errors", com.alibaba.fastjson.JSON.parseObject(
                "{\"tuya.ia.feedback.talk.list\": {\"code\": \"E1\", \"msg\": \"Service busy\"}}"));
        Robolectric.buildActivity(FeedbackActivity.class).setup();
        idle();
        assertEquals("Service busy", ShadowToast.getTextOfLatestToast());
    }
}
