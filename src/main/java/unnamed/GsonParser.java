package unnamed;

import com.google.gson.Gson;

/**
 * JSON text to objects, with Gson.
 */
public class GsonParser {
    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
