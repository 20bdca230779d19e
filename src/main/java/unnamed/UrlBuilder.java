package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * One route to open: the context, the target name, its extras and an optional request code.
 */
public class UrlBuilder {
    final Context context;
    final String target;
    final Bundle params = new Bundle();
    int requestCode;

    UrlBuilder(Context context, String target) {
        this.context = context;
        this.target = target;
    }

    public UrlBuilder putExtras(Bundle bundle) {
        if (bundle != null) {
            params.putAll(bundle);
        }
        return this;
    }

    public UrlBuilder setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}
