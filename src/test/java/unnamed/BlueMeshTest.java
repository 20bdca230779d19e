/*
 * Tests the mesh helper and presenter against config-cloud.json. The test class is itself the
 * callback for adding both sub-devices and groups. It writes each answer into one log string that
 * the assertions compare whole.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.tuya.smart.android.blemesh.BlueMeshRadio;
import com.tuya.smart.common.BlueMeshPresenter;
import com.tuya.smart.sdk.api.bluemesh.IAddGroupCallback;
import com.tuya.smart.sdk.api.bluemesh.IAddSubDevCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

import cloud.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class BlueMeshTest implements IAddSubDevCallback, IAddGroupCallback {
    /**
     * Callback log in which each answer adds one word and a trailing space.
     */
    private final StringBuilder answers = new StringBuilder();

    @Before
    public void setUp() {
        System.setProperty("cloud.data", new File("src/test/resources/config-cloud.json").getAbsolutePath());
        CloudServer.reset();
    }

    private void idle() {
        // One second of looper time, enough in this data for a reply or for a timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void meshServiceIsHandedOutAndStopsItsSearch() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Getting the view manager starts a mesh search, which stopMeshSearch ends.
        assertNotNull(BlueMeshHelper.getBlueMeshViewManager(activity));
        assertTrue(BlueMeshRadio.isSearching());
        BlueMeshHelper.stopMeshSearch();
        assertFalse(BlueMeshRadio.isSearching());
    }

    @Test
    public void subDeviceJoinsTheMeshAndAGroupIsMadeOfIt() {
        BlueMeshPresenter mesh = new BlueMeshPresenter("mesh1");
        mesh.addSubDev("code", "AA:01", "", "meshName", "meshPwd", this);
        idle();
        // The first success is the device id m1, logged with the dev: prefix.
        assertEquals("dev:m1 ", answers.toString());
        DeviceBean device = mesh.getMeshSubDevList().get(0);
        assertEquals("Bulb", device.getName());
        // Looking up by the device's node id returns the same bean as the list.
        assertEquals(device, mesh.getMeshSubDevBeanByNodeId(device.getNodeId()));
        assertTrue(mesh.isCloudOnline());

        mesh.addGroup("g1", "Lights", "m1", this);
        idle();
        // A group built from m1 logs its id with group: because the log is no longer empty.
        assertTrue(answers.toString().startsWith("dev:m1 group:"));

        // Clearing the log makes the next success count as a device again.
        answers.setLength(0);
        mesh.addSubDev("code", "BB:02", "", "meshName", "meshPwd", this);
        mesh.addGroup("g2", "Other", "absent", this);
        idle();
        // An unknown MAC and a group naming an absent device both time out, and the failed device
        // is not added to the list.
        assertEquals("error:TIMEOUT error:TIMEOUT ", answers.toString());
        assertEquals(1, mesh.getMeshSubDevList().size());
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        answers.append("error:").append(errorCode).append(' ');
    }

    @Override
    public void onSuccess(String id) {
        // The prefix depends only on whether the log is empty, so only the first success after a
        // clear is logged as dev:.
        answers.append(answers.length() == 0 ? "dev:" : "group:").append(id).append(' ');
    }
}
