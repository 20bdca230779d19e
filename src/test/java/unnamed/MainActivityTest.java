/*
 * Checks the launcher's bottom tabs against examples/cloud-data.json: their text, which one is
 * selected, which fragment is attached under each tag, and the icon colour for each state. After a
 * tap, the pending fragment transaction is run so the home fragment is gone and the personal one
 * is in place.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.TextView;

import com.tuya.smart.personal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import cloud.CloudServer;

/** The launcher's tabs take their titles and icons from TabConfigManager; a tap switches tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsShowConfiguredTitlesAndIconsAndSwitch() {
        // No @Before exists here, so the data file is set and the store reset inside the test.
        System.setProperty("cloud.data", new File("examples/cloud-data.json").getAbsolutePath());
        CloudServer.reset();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView home = activity.findViewById(R.id.tab_home);
        TextView personal = activity.findViewById(R.id.tab_personal);
        assertEquals(activity.getString(R.string.tab_home), home.getText().toString());
        assertEquals(activity.getString(R.string.tab_personal), personal.getText().toString());
        assertTrue(home.isSelected());
        assertFalse(personal.isSelected());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_HOME));
        // Each tab has its own colour pair: home is FF6D00 when selected and 9E9E9E when not, and
        // personal is 1E88E5 and BDBDBD.
        assertEquals(0xFFBDBDBD, color(personal));
        assertEquals(0xFFFF6D00, color(home));

        personal.performClick();
        // Fragment commits are queued, so they are run now before the fragment tags are checked.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(personal.isSelected());
        assertFalse(home.isSelected());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_PERSONAL));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_HOME));
        assertEquals(0xFF1E88E5, color(personal));
        assertEquals(0xFF9E9E9E, color(home));
    }

    /** The colour of the tab icon's shape for the tab's current state. */
    private static int color(TextView tab) {
        // Index 1 is the top compound drawable. getCurrent picks the shape matching the tab's
        // state, which follows isSelected, and the casts fail if the icon is not a state list of
        // shapes.
        StateListDrawable icon = (StateListDrawable) tab.getCompoundDrawables()[1];
        return ((GradientDrawable) icon.getCurrent()).getColor().getDefaultColor();
    }
}
