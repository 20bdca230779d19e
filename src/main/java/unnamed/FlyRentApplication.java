/*
 * Runs once at process start and wires up the app before any screen opens. It sets the context
 * holder, then the routes to module apps, the SDK and constants, and the service implementations
 * keyed by their abstract class names. After that come the network with the app id and ttid,
 * session tracking, activity lifecycle callbacks, the crash and config pipelines, and finally the
 * push, payment and mesh entries. Modules reach each other through these UrlRouter routes and
 * ServiceManager names.
 */
package unnamed;

import android.app.Application;

import com.tuya.smart.personal.PersonalApp;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.common.MeshSubDevDao;
import com.tuya.smart.commonbiz.api.AbsDeviceService;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.service.DeviceServiceImpl;
import com.tuya.smart.crashcaught.CrashCaughtPipleLine;
import com.tuya.smart.family.api.AbsFamilyBusinessService;
import com.tuya.smart.family.service.FamilyBusinessServiceImpl;
import com.tuya.smart.family.service.FamilyServiceImpl;
import com.tuya.smart.fcmpush.FcmApp;
import com.tuya.smart.homepage.api.AbsHomepageService;
import com.tuya.smart.homepage.service.HomepageServiceImpl;
import com.tuya.smart.mesh.BlueMeshService;
import com.tuya.smart.panelcaller.api.AbsPanelCallerService;
import com.tuya.smart.panelcaller.service.PanelCallerServiceImpl;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.thirdpay.ThirdPayApp;
import com.tuya.smart.tuyaconfig.base.TuyaConfigSyncPipeLine;
import com.tuyasmart.stencil.app.Constant;

/**
 * The app's start: sets the app context and registers what the modules need.
 */
public class FlyRentApplication extends Application {
    /** The route that registers (action "register") or unregisters this device for push. */
    public static final String ROUTE_PUSH = "fcm_push";
    private static final String APP_ID = "flyrent";
    private static final String TTID = "android";

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, before the SDK, services and network start.
        AppContextProvider.init(this);
        UrlRouter.register("feedback", new PersonalApp());
        TuyaSdk.init(this);
        Constant.init(this);
        // Each service is keyed by its abstract class's name, so lookups must use that same name
        // string.
        ServiceManager.getInstance().registerService(AbsHomepageService.class.getName(), new HomepageServiceImpl());
        ServiceManager.getInstance().registerService(AbsFamilyService.class.getName(), new FamilyServiceImpl());
        ServiceManager.getInstance().registerService(AbsFamilyBusinessService.class.getName(), new FamilyBusinessServiceImpl());
        ServiceManager.getInstance().registerService(AbsPanelCallerService.class.getName(), new PanelCallerServiceImpl());
        ServiceManager.getInstance().registerService(AbsDeviceService.class.getName(), new DeviceServiceImpl());
        // APP_ID and TTID identify this app to the network layer.
        TuyaSmartNetWork.init(this, APP_ID, TTID);
        SessionTracker.init(this);
        ActivityLifecycleRegistrar.register(this);
        new CrashCaughtPipleLine().run();
        new TuyaConfigSyncPipeLine().run();
        UrlRouter.register(ROUTE_PUSH, new FcmApp());
        UrlRouter.register("ty_third_pay", new ThirdPayApp());
        // Both payment routes go to a ThirdPayApp, each with its own instance.
        UrlRouter.register("thirdpay_wechat_back", new ThirdPayApp());
        ServiceManager.getInstance().registerService(MeshSubDevDao.class.getName(), new MeshSubDevDao());
        ServiceManager.getInstance().registerService(BlueMeshService.class.getName(), new BlueMeshService());
    }
}
