package unnamed;

import android.app.Application;

import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.thirdpay.ThirdPayApp;

/**
 * The app's start: sets the app context and registers what the modules need.
 */
public class FlyRentApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContextProvider.init(this);
        TuyaSdk.init(this);
        UrlRouter.register("ty_third_pay", new ThirdPayApp());
        UrlRouter.register("thirdpay_wechat_back", new ThirdPayApp());
    }
}
