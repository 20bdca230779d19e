/*
 * Drives the third-party pay flow in Robolectric against the file-backed CloudServer. Each test
 * opens the recharge page through the router the way the app does, picks a specification and a pay
 * type, and then checks three things: the order the page books in the cloud store, the toasts it
 * shows, and the pages it starts or finishes. Main-looper work, including cloud replies, only runs
 * when a test idles the looper. For that reason every step that talks to the cloud is followed by
 * idle() before its result is asserted.
 */
package com.tuya.smart.thirdpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tuya.smart.personal.wxapi.WXPayEntryActivity;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.thirdpay.activity.PaySuccessActivity;
import com.tuya.smart.thirdpay.activity.RechargeActivity;
import com.tuya.smart.thirdpay.bean.ServiceSpecificationBean;
import com.tuyasmart.stencil.event.type.DevControlPanelEventModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cloud.CloudServer;
import unnamed.ThirdPayPresenter;
import unnamed.UrlRouter;

@RunWith(RobolectricTestRunner.class)
public class PayFlowTest {

    /**
     * Plain launched activity that acts as the router's caller, so the intent the route starts can
     * be read back from it.
     */
    private Activity home;

    @Before
    public void setUp() {
        // The property is set before CloudServer.reset() so each test starts from the
        // pay-cloud.json data, even after another test removed specifications or booked orders.
        System.setProperty("cloud.data", new File("src/test/resources/pay-cloud.json").getAbsolutePath());
        CloudServer.reset();
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the pay page the way the app does: route "ty_third_pay" with the device's id and name. */
    private RechargeActivity openPayPage() {
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", "dev1");
        bundle.putString("deviceName", "Living room AC");
        assertTrue(UrlRouter.open(UrlRouter.makeBuilder(home, "ty_third_pay").putExtras(bundle)));
        // The router only records the start on home; the test builds the page from that intent
        // itself, so the extras take the same path as in the app.
        Intent intent = shadowOf(home).getNextStartedActivity();
        RechargeActivity page = Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
        // Lets the page's cloud replies, such as its specification list, arrive before callers
        // read the lists.
        idle();
        return page;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The Alipay task runs on a background thread; waits for the re-query's outcome on the main looper. */
    private static void idleUntilToast() throws InterruptedException {
        // Polls at most 200 times with 10 ms sleeps, about two seconds, and stops at the first
        // toast; if none comes the loop just ends and the caller's assertion fails. Each pass
        // idles, so a result the background thread posted to the main looper gets run.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            idle();
        }
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static boolean checked(ListView list, int position) {
        // getView with a null convert view binds a fresh row from the adapter's current data, so
        // the check reflects the model even for rows not laid out on screen.
        return ((CheckBox) list.getAdapter().getView(position, null, list).findViewById(R.id.iv_choose)).isChecked();
    }

    private static JSONObject onlyOrder() {
        // Asserting exactly one order first makes a duplicate booking from one tap fail here
        // rather than returning the wrong order.
        assertEquals(1, CloudServer.store().getJSONArray("orders").size());
        return CloudServer.store().getJSONArray("orders").getJSONObject(0);
    }

    private static void pay(RechargeActivity page) {
        // The idle after the click lets the order request's reply and the next step run before
        // anything is asserted.
        page.findViewById(R.id.tv_pay).performClick();
        idle();
    }

    @Test
    public void payPageShowsDeviceAndSpecificationsAndTakesChoices() {
        RechargeActivity page = openPayPage();
        assertEquals("Living room AC", text(page, R.id.tv_device_name));
        ListView specs = page.findViewById(R.id.lv_service);
        assertEquals(2, specs.getAdapter().getCount());
        assertEquals("180元/7days", ((TextView) specs.getAdapter().getView(1, null, specs).findViewById(R.id.tv_service_name)).getText().toString());
        // pay-cloud.json gives two specifications; the first is checked on load, so the amount
        // starts at its price, 30.
        assertTrue(checked(specs, 0));
        assertEquals("¥ 30", text(page, R.id.tv_service_amount));

        // Picking the second row moves the single check to it and shows its price, 180, as the
        // amount.
        specs.performItemClick(null, 1, 1);
        assertEquals("¥ 180", text(page, R.id.tv_service_amount));
        assertFalse(checked(specs, 0));
        assertTrue(checked(specs, 1));

        ListView payTypes = page.findViewById(R.id.lv_pay_type);
        // Pay types start with the first checked and likewise allow only one choice.
        assertTrue(checked(payTypes, 0));
        payTypes.performItemClick(null, 1, 1);
        assertFalse(checked(payTypes, 0));
        assertTrue(checked(payTypes, 1));
    }

    @Test
    public void alipayLeavesTheBookedOrderUnpaidAndShowsTheFailureTip() throws InterruptedException {
        RechargeActivity page = openPayPage();
        ((ListView) page.findViewById(R.id.lv_service)).performItemClick(null, 1, 1);
        // With the second specification and the default first pay type, the booked order carries
        // s2 and alipay and stays unpaid.
        pay(page);
        JSONObject order = onlyOrder();
        assertEquals("unpaid", order.getString("orderStatus"));
        assertEquals("dev1", order.getString("deviceId"));
        assertEquals("s2", order.getString("specificationId"));
        assertEquals("alipay", order.getString("paidProvider"));
        // Alipay runs off the main thread, so a plain idle would miss the re-query's failure
        // toast.
        idleUntilToast();
        assertEquals(page.getString(R.string.meibo_pay_failure), ShadowToast.getTextOfLatestToast());
        // A failed payment keeps the page open for another try.
        assertFalse(page.isFinishing());
    }

    @Test
    public void wechatReturnRequeriesTheOrder() {
        RechargeActivity page = openPayPage();
        ((ListView) page.findViewById(R.id.lv_pay_type)).performItemClick(null, 1, 1);
        pay(page);
        // Choosing the second pay type books with wechat_pay, and there is no toast yet because
        // the outcome only comes back when WeChat returns.
        assertEquals("wechat_pay", onlyOrder().getString("paidProvider"));
        assertNull(ShadowToast.getTextOfLatestToast());

        // The WeChat return route re-queries the order; it is still unpaid in the store, so the
        // failure toast shows.
        UrlRouter.open(UrlRouter.makeBuilder(RuntimeEnvironment.getApplication(), "thirdpay_wechat_back"));
        idle();
        assertEquals(page.getString(R.string.meibo_pay_failure), ShadowToast.getTextOfLatestToast());

        // Marking the stored order paid makes the next re-query succeed.
        onlyOrder().put("orderStatus", "paid");
        // WeChat's reply as the SDK's channel writes it: the pay response, sender, checksum and token.
        MMessageActV2.Args reply = new MMessageActV2.Args();
        reply.targetPkgName = page.getPackageName();
        reply.targetClassName = WXPayEntryActivity.class.getName();
        reply.bundle = new Bundle();
        new PayResp().toBundle(reply.bundle);
        reply.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // The reply is sent from a context that reports WeChat's package name, so the message's
        // sender is WeChat.
        assertTrue(MMessageActV2.send(new ContextWrapper(page) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, reply));
        // send only starts the entry activity on page; the test builds it from that intent so the
        // entry handles the reply bundle.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // The entry page finishes as soon as it has handled the reply.
        assertTrue(entry.isFinishing());
        idle();
        // With the order now paid, the page opens the success page for the same device and closes
        // itself.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("dev1", next.getStringExtra("deviceId"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void submitNeedsASpecificationAndAPayType() {
        // Without specifications in the store the page has none to pick, so tapping pay shows the
        // no-service tip.
        CloudServer.store().remove("specifications");
        RechargeActivity page = openPayPage();
        pay(page);
        assertEquals(page.getString(R.string.meibo_no_service_tip), ShadowToast.getTextOfLatestToast());

        // A second presenter on the same page is driven directly to reach the pay-type check,
        // which the page's own list otherwise fills with its default choice.
        ThirdPayPresenter presenter = new ThirdPayPresenter(page, page);
        // Lets the new presenter's start-up work finish before its state is set.
        idle();
        ServiceSpecificationBean spec = new ServiceSpecificationBean();
        spec.setCheckStatus(true);
        spec.setPricingCycle("day");
        spec.setUnitPrice("30");
        presenter.setServiceSpec(spec);
        // A checked spec with a null provider isolates the second rule: a pay type is needed too.
        presenter.setPaidProvider(null);
        presenter.submitOrder();
        presenter.onDestroy();
        assertEquals(page.getString(R.string.meibo_no_pay_type_tip), ShadowToast.getTextOfLatestToast());
        // No orders array exists at all, so neither rejected submit reached the cloud.
        assertNull(CloudServer.store().getJSONArray("orders"));
    }

    /**
     * Event-bus subscriber that keeps the gateway id of the last panel event it receives.
     */
    public static class PanelEvents {
        String devId;

        public void onEvent(DevControlPanelEventModel event) {
            devId = event.getGwId();
        }
    }

    @Test
    public void paySuccessOpensThePanelAndClosesThePayPage() {
        RechargeActivity page = openPayPage();
        Intent intent = new Intent(page, PaySuccessActivity.class).putExtra("deviceId", "dev1");
        PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class, intent).setup().get();
        PanelEvents events = new PanelEvents();
        // Registered only around the click and dropped in finally, so it cannot catch events from
        // other tests even when the click throws.
        TuyaSdk.getEventBus().register(events);
        try {
            // The experience button posts the panel event for the device in the intent and closes
            // both the success page and the pay page.
            success.findViewById(R.id.tv_experience).performClick();
        } finally {
            TuyaSdk.getEventBus().unregister(events);
        }
        assertEquals("dev1", events.devId);
        assertTrue(page.isFinishing());
        assertTrue(success.isFinishing());
    }
}
