package unnamed;

import com.google.gson.Gson;

/**
 * JSON through Gson.
 */
public class GsonParser {
    private final Gson gson = new Gson();

    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
