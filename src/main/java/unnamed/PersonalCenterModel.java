/*
 * Supplies the personal centre's data to its presenter as resultSuccess and resultError codes. The
 * constructor registers with the SDK event bus and starts two requests at once. The FAQ address is
 * sent as 4. The message switch is stored in msgOn and sent as 16. getMenuList builds the menu
 * from the asset once and, on every call, stamps the switch row with msgOn. A ToggleEvent sets the
 * switch in the cloud, and reloadAccount fetches the user. onDestroy must be called so the model
 * leaves the bus and the business ends its requests.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.personal.base.model.IPersonalCenterModel;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuyasmart.stencil.bean.MenuBean;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The personal centre's data: the menu shipped in assets/personal_menu.json (read once, so taps
 * and the FAQ address stay on its rows), the user, and the message switch kept in the cloud.
 * Sends 4 with the FAQ address, 16 with the switch state as the cloud has it (at start and after
 * the switch was turned), 17 when turning the switch fails, 6 or 7 when the account is fetched
 * again or not.
 */
public class PersonalCenterModel extends BaseModel implements IPersonalCenterModel {
    private static final String MESSAGE_TOGGLE_TAG = "messageToggle";

    private final PersonalBusiness business = new PersonalBusiness();
    private ArrayList<MenuBean> menuList;
    /**
     * This is the last switch state known here. It is set from the cloud at start, set ahead of
     * the reply on a ToggleEvent, rolled back when that call fails, and read by getMenuList.
     */
    private boolean msgOn;

    public PersonalCenterModel(Context context, SafeHandler handler) {
        super(context, handler);
        TuyaSdk.getEventBus().register(this);
        business.getFaqUrl(new Business.ResultListener<String>() {
            // A failed FAQ request sends nothing, so the presenter then never receives code 4.
            @Override
            public void onFailure(BusinessResponse bizResponse, String bizResult, String apiName) {
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String bizResult, String apiName) {
                resultSuccess(4, bizResult);
            }
        });
        business.getMessageToggle(new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                // msgOn is set before 16 goes out, so a getMenuList call made in answer to 16
                // already reads the cloud's state.
                msgOn = bizResult;
                resultSuccess(16, bizResult);
            }
        });
    }

    @Override
    public String getNickName() {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        return user == null ? "" : user.getNickName();
    }

    @Override
    public String getUserName() {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        return user == null ? "" : user.getUsername();
    }

    @Override
    public ArrayList<MenuBean> getMenuList() {
        if (menuList == null) {
            // The menu is parsed once and cached. Icon names become drawable ids looked up in the
            // app's own package, and getIdentifier gives 0 when no drawable has that name.
            menuList = new ArrayList<>(JSON.parseArray(readMenuFile(), MenuBean.class));
            for (MenuBean menuBean : menuList) {
                if (menuBean.getIcon() != null) {
                    menuBean.setIconResId(mContext.getResources().getIdentifier(menuBean.getIcon(), "drawable", mContext.getPackageName()));
                }
            }
        }
        // This loop runs on every call, not only the first, so the switch row follows msgOn: mode
        // 1 when on, 2 when off.
        for (MenuBean menuBean : menuList) {
            if (MESSAGE_TOGGLE_TAG.equals(menuBean.getTag())) {
                menuBean.setSwitchMode(msgOn ? 1 : 2);
            }
        }
        return menuList;
    }

    private String readMenuFile() {
        // With the \A delimiter, scanner.next() returns the whole file as one token, and both
        // streams are closed on exit. An empty file makes next throw NoSuchElementException.
        try (InputStream in = mContext.getAssets().open("personal_menu.json");
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return scanner.next();
        } catch (IOException e) {
            throw new IllegalStateException("personal_menu.json is missing from the assets", e);
        }
    }

    /** The menu's switch was turned (also the presenter's echo of 16, which changes nothing). */
    public void onEvent(final ToggleEvent event) {
        // A state equal to msgOn sends nothing. This drops the presenter's echo of 16 and any
        // repeated tap with the same value.
        if (event.isOn() == msgOn) {
            return;
        }
        msgOn = event.isOn();
        business.setMessageToggle(msgOn, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                // The rollback negates the event's value rather than reading msgOn, so it restores
                // the state from before this very tap.
                msgOn = !event.isOn();
                resultError(17, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                // Reports the requested state, not the reply body.
                resultSuccess(16, event.isOn());
            }
        });
    }

    @Override
    public void reloadAccount() {
        // Nothing is stored here; the fetched user travels only as the payload of 6.
        business.getUserInfo(new Business.ResultListener<User>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, User bizResult, String apiName) {
                resultError(7, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, User bizResult, String apiName) {
                resultSuccess(6, bizResult);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Leaves the bus joined in the constructor, then lets the business drop its requests.
        TuyaSdk.getEventBus().unregister(this);
        business.onDestroy();
    }
}
