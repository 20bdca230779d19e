/*
 * Process-wide holder for tab bar settings: a map from a tab path to a pair of drawable resource
 * ids, a map from a path to a title string id, and a tab width and height. Callers set the maps
 * with setConfig and the size with setSize, then look up drawables and titles per path. Until
 * setConfig runs, every lookup returns its fallback. getDrawable builds a selector that shows the
 * pair's first id when the tab is selected and the second otherwise.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.util.Pair;
import android.support.v7.content.res.AppCompatResources;

import java.util.Map;

public class TabConfigManager {

    /**
     * Declared volatile so the double-checked lock in getInstance hands other threads a fully
     * built instance.
     */
    private static volatile TabConfigManager instance;

    private boolean enabled = true;
    private String configFileName = "tab_config.json";
    private int tabHeight;
    private int tabWidth;

    private Map<String, Pair<Integer, Integer>> drawableIds;
    private Map<String, Integer> titleIds;

    private TabConfigManager() {
    }

    public static TabConfigManager getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both passed the outer one from each creating an instance.
        if (instance == null) {
            synchronized (TabConfigManager.class) {
                if (instance == null) {
                    instance = new TabConfigManager();
                }
            }
        }
        return instance;
    }

    public void setConfig(Map<String, Pair<Integer, Integer>> drawableIds, Map<String, Integer> titleIds) {
        this.drawableIds = drawableIds;
        this.titleIds = titleIds;
    }

    public void setSize(int width, int height) {
        this.tabWidth = width;
        this.tabHeight = height;
    }

    public Drawable getDrawable(Context context, String path) {
        if (drawableIds != null && drawableIds.get(path) != null) {
            return createStateDrawable(context, drawableIds.get(path));
        }
        // Reached when no map has been set or the path has no entry; the caller then gets null.
        AppLogger.warn("TabConfig", "no cuntom drawable found: " + path);
        return null;
    }

    public int getWidth(Context context) {
        return tabWidth;
    }

    public int getHeight(Context context) {
        return tabHeight;
    }

    public String getTitle(Context context, String path) {
        if (titleIds != null && titleIds.get(path) != null) {
            return context.getString(titleIds.get(path));
        }
        AppLogger.info("TabConfig", "no default title found: " + path);
        // A missing title yields an empty string rather than null.
        return "";
    }

    public String getConfigFileName() {
        return configFileName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    private StateListDrawable createStateDrawable(Context context, Pair<Integer, Integer> ids) {
        if (ids == null || ids.first == null || ids.second == null) {
            AppLogger.warn("TabConfig", "id invalid: " + ids);
            return null;
        }

        StateListDrawable drawable = new StateListDrawable();
        // The selected state must be added before the empty state set, because the empty set
        // matches every state and StateListDrawable uses the first match.
        drawable.addState(new int[]{android.R.attr.state_selected}, AppCompatResources.getDrawable(context, ids.first));
        drawable.addState(new int[]{}, AppCompatResources.getDrawable(context, ids.second));
        return drawable;
    }
}
