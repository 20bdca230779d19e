package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the services that the Application registers, by the name of their api class.
 */
public class ServiceManager {
    private static final ServiceManager instance = new ServiceManager();
    private final Map<String, Object> services = new HashMap<>();

    public static ServiceManager getInstance() {
        return instance;
    }

    public void registerService(String name, Object service) {
        services.put(name, service);
    }

    public Object getService(String name) {
        return services.get(name);
    }
}
