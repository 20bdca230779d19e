/*
 * Wraps four cloud calls of the personal centre. Each builds ApiParams from an api name and
 * version 1.0, then sends it through the inherited asyncRequest, which parses the reply into the
 * given class and hands it to the listener. The FAQ address needs no session; the other three mark
 * the session as required.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.user.bean.User;

/**
 * The personal centre's apis: the FAQ address, the message switch and the user's account.
 */
public class PersonalBusiness extends Business {

    public void getFaqUrl(ResultListener<String> listener) {
        ApiParams apiParams = new ApiParams("tuya.ia.faq.url", "1.0");
        asyncRequest(apiParams, String.class, listener);
    }

    public void getMessageToggle(ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.ia.message.toggle", "1.0");
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    public void setMessageToggle(boolean open, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.ia.message.toggle.set", "1.0");
        apiParams.setSessionRequire(true);
        // The new switch state goes into the post body under the key open.
        apiParams.putPostData("open", open);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    public void getUserInfo(ResultListener<User> listener) {
        ApiParams apiParams = new ApiParams("tuya.ia.user.info", "1.0");
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, User.class, listener);
    }
}
