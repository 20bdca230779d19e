// Stand-in for the push service (cloud messaging) behind FcmManager: keeps whether this device is registered.
package push;

public class PushService {
    private static boolean registered;

    public static void register() {
        registered = true;
    }

    public static void unregister() {
        registered = false;
    }

    public static boolean isRegistered() {
        return registered;
    }
}
