/*
 * Launcher with two tabs. onCreate hands each tab's title and icon resource ids to
 * TabConfigManager, builds each tab view from it, then selects home. Selecting a tab marks only
 * that tab's view as selected and replaces the content area with a new fragment tagged with the
 * tab's path. The config must be set before addTab, because addTab reads the titles and icons back
 * from TabConfigManager.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.tuya.smart.homepage.view.classic.FamilyHomeFragment;
import com.tuya.smart.personal.R;
import com.tuya.smart.personal.base.fragment.PersonalCenterFragment;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The launcher: the home page and the personal centre as tabs, with the titles and icons given
 * to TabConfigManager.
 */
public class MainActivity extends AppCompatActivity {
    public static final String TAB_HOME = "home";
    public static final String TAB_PERSONAL = "personal";

    /**
     * Keeps insertion order so the tabs stay in the order they were added; selectTab walks it to
     * set the selected state.
     */
    private final Map<String, TextView> tabs = new LinkedHashMap<>();

    /** Each tab's content: the home and personal-centre areas put their fragments here. */
    static Fragment createTabFragment(String path) {
        if (TAB_HOME.equals(path)) {
            return new FamilyHomeFragment();
        }
        // Any path other than home, including personal, gets the personal centre.
        return new PersonalCenterFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Map<String, Pair<Integer, Integer>> drawableIds = new HashMap<>();
        // Each pair holds the selected drawable first, then the default one.
        drawableIds.put(TAB_HOME, new Pair<>(R.drawable.tab_home_selected, R.drawable.tab_home_default));
        drawableIds.put(TAB_PERSONAL, new Pair<>(R.drawable.tab_personal_selected, R.drawable.tab_personal_default));
        Map<String, Integer> titleIds = new HashMap<>();
        titleIds.put(TAB_HOME, R.string.tab_home);
        titleIds.put(TAB_PERSONAL, R.string.tab_personal);
        TabConfigManager.getInstance().setConfig(drawableIds, titleIds);
        addTab(TAB_HOME, R.id.tab_home);
        addTab(TAB_PERSONAL, R.id.tab_personal);
        selectTab(TAB_HOME);
    }

    private void addTab(final String path, int viewId) {
        TextView tab = findViewById(viewId);
        tab.setText(TabConfigManager.getInstance().getTitle(this, path));
        tab.setCompoundDrawablesWithIntrinsicBounds(null, TabConfigManager.getInstance().getDrawable(this, path), null, null);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(path);
            }
        });
        tabs.put(path, tab);
    }

    private void selectTab(String path) {
        for (Map.Entry<String, TextView> tab : tabs.entrySet()) {
            tab.getValue().setSelected(tab.getKey().equals(path));
        }
        // Builds a fresh fragment on every selection, even for the current tab, so the earlier
        // fragment's state is not kept.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.tab_content, createTabFragment(path), path)
                .commit();
    }
}
