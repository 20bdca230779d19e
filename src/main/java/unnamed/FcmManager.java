package unnamed;

import push.PushService;

/**
 * Registers this device with the push service, or takes it off.
 */
public class FcmManager {
    private static final FcmManager instance = new FcmManager();

    public static FcmManager getInstance() {
        return instance;
    }

    public void register() {
        PushService.register();
    }

    public void unregister() {
        PushService.unregister();
    }
}
