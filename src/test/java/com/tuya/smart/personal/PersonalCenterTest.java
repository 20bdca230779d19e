package com.tuya.smart.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.tuya.smart.personal.base.activity.FeedbackActivity;
import com.tuya.smart.personal.base.activity.message.MessageActivity;
import com.tuya.smart.personal.base.activity.order.OrderManagerActivity;
import com.tuya.smart.personal.base.fragment.PersonalCenterFragment;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.SwitchButton;
import com.tuyasmart.stencil.bean.MenuBean;
import com.tuyasmart.stencil.event.type.PersonalInfoEventModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import cloud.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {
    private AppCompatActivity activity;
    private ListView menu;

    @Before
    public void setUp() {
        System.setProperty("cloud.data", new File("src/test/resources/personal-center-cloud.json").getAbsolutePath());
        CloudServer.reset();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(activity);
        }
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new PersonalCenterFragment()).commitNow();
        idle();
        menu = activity.findViewById(R.id.lv_menu);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MenuBean row(int position) {
        return (MenuBean) menu.getAdapter().getItem(position);
    }

    private Intent tap(int position) {
        menu.performItemClick(null, position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    private SwitchButton messageSwitch() {
        return menu.getAdapter().getView(3, null, menu).findViewById(R.id.sb_subtitle);
    }

    @Test
    public void menuFromTheDataAndWhatEachTapOpens() {
        assertEquals("Ann", ((TextView) activity.findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals("ann@example.com", ((TextView) activity.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals(11, menu.getAdapter().getCount());
        assertEquals("https://help.example.com/faq", row(6).getUri());
        assertTrue(messageSwitch().isChecked());

        assertEquals(OrderManagerActivity.class.getName(), tap(1).getComponent().getClassName());
        assertEquals(MessageActivity.class.getName(), tap(2).getComponent().getClassName());
        assertFalse(row(2).isNeedShowRedDot());
        assertEquals(FeedbackActivity.class.getName(), tap(5).getComponent().getClassName());
        Intent faq = tap(6);
        assertEquals("https://help.example.com/faq", faq.getDataString());
        assertEquals("FAQ", faq.getStringExtra("Title"));
        assertEquals(OrderManagerActivity.class.getName(), tap(7).getComponent().getClassName());
        Intent dial = tap(8);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:555-0100", dial.getDataString());
        tap(0);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void messageSwitchIsKeptInTheCloudAndTurnsBackWhenThatFails() {
        messageSwitch().setChecked(false);
        idle();
        assertEquals(false, CloudServer.store().get("tuya.ia.message.toggle"));
        assertFalse(messageSwitch().isChecked());

        CloudServer.store().put("errors", com.alibaba.fastjson.JSON.parseObject(
                "{\"tuya.ia.message.toggle.set\": {\"code\": \"E1\", \"msg\": \"busy\"}}"));
        messageSwitch().setChecked(true);
        idle();
        assertFalse(messageSwitch().isChecked());
    }

    @Test
    public void profileEventShowsTheNewNameAndHeaderAndSettingsOpenTheirPages() {
        CloudServer.store().getJSONObject("user").put("nickName", "Annie");
        TuyaSdk.getEventBus().post(new PersonalInfoEventModel());
        assertEquals("Annie", ((TextView) activity.findViewById(R.id.tv_nick_name)).getText().toString());

        activity.findViewById(R.id.ll_personal_info).performClick();
        assertEquals("com.tuya.smart.personal.base.activity.PersonalInfoActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_settings).performClick();
        assertEquals("com.tuya.smart.personal.base.activity.SettingActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
