// Stand-in for the device cloud's server, in process. It keeps its data in memory, loaded from the
// JSON file that the system property "cloud.data" names (none is built in), answers queries from
// what is stored and changes what is stored on writes. Each area registers its apis below; an api
// with no handler answers the value stored under its name, if any. The store's "errors" object
// maps an api name to {"code", "msg"} to make that api fail; its "delays" object maps an api name to
// the milliseconds its reply takes (Business).
package cloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public final class CloudServer {

    public interface Api {
        Object call(JSONObject store, Map<String, Object> post) throws Failure;
    }

    public static class Failure extends Exception {
        private final String code;

        public Failure(String code, String message) {
            super(message);
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    private static final Map<String, Api> APIS = new HashMap<>();
    private static JSONObject store;

    static {
        // Each area's apis: one line each.
        HomeApis.register();
        FeedbackApis.register();
        PersonalApis.register();
        DeviceApis.register();
        StatApis.register();
        OrderMessageApis.register();
        PayApis.register();
        ConfigApis.register();
    }

    private CloudServer() {
    }

    /** Version-specific handlers are registered as "name@version". */
    public static void register(String api, Api handler) {
        APIS.put(api, handler);
    }

    /** The stored data, loaded on first use. */
    public static synchronized JSONObject store() {
        if (store == null) {
            store = load(System.getProperty("cloud.data"));
        }
        return store;
    }

    /** Drops what is stored; the next call reloads the file that "cloud.data" names. */
    public static synchronized void reset() {
        store = null;
    }

    public static synchronized Object call(ApiParams params) throws Failure {
        String name = params.getApiName();
        JSONObject data = store();
        JSONObject errors = data.getJSONObject("errors");
        if (errors != null && errors.containsKey(name)) {
            JSONObject error = errors.getJSONObject(name);
            throw new Failure(error.getString("code"), error.getString("msg"));
        }
        Api api = APIS.get(name + "@" + params.getApiVersion());
        if (api == null) {
            api = APIS.get(name);
        }
        if (api != null) {
            return api.call(data, params.getPostData());
        }
        if (data.containsKey(name)) {
            return data.get(name);
        }
        throw new Failure("API_NOT_FOUND", "unknown api: " + name);
    }

    private static JSONObject load(String path) {
        if (path == null || path.isEmpty()) {
            return new JSONObject();
        }
        try {
            return JSON.parseObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read cloud data file " + path, e);
        }
    }
}
