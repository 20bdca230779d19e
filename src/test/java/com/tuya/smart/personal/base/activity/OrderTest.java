/*
 * Tests the order list and the order detail screens against the cloud fixture. Stored orders are
 * edited in place before an activity loads them, so one fixture gives paid, cancelled, refunded
 * and unpaid cases. openDetail builds the list, taps a row, and builds the detail from the intent
 * the tap started. time formats millis with the pattern the detail is expected to use, in the
 * default time zone on both sides.
 */
package com.tuya.smart.personal.base.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.personal.R;
import com.tuya.smart.personal.base.activity.order.OrderDetailActivity;
import com.tuya.smart.personal.base.activity.order.OrderManagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import cloud.CloudServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Before
    public void setUp() {
        System.setProperty("cloud.data", new File("src/test/resources/personal-cloud.json").getAbsolutePath());
        CloudServer.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date(millis));
    }

    private OrderDetailActivity openDetail(int position) {
        OrderManagerActivity list = Robolectric.buildActivity(OrderManagerActivity.class).setup().get();
        idle();
        ListView listView = list.findViewById(R.id.lv_orders);
        // The click runs the list's item listener, which records the detail intent and does not
        // start it.
        listView.performItemClick(null, position, position);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        idle();
        return detail;
    }

    @Test
    public void listsOrdersAndTapOpensPaidDetail() {
        // The first order is changed before the list is built, so it loads as paid with a paid
        // time.
        JSONObject paid = CloudServer.store().getJSONArray("orders").getJSONObject(0);
        paid.put("orderStatus", "paid");
        paid.put("gmtOrderPaid", 1767229200000L);
        OrderManagerActivity list = Robolectric.buildActivity(OrderManagerActivity.class).setup().get();
        idle();
        ListView listView = list.findViewById(R.id.lv_orders);
        assertEquals(2, listView.getAdapter().getCount());
        // A null convertView builds the row for the second order, which is shown as cancelled.
        View row = listView.getAdapter().getView(1, null, listView);
        assertEquals("订单号：o2", text(row, R.id.tv_order_id));
        assertEquals("已取消", text(row, R.id.tv_order_status));
        assertEquals("Aircon B 7 days", text(row, R.id.tv_device_name));
        // Amounts show with a ¥ prefix, as 30 here and 12.5 in the detail.
        assertEquals("¥30", text(row, R.id.tv_order_value));
        CloudServer.store().getJSONArray("orders").getJSONObject(1).put("orderStatus", "refunded");
        // A store change takes effect only once a new list activity loads it.
        list.finish();
        list = Robolectric.buildActivity(OrderManagerActivity.class).setup().get();
        idle();
        listView = list.findViewById(R.id.lv_orders);
        row = listView.getAdapter().getView(0, null, listView);
        assertEquals("已付款", text(row, R.id.tv_order_status));
        // The paid row is reused as convertView for the refunded order, and the status becomes
        // empty, so binding replaces the old status text rather than keeping it.
        assertEquals("", text(listView.getAdapter().getView(1, row, listView), R.id.tv_order_status));

        // openDetail builds a new list from the store, where o1 is still paid.
        OrderDetailActivity detail = openDetail(0);
        View root = detail.getWindow().getDecorView();
        assertEquals("订单号：o1", text(root, R.id.tv_order_id));
        assertEquals("已付款", text(root, R.id.tv_order_status));
        assertEquals("支付时间", text(root, R.id.tv_time_name));
        // A paid order labels the time as a pay time and shows gmtOrderPaid.
        assertEquals(time(1767229200000L), text(root, R.id.tv_pay_time));
        assertEquals("¥12.5", text(root, R.id.tv_order_value));
        assertEquals("支付宝", text(root, R.id.tv_pay_type));
        assertEquals("Aircon A", text(root, R.id.tv_device_name));
        assertEquals("d1", text(root, R.id.tv_device_id));
    }

    @Test
    public void unpaidOrderShowsCreateTime() {
        // The store is unchanged here, so order 0 is unpaid.
        View root = openDetail(0).getWindow().getDecorView();
        assertEquals("未付款", text(root, R.id.tv_order_status));
        assertEquals("下单时间", text(root, R.id.tv_time_name));
        // An unpaid order uses the order-time label; this value is 3,600,000 ms earlier than the
        // paid time used in the other test.
        assertEquals(time(1767225600000L), text(root, R.id.tv_pay_time));
    }

    @Test
    public void failedListShowsTheCloudMessage() {
        CloudServer.store().put("errors", JSON.parseObject(
                "{\"tuya.ia.order.listorder\": {\"code\": \"E2\", \"msg\": \"list down\"}}"));
        OrderManagerActivity list = Robolectric.buildActivity(OrderManagerActivity.class).setup().get();
        idle();
        assertEquals("list down", ShadowToast.getTextOfLatestToast());
        // After the failure the adapter holds no rows.
        assertEquals(0, ((ListView) list.findViewById(R.id.lv_orders)).getAdapter().getCount());
    }
}
