package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.tuyaconfig.base.view.IECBindView;
import com.tuyasmart.stencil.base.activity.BrowserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Proxy;
import java.time.Duration;

import cloud.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class EcBindTest {
    private Activity activity;
    private ECBindPresenter presenter;
    private final StringBuilder pages = new StringBuilder();
    private String renamed;

    @Before
    public void setUp() {
        System.setProperty("cloud.data", new File("src/test/resources/config-cloud.json").getAbsolutePath());
        CloudServer.reset();
        ServiceManager.getInstance().registerService(AbsFamilyService.class.getName(), new AbsFamilyService() {
            @Override
            public long getCurrentHomeId() {
                return 7;
            }
        });
    }

    @After
    public void tearDown() {
        presenter.onDestroy();
    }

    private void start(int mode) {
        Intent intent = new Intent().putExtra("config_mode", mode).putExtra("config_ssid", "home").putExtra("config_password", "pw");
        activity = Robolectric.buildActivity(Activity.class, intent).setup().get();
        // The view records each page call by name (with its text argument); finishActivity finishes.
        IECBindView view = (IECBindView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{IECBindView.class}, (proxy, method, args) -> {
            if (method.getName().equals("finishActivity")) {
                activity.finish();
            } else if (!method.getName().equals("setConnectProgress")) {
                pages.append(method.getName()).append(args != null ? ":" + args[0] : "").append(' ');
            }
            return null;
        });
        presenter = new ECBindPresenter(activity, view);
        presenter.start();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void ezSetUpFindsBindsAndActivatesTheDeviceThenRenamesIt() {
        start(1);
        assertEquals("hideSubPage showConnectPage ", pages.toString());
        idleFor(3);
        assertEquals("hideSubPage showConnectPage showDeviceFindTip:d_ez setAddDeviceName:Lamp showBindDeviceSuccessTip showConfigSuccessTip ", pages.toString());
        idleFor(1);
        assertTrue(pages.toString().contains("showSuccessPage:"));
        assertEquals("d_ez", presenter.getFoundDeviceId());

        presenter.renameDevice2(presenter.getFoundDeviceId(), "Lamp", name -> renamed = name);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("Desk lamp");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Desk lamp", TuyaHomeSdk.getDataInstance().getDeviceBean("d_ez").getName());
        assertEquals("Desk lamp", renamed);
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tokenFailureShowsNetworkPageInEzAndFailsApWithoutToken() {
        CloudServer.store().put("errors", JSON.parseObject("{'tuya.m.device.token.create':{code:'NET',msg:'offline'}}"));
        start(1);
        assertEquals("hideSubPage showNetWorkFailurePage ", pages.toString());
        presenter.onDestroy();

        pages.setLength(0);
        start(0);
        idleFor(100);
        assertEquals("hideMainPage showSubPage showFailurePage ", pages.toString());
    }

    @Test
    public void ezDeviceErrorReturnsToTheCallerForAp() {
        CloudServer.store().getJSONArray("pairingDevices").getJSONObject(0).put("errorCode", "E9");
        start(1);
        idleFor(2);
        assertEquals(1016, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("from_ez_failure", false));
        assertEquals("home", shadowOf(activity).getResultIntent().getStringExtra("config_ssid"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksWhileRunningAndHelpAndLongNamesAreHandled() {
        start(1);
        presenter.handleBack();
        assertFalse(activity.isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        presenter.openHelpPage();
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("https://help.example/app/help", help.getStringExtra("Uri"));

        presenter.renameDevice2("d_ez", "Lamp", name -> renamed = name);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("a name that is far too long");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("The name is too long", ShadowToast.getTextOfLatestToast());
        assertEquals(null, renamed);
    }
}
