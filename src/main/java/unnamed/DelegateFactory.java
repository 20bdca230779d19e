/*
 * Builds the home list's row handlers: two native device delegates and two fixed-text rows, one
 * for the empty-home placeholder and one for the shared-devices heading, each matched by the class
 * of the item at a position.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tuya.android.mist.api.Env;
import com.tuya.smart.homepage.R;
import com.tuya.smart.homepage.view.base.bean.HomeUIEmpty;
import com.tuya.smart.homepage.view.base.bean.HomeUIShareTip;
import com.tuya.smart.homepage.view.classic.adapter.nativedelegate.NaFewStyleDevDelegate;
import com.tuya.smart.homepage.view.classic.adapter.nativedelegate.NaMultiStyleDevDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * The home list's row kinds. The tile row comes before the device row, since a tile row is also a
 * HomeItemUIBean.
 */
public class DelegateFactory {
    /**
     * Returns a new list of new delegates on each call, so every caller gets its own set; each
     * delegate receives the same inflater and context.
     */
    public static List<DeviceDelegate> createDelegates(Context context, LayoutInflater inflater, Env env) {
        List<DeviceDelegate> delegates = new ArrayList<>();
        delegates.add(new NaMultiStyleDevDelegate(inflater, context));
        delegates.add(new NaFewStyleDevDelegate(inflater, context));
        delegates.add(new TipDelegate(inflater, context, HomeUIEmpty.class, R.string.homepage_no_device));
        delegates.add(new TipDelegate(inflater, context, HomeUIShareTip.class, R.string.homepage_shared_devices));
        return delegates;
    }

    /** A row of one text: the empty placeholder or the shared devices' heading. */
    static class TipDelegate extends DeviceDelegate {
        /**
         * The item class this row claims and the string resource it shows.
         */
        private final Class<?> type;
        private final int text;

        TipDelegate(LayoutInflater inflater, Context context, Class<?> type, int text) {
            super(inflater, context);
            this.type = type;
            this.text = text;
        }

        @Override
        protected boolean isForViewType(@NonNull Object items, int position) {
            // Items must be a List; a position whose item is an instance of type, subclasses
            // included, selects this row.
            return type.isInstance(((List<?>) items).get(position));
        }

        @NonNull
        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            // The layout's root must be a TextView. The text is set once here because the row
            // never changes, so onBindViewHolder has nothing to do.
            TextView view = (TextView) inflater.inflate(R.layout.homepage_item_tip, parent, false);
            view.setText(text);
            // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        protected void onBindViewHolder(@NonNull Object items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        }
    }
}
