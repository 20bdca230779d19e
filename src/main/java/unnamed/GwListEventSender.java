/*
 * Wraps a GwInfoBean list in a GwListEvent and posts it through the inherited EventSender.send.
 */
package unnamed;

import com.tuya.smart.tuyaconfig.base.bean.GwInfoBean;
import com.tuyasmart.stencil.event.EventSender;

import java.util.List;

public class GwListEventSender extends EventSender {

    public static void sendGwList(List<GwInfoBean> list) {
        send(new GwListEvent(list));
    }
}
