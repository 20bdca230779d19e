/*
 * Scanning screen that takes a device code either from the camera or from a typed device ID and
 * passes it to a presenter for a role check. Decoded scan text from the capture base goes to the
 * presenter, which can put it into the input field through updateUUid; gotoSucc then opens the
 * location screen with the device ID. The camera permission is checked during onCreate, and a tip
 * panel replaces the bottom input while it is missing. Between onCreate and onDestroy the screen
 * is registered on the SDK event bus so that a page-close event finishes it. It also tracks the
 * fragments it adds so it can remove them again.
 */
package com.tuya.smart.tuyaconfig.base.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.AnimRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.tuyaconfig.R;
import com.tuya.smart.tuyaconfig.base.qrcode.android.CaptureActivity;
import com.tuya.smart.tuyaconfig.base.view.IFlyRentScanView;
import com.tuyasmart.stencil.app.GlobalConfig;
import com.tuyasmart.stencil.base.fragment.BaseFragment;
import com.tuyasmart.stencil.event.PageCloseEvent;
import com.tuyasmart.stencil.event.type.PageCloseEventModel;
import com.tuyasmart.stencil.utils.ActivityUtils;
import com.tuyasmart.stencil.utils.CheckPermissionUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ActivityCallback;
import unnamed.ActivityInjector;
import unnamed.FlyRentScanPresenter;
import unnamed.PermissionTipFormatter;
import unnamed.ScanTimeLogger;

public class FlyRentScanActivity extends CaptureActivity implements TextWatcher, View.OnClickListener, IFlyRentScanView, PageCloseEvent {
    private static final String TAG = "FlyRentScanActivity";

    /**
     * Fragments added through addFragment, keyed by their toString(). The same string is used as
     * the transaction tag, which lets clearFragments find each one again.
     */
    protected ConcurrentHashMap<String, BaseFragment> mFragments;

    private LinearLayout ll_bottom;
    private EditText mEtDeviceId;
    private Button mBtnConfirm;
    private TextView mTitle;
    private LinearLayout llLeft;
    private FlyRentScanPresenter mPresenter;
    /**
     * Set when the permission tip is shown at startup; while it stays false the bottom input is
     * made visible instead.
     */
    private boolean permissionTipShow = false;


    public FlyRentScanActivity() {
        mFragments = new ConcurrentHashMap<String, BaseFragment>();
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        ActivityInjector.inject(this, new ActivityCallback());

        setContentView(R.layout.config_activity_fly_rent_scan);
        initView();
        initPresenter();
        // Unregistered in onDestroy; while registered, onEvent finishes this screen when a
        // page-close event arrives.
        TuyaSdk.getEventBus().register(this);

        SurfaceView surfaceView = this.findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // The activity itself is the surface callback, so preview surface events reach the capture
        // base class.
        surfaceHolder.addCallback(this);
    }

    private void initView() {
        initTitle();
        initBottomView();
        initPermissionTip();
    }

    private void initTitle() {
        llLeft = findViewById(R.id.ll_left);
        llLeft.setOnClickListener(this);
        mTitle = findViewById(R.id.toolbar_title);
        mTitle.setText(R.string.config_device_add);
    }

    private void initBottomView() {
        ll_bottom = findViewById(R.id.ll_bottom);
        mEtDeviceId = findViewById(R.id.et_deviceId);
        mBtnConfirm = findViewById(R.id.confirm);
        mBtnConfirm.setOnClickListener(this);
        mEtDeviceId.addTextChangedListener(this);
    }

