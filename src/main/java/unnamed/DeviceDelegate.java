package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

/**
 * A row kind of the home list; its taps go to the presenter.
 */
public abstract class DeviceDelegate extends AdapterDelegate<Object> {
    protected final LayoutInflater inflater;
    protected final Context context;
    protected HomeListPresenter presenter;

    public DeviceDelegate(LayoutInflater inflater, Context context) {
        this.inflater = inflater;
        this.context = context;
    }

    public void setPresenter(HomeListPresenter presenter) {
        this.presenter = presenter;
    }

    public void onDestroy() {
    }
}
