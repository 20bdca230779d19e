package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON to and from objects, with Gson.
 */
public class GsonParser {
    private final Gson gson = new Gson();

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    public <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /** Null for null text. */
    public <T> T parse(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
