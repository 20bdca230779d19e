package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON through Gson.
 */
public class GsonParser {
    private final Gson gson = new Gson();

    /** Null for null text. */
    public <T> T parse(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
