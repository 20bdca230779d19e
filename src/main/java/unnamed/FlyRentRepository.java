/*
 * Two cloud queries for FlyRent: the user's info by uid and the service list by userId. Each reply
 * is parsed as one bean and returned through the listener. Unlike the feedback and order calls,
 * neither request is marked as needing a session.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.homepage.bean.FlyRentUserInfoBean;
import com.tuya.smart.homepage.bean.ServiceListResultBean;

/**
 * The user's role and rented services.
 */
public class FlyRentRepository extends Business {
    public void queryUserInfo(String uid, ResultListener<FlyRentUserInfoBean> listener) {
        ApiParams params = new ApiParams("flyrent.user.info", "1.0");
        params.putPostData("uid", uid);
        asyncRequest(params, FlyRentUserInfoBean.class, listener);
    }

    public void queryServiceList(String userId, ResultListener<ServiceListResultBean> listener) {
        ApiParams params = new ApiParams("flyrent.service.list", "1.0");
        params.putPostData("userId", userId);
        asyncRequest(params, ServiceListResultBean.class, listener);
    }
}