    private void initPermissionTip() {
        // The acknowledge button on the tip only closes the screen.
        findViewById(R.id.bt_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Both views are fields held by the capture base class.
        mVPermissionTip=findViewById(R.id.rl_permission_tip);
        mVPermissionTip.setVisibility(View.GONE);
        mVTitleBarLayout=findViewById(R.id.action_bar_layout);
        // If the user has refused before, the rationale case shows the tip without asking again.
        // Otherwise the permission is requested with code 13, and a false return from that call
        // also shows the tip. The final visibility is then settled by onRequestPermissionsResult.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            permissionTipShow = true;
            mVPermissionTip.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.GONE);
        } else if (!CheckPermissionUtils.requestPermission(this, Manifest.permission.CAMERA, 13)) {
            permissionTipShow = true;
            mVPermissionTip.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.GONE);
        }
        if (!permissionTipShow) {
            mVPermissionTip.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.VISIBLE);
        }
        // Builds the tip text from the camera permission message and the app name followed by a
        // space.
        String tip = PermissionTipFormatter.format(this.getString(R.string.camera_permissions_access), this.getString(R.string.app_name) + " ");
        ((TextView)findViewById(R.id.tv_camera_permission_3)).setText(tip);
    }

    private void initPresenter() {
        mPresenter = new FlyRentScanPresenter(this, this);
    }

    @Override
    public void dealDecodeMsg(String str) {
        mPresenter.handleDecodeMessage(str);
    }

    @Override
    public void onEvent(PageCloseEventModel pageCloseEventModel) {
        this.finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // 13 is the request code that initPermissionTip passes with the camera request.
        if (requestCode == 13) {
            // Only the first result is read, because only the camera permission was requested.
            if ((grantResults.length > 0)
                    && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) { // 用户同意权限申请
                L.d(TAG, "EXTERNAL_CAMERA_REQ_CODE");
                if (mVPermissionTip != null) {
                    mVPermissionTip.setVisibility(View.GONE);
                    if (ll_bottom != null) {
                        ll_bottom.setVisibility(View.VISIBLE);
                    }
                }
                resumeInit();
            } else {
                // A denial, or an empty result when the request was interrupted, keeps the tip up
                // and hides the input.
                if (mVPermissionTip != null) {
                    mVPermissionTip.setVisibility(View.VISIBLE);
                    if (ll_bottom != null) {
                        ll_bottom.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Confirm is enabled only while the field holds at least one character; for example,
        // clearing the text disables it.
        mBtnConfirm.setEnabled(mEtDeviceId.getText().length() > 0);
    }

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm) {
            String deviceId = mEtDeviceId.getText().toString();
            // Empty input is ignored even if confirm was clicked.
            if (TextUtils.isEmpty(deviceId)) {
                return;
            }
            // In debug builds only, the time of the click is logged as the start time before the
            // check begins.
            if (GlobalConfig.DEBUG) {
                ScanTimeLogger.logStartTime(System.currentTimeMillis());
            }
            mPresenter.checkDeviceRole(deviceId);
        } else if (v.getId() == R.id.ll_left) {
            onBackPressed();
        }
    }


    @Override
    public void updateUUid(String text) {
        mEtDeviceId.setText(text);
        // Moves the cursor to the end of the inserted text; text must not be null.
        mEtDeviceId.setSelection(text.length());
    }

    @Override
    public void gotoSucc(String devId) {
        Intent intent = new Intent(FlyRentScanActivity.this,FlyRentDeviceLocationActivity.class);
        // The location screen reads the device ID from the flyrent_device_id extra.
        intent.putExtra("flyrent_device_id",devId);
        ActivityUtils.startActivity(this,intent, 0,true);
    }


    /**
     * Adds the fragment with slide animations; -1 selects the default container R.id.ll_main.
     */
    public void showFragment(BaseFragment fragment) {
        addFragment(fragment,
                R.anim.slide_in_right, R.anim.slide_out_left,
                R.anim.slide_in_left, R.anim.slide_out_right,
                -1);
    }

    public void addFragment(BaseFragment fragment, @AnimRes int enter,
                            @AnimRes int exit, @AnimRes int popEnter, @AnimRes int popExit,
                            int replaceContainer) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(enter, exit, popEnter, popExit);

        // Fragments added earlier are removed first. Each removal is committed in its own
        // transaction before this add is committed.
        clearFragments();

        // Keyed by toString(), the same string passed as the tag to add().
        mFragments.put(fragment.toString(), fragment);
        if (replaceContainer == -1) {
            // commitAllowingStateLoss lets the add go through even after the activity state has
            // been saved, at the cost of losing it if that state is restored.
            transaction.add(R.id.ll_main, fragment, fragment.toString()).commitAllowingStateLoss();
        } else {
            transaction.add(replaceContainer, fragment, fragment.toString()).commitAllowingStateLoss();
        }
    }

    public void clearFragments() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        List<Fragment> fragments = fragmentManager.getFragments();
        // If the manager returns no fragment list, nothing is removed and mFragments keeps its
        // entries.
        if (null != fragments) {
            L.d(TAG, "fragment size:" + fragments.size());

            Iterator<Map.Entry<String, BaseFragment>> iterator = mFragments.entrySet().iterator();
            Fragment fragmentShow;

            while (iterator.hasNext()) {
                fragmentShow = fragmentManager.findFragmentByTag(iterator.next().getKey());
                // Entries whose fragment cannot be found by tag, or whose fragment is detached,
                // stay in the map.
                if (null != fragmentShow && !fragmentShow.isDetached()) {
                    fragmentManager.beginTransaction().remove(fragmentShow).commitAllowingStateLoss();
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate and passes onDestroy on to the presenter when
        // one exists.
        TuyaSdk.getEventBus().unregister(this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
