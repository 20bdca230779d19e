/*
 * Screen where the user picks a location for a device and types a detailed address. The views are
 * bound first and the presenter is built last; it supplies the title through updateTitle and the
 * location choices through updateData, which fills a list shared with the dialog's adapter.
 * Tapping the location field opens a bottom dialog listing those choices, and picking one copies
 * its geo name into the field. The commit button passes the shown location and the detail text to
 * the presenter's saveLocation.
 */
package com.tuya.smart.tuyaconfig.base.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tuya.smart.tuyaconfig.R;
import com.tuya.smart.tuyaconfig.base.adapter.FlyRentLocationAdapter;
import com.tuya.smart.tuyaconfig.base.bean.DeviceLocationBean;
import com.tuya.smart.tuyaconfig.base.view.IFlyRentSelectLocationView;
import com.tuyasmart.stencil.base.activity.BaseActivity;
import com.tuyasmart.stencil.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.FlyRentLocationPresenter;

public class FlyRentDeviceLocationActivity extends BaseActivity implements View.OnClickListener, IFlyRentSelectLocationView {
    private static final String TAG = "FlyRentDeviceLocaltionA";

    private TextView mTvLocation;
    private EditText mEtDetailLocation;
    private TextView mTvCommit;
    private LinearLayout llLeft;
    private TextView mTitle;

    private LinearLayout mDialogView;
    private Dialog mDialog;

    private FlyRentLocationPresenter mPresenter;
    private ListView mListView;
    /**
     * Backing list for the dialog's adapter; updateData clears and refills it in place and never
     * reassigns it.
     */
    private List<DeviceLocationBean> mDeviceLocationBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.config_activity_fly_rent_device_localtion);
        initView();
        initTitle();
        // The presenter is created after the views are bound, so any callback into updateTitle or
        // updateData finds its views set.
        initPresenter();
    }

    private void initView() {
        mTvLocation = findViewById(R.id.tv_location);
        mEtDetailLocation = findViewById(R.id.et_detail_location);
        mTvCommit = findViewById(R.id.tv_commit);
        mTvCommit.setOnClickListener(this);
        mTvLocation.setOnClickListener(this);
    }


    private void initTitle() {
        llLeft = findViewById(R.id.ll_left);
        llLeft.setOnClickListener(this);
        mTitle = findViewById(R.id.toolbar_title);
    }

    private void initPresenter() {
        mPresenter = new FlyRentLocationPresenter(this, this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_location) {
            showLocationDialog();
        } else if (id == R.id.tv_commit) {
            // Sends whatever text the location field shows, together with the detail address as
            // typed.
            mPresenter.saveLocation(mTvLocation.getText().toString(), mEtDetailLocation.getText().toString());
        } else if (id == R.id.ll_left) {
            onBackPressed();
        }
    }

    /**
     * The dialog, its view and its listeners are built only on the first call and reused; later
     * calls only show it again.
     */
    private void showLocationDialog() {
        if (mDialog == null) {
            mDialog = new Dialog(this, R.style.Theme_CustomDialog_Animation_Fullscreen);
            mDialogView = (LinearLayout) ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.config_dialog_device_location, null);
            // The presenter supplies the close-button listener and is given the dialog it acts on.
            View.OnClickListener listener = mPresenter.createDialogListener(mDialog);

            mListView = mDialogView.findViewById(R.id.lv_location);
            FlyRentLocationAdapter adapter = new FlyRentLocationAdapter(this, mDeviceLocationBeans);
            mListView.setAdapter(adapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mDialog.dismiss();
                    // Checks the position against the current size of the backing list before
                    // reading from it.
                    if (position < mDeviceLocationBeans.size()) {
                        DeviceLocationBean deviceLocationBean = mDeviceLocationBeans.get(position);
                        mTvLocation.setText(deviceLocationBean.getGeoName());
                    }
                }
            });
            View exit = mDialogView.findViewById(R.id.iv_exit);
            exit.setOnClickListener(listener);
        }
        // Runs on every call, whether the dialog was just built or is being reused.
        DialogUtil.customBottomDialog(mDialog, mDialogView, FlyRentDeviceLocationActivity.this);

    }

    @Override
    protected String getPageName() {
        return TAG;
    }

    @Override
    public void updateTitle(String text) {
        mTitle.setText(text);
    }

    @Override
    public void updateData(List<DeviceLocationBean> data) {
        // Null or empty data is ignored, so the previous choices stay in place.
        if (data != null && !data.isEmpty()) {
            mDeviceLocationBeans.clear();
            mDeviceLocationBeans.addAll(data);
            // mListView stays null until the dialog is first opened; the data still lands in the
            // list, and the adapter created later is given that list.
            if (mListView != null) {
                ((FlyRentLocationAdapter) mListView.getAdapter()).notifyDataSetChanged();
            }
        }
    }
}
