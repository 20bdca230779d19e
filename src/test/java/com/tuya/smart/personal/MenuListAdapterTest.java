/*
 * Checks how MenuListAdapter renders MenuBean entries as rows. A seven-entry menu is parsed with
 * fastjson, which accepts the single-quoted JSON. Each position's view is built without a recycled
 * view, and row visibility, texts, compound drawables and switch state are read back.
 */
package com.tuya.smart.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.personal.base.adapter.MenuListAdapter;
import com.tuya.smart.uispecs.component.SwitchButton;
import com.tuyasmart.stencil.bean.MenuBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MenuListAdapterTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void dividersIconsBadgesSwitchesAndRedDots() {
        // The entries are, in order: a divider, a full row with icon, uri, tag and red dot, a
        // text-only row, a switch in mode 1, a switch in mode 2, an image-menu entry, and a
        // closing divider.
        ArrayList<MenuBean> menu = new ArrayList<>(JSON.parseArray("["
                + "{'divider': true},"
                + "{'title': 'Orders', 'icon': 'personal_menu_order', 'uri': 'orderManager', 'tag': 'new', 'needShowRedDot': true},"
                + "{'title': 'Plain', 'subTitle': 'text only'},"
                + "{'title': 'Push', 'tag': 'messageToggle', 'switchMode': 1},"
                + "{'title': 'Mail', 'switchMode': 2},"
                + "{'title': 'Banner', 'data': {'imageMenu': 'banner'}},"
                + "{'divider': true}]", MenuBean.class));
        // The icon resource id is set in code, since the parsed JSON carries only the icon name.
        menu.get(1).setIconResId(R.drawable.personal_menu_order);
        MenuListAdapter adapter = new MenuListAdapter(activity);
        adapter.setData(menu);
        FrameLayout parent = new FrameLayout(activity);
        View[] rows = new View[menu.size()];
        for (int i = 0; i < rows.length; i++) {
            // Passing a null convertView makes every position inflate a fresh row, so no view
            // state carries from one position to the next.
            rows[i] = adapter.getView(i, null, parent);
        }

        // A divider entry shows only the divider layout and hides both the row body and the end
        // divider.
        assertTrue(shown(rows[0], R.id.menu_list_divider_layout));
        assertFalse(shown(rows[0], R.id.menu_list_layout));
        assertFalse(shown(rows[0], R.id.menu_list_divider_end));

        TextView orders = rows[1].findViewById(R.id.menu_list_sub_title);
        assertEquals("Orders", ((TextView) rows[1].findViewById(R.id.menu_list_title)).getText().toString());
        assertTrue(shown(rows[1], R.id.iv_menu_list_item_image));
        assertTrue(shown(rows[1], R.id.iv_red_dot));
        // Index 0 is the left drawable and index 2 the right; the Orders row has both.
        assertNotNull(orders.getCompoundDrawables()[0]);
        assertNotNull(orders.getCompoundDrawables()[2]);

        TextView plain = rows[2].findViewById(R.id.menu_list_sub_title);
        assertEquals("text only", plain.getText().toString());
        // Unlike Orders, the text-only row has no right drawable, no image and no red dot.
        assertNull(plain.getCompoundDrawables()[2]);
        assertFalse(shown(rows[2], R.id.iv_menu_list_item_image));
        assertFalse(shown(rows[2], R.id.iv_red_dot));

        SwitchButton on = rows[3].findViewById(R.id.sb_subtitle);
        // switchMode 1 gives a visible, checked switch whose tag is the bean's tag, and the
        // subtitle text is hidden in its place.
        assertTrue(on.getVisibility() == View.VISIBLE && on.isChecked());
        assertEquals("messageToggle", on.getTag());
        assertFalse(shown(rows[3], R.id.menu_list_sub_title));
        SwitchButton off = rows[4].findViewById(R.id.sb_subtitle);
        // switchMode 2 gives a visible switch that is not checked.
        assertTrue(off.getVisibility() == View.VISIBLE && !off.isChecked());

        // An entry with data.imageMenu shows the start divider and hides the normal row body.
        assertTrue(shown(rows[5], R.id.menu_list_divider_start));
        assertFalse(shown(rows[5], R.id.menu_list_layout));

        assertTrue(shown(rows[6], R.id.menu_list_divider_layout));
    }
}
