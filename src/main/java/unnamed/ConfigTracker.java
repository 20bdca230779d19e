package unnamed;

/**
 * Keeps the device set-up under way (mode, network, token and its start) until it is reset.
 */
public class ConfigTracker {
    private static final ConfigTracker instance = new ConfigTracker();
    private int configMode;
    private String ssid;
    private String token;
    private long startTime;

    public static ConfigTracker getInstance() {
        return instance;
    }

    public void track(int configMode, String ssid, String password, String token) {
        this.configMode = configMode;
        this.ssid = ssid;
        this.token = token;
        startTime = System.currentTimeMillis();
    }

    public void reset() {
        configMode = 0;
        ssid = null;
        token = null;
        startTime = 0;
    }

    public boolean isTracking() {
        return startTime != 0;
    }
}
