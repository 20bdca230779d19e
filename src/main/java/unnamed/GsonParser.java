package unnamed;

import com.google.gson.Gson;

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
}
