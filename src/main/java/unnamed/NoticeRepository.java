package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.homepage.bean.NoticeMsgBean;

/**
 * The notice to show the user, if any.
 */
public class NoticeRepository extends Business {
    public void requestNotice(ResultListener<NoticeMsgBean> listener) {
        asyncRequest(new ApiParams("flyrent.notice", "1.0"), NoticeMsgBean.class, listener);
    }
}
