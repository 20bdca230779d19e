/*
 * Shows an enum data point as a vertical single-choice list inside the shortcut dialog provided by
 * the base class, and reports each pick to the listener at once. initView builds the list and its
 * adapter. initData fills the list from the bean's display names, range values and current value.
 * getDps turns the adapter's checked id back into a data point string through the bean, so
 * initData and getDps rely on initView having run first.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tuya.smart.commonbiz.bean.IEnumDpParseBean;
import com.tuya.smart.homepage.R;
import com.tuya.smart.homepage.adapter.EnumDpAdapter;
import com.tuya.smart.homepage.shortcut.BaseShortcutManager;
import com.tuyasmart.stencil.adapter.TagAdapter;

public class EnumDpShortcutManager extends BaseShortcutManager<IEnumDpParseBean> {

    /**
     * Created in initView; null until then.
     */
    private EnumDpAdapter enumDpAdapter;

    public EnumDpShortcutManager(Activity activity, String id, IEnumDpParseBean bean, OnShortcutConfirmListener listener) {
        super(activity, id, bean, listener);
    }

    @Override
    protected String getTitle() {
        // Falls back to an empty title when no bean was given.
        if (bean != null) {
            return bean.getName();
        } else {
            return "";
        }
    }

    @Override
    protected void initView(View view) {
        // The layout from getLayoutId() must contain this RecyclerView.
        RecyclerView mRvDps = view.findViewById(R.id.homepage_rv_enum_dps);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvDps.setLayoutManager(manager);
        enumDpAdapter = new EnumDpAdapter(activity);
        mRvDps.setAdapter(enumDpAdapter);
        enumDpAdapter.setOnDpCheckListener(new EnumDpAdapter.OnEnumDpCheckListener() {
            @Override
            public void onCheck(TagAdapter.DataBean dataBean) {
                // Marks the tapped entry and unchecks every other one, so at most one entry stays
                // checked; equals decides which entry is the tapped one.
                dataBean.setChecked(true);
                for (TagAdapter.DataBean data : enumDpAdapter.getData()) {
                    if (!data.equals(dataBean)) {
                        data.setChecked(false);
                    }
                }
                enumDpAdapter.notifyDataSetChanged();
                // Reports the new choice at once, with the value from getDps().
                listener.onConfirm(devId, getDps());
            }
        });
    }

    @Override
    protected void initData() {
        // The current value goes in as a string, so a value of 3 arrives as "3" for the adapter to
        // match against the range list. Unlike getTitle and getDps, this step calls the bean with
        // no null check.
        enumDpAdapter.updateList(
                bean.getDisplayNameList(),
                bean.getRangList(),
                String.valueOf(bean.getCurDpValue())
        );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.homepage_dialog_shortcut_enum;
    }

    @Override
    protected String getDps() {
        Object checkedId = enumDpAdapter.getCheckedId();
        // Yields an empty string when nothing is checked or there is no bean; otherwise the bean
        // maps the checked id to the dps string.
        return checkedId == null ? ""
                : (bean == null ? "" : bean.getDps(checkedId));
    }

}
