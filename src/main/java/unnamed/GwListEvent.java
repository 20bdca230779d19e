/*
 * Event object carrying a list of GwInfoBean, posted by GwListEventSender; the list reference is
 * stored as given.
 */
package unnamed;

import com.tuya.smart.tuyaconfig.base.bean.GwInfoBean;

import java.util.List;

public class GwListEvent {

    private List<GwInfoBean> gwList;

    public GwListEvent(List<GwInfoBean> list) {
        this.gwList = list;
    }

    public List<GwInfoBean> getGwList() {
        return gwList;
    }
}
