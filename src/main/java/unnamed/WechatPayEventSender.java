/*
 * Posts an empty WechatPayResult event, which ThirdPayPresenter handles by querying its order
 * status.
 */
package unnamed;

import com.tuyasmart.stencil.event.EventSender;

public class WechatPayEventSender extends EventSender {

    public static void sendWechatPayResult() {
        send(new WechatPayResult());
    }
}
