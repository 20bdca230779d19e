/*
 * Launches whatever activity the manifest marks as launcher, with the test Application Robolectric
 * picks, and records what it shows. The activity runs to resumed, and the main looper is drained
 * so posted work finishes before anything is read. Visible texts are then printed depth-first from
 * the decor view, and the view is drawn into a bitmap saved as a PNG. NATIVE graphics mode makes
 * drawing produce real pixels instead of an empty image.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user would: the Application, then the manifest's LAUNCHER activity run to
 * resumed; prints every visible text and writes target/screenshots/<Activity>.png.
 * mvn -q -B test -Dtest=LaunchAppTest -Dcloud.data=<file> (default: examples/cloud-data.json)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchAppTest {
    @BeforeClass
    public static void cloudData() {
        // A value given on the command line wins; the example file is used only when none was set.
        if (System.getProperty("cloud.data") == null) {
            System.setProperty("cloud.data", new File("examples/cloud-data.json").getAbsolutePath());
        }
    }

    @Test
    public void launch() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        assertNotNull("no LAUNCHER activity in the manifest", launch);
        Class<? extends Activity> cls =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(cls, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = a.getWindow().getDecorView();
        System.out.println("cloud data: " + System.getProperty("cloud.data"));
        System.out.println("launched " + cls.getName() + " " + root.getWidth() + "x" + root.getHeight());
        dump(root);
        // createBitmap throws for a zero width or height, so a decor view that laid out to nothing
        // fails here.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File dir = new File("target/screenshots");
        // The return value is ignored, because mkdirs also returns false when the folder already
        // exists.
        dir.mkdirs();
        File png = new File(dir, cls.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect; compress returns false if
            // the image could not be written.
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("screenshot: " + png.getAbsolutePath() + " (" + png.length() + " bytes)");
        assertTrue(png.length() > 0);
    }

    private static void dump(View v) {
        // Visibility is checked on each TextView alone, and groups are walked whatever their
        // visibility. A visible TextView inside a hidden group is still printed, and buttons and
        // edit fields count as TextViews.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) System.out.println("text: " + t);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i));
        }
    }
}
