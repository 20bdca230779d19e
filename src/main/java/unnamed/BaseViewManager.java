package unnamed;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

/**
 * A part of a page built from its own layout; layoutManager is for its list.
 */
public abstract class BaseViewManager {
    protected final Activity context;
    protected final View rootView;
    protected final LinearLayoutManager layoutManager;

    public BaseViewManager(Activity context) {
        this.context = context;
        rootView = View.inflate(context, getLayoutId(), null);
        layoutManager = new LinearLayoutManager(context);
    }

    protected abstract int getLayoutId();

    public View getContentView() {
        return rootView;
    }
}
