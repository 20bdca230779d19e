package unnamed;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

/**
 * A row kind of a delegation adapter whose items are read as plain objects.
 */
@SuppressWarnings("rawtypes")
public abstract class ItemDelegate extends AdapterDelegate {
}
