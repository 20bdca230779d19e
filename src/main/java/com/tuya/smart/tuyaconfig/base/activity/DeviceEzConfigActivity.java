/*
 * Draws what the presenter reports through IECBindView, and passes clicks and back presses on to
 * the presenter. showOnly switches between the page containers listed in PAGES. The main-page and
 * sub-page methods each touch a single container, so the AP hotspot step can be shown or hidden
 * without disturbing the rest. The Wi-Fi fields reach the presenter only through the intent
 * extras, so they must be written there before a presenter is built. deviceName is shared by the
 * presenter's naming callback, the rename button and the success tips.
 */
package com.tuya.smart.tuyaconfig.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tuya.smart.android.device.utils.WiFiUtil;
import com.tuya.smart.tuyaconfig.R;
import com.tuya.smart.tuyaconfig.base.view.IECBindView;
import com.tuyasmart.stencil.base.activity.BaseActivity;
import com.tuyasmart.stencil.global.model.ISuccessCallback;

import unnamed.ECBindPresenter;

/**
 * Set-up in EZ mode for the device type it is handed (pid, capability, category): the user gives the
 * Wi-Fi name (the phone's network, or the config_ssid handed in) and password, and Start runs the
 * presenter with them (config_ssid, config_password), which shows the connect page and then the
 * success, failure or network failure page. In AP mode the presenter first shows the sub page, and
 * its continue, once the phone has joined the device's hotspot, starts the connect step.
 */
public class DeviceEzConfigActivity extends BaseActivity implements IECBindView, View.OnClickListener {
    /**
     * Every container that showOnly toggles; a page that is missing from this array would keep its
     * visibility when showOnly switches pages.
     */
    private static final int[] PAGES = {R.id.config_main_page, R.id.config_sub_page, R.id.config_connect_page,
            R.id.config_success_page, R.id.config_failure_page, R.id.config_network_failure_page};
    /**
     * Replaced with a new instance on every Start or Retry click, so keep no other reference to
     * it.
     */
    private ECBindPresenter presenter;
    /**
     * Holds the name last passed to setAddDeviceName; it stays null until the presenter or a
     * rename sets one.
     */
    private String deviceName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.config_activity_ec_bind);
        setTitle(R.string.config_ez_title);
        setDisplayHomeAsUpEnabled();
        String pid = getIntent().getStringExtra("intent_data_pid");
        String category = getIntent().getStringExtra("extra_device_type_category");
        ((TextView) findViewById(R.id.config_setup_info)).setText(category + " " + pid);
        String ssid = getIntent().getStringExtra("config_ssid");
        // Without a config_ssid extra, the field shows the SSID of the network the phone is on
        // now.
        setText(R.id.config_wifi_ssid, ssid != null ? ssid : WiFiUtil.getCurrentSSID(this));
        setText(R.id.config_wifi_password, getIntent().getStringExtra("config_password"));
        // Built from the extras as they were at launch; a Start click writes the edited fields
        // back and builds a replacement.
        presenter = new ECBindPresenter(this, this);
        // Retry has no branch of its own in onClick, so it falls to the same path as Start.
        for (int id : new int[]{R.id.config_start, R.id.config_retry, R.id.config_help, R.id.config_rename, R.id.config_ap_continue}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.config_help) {
            presenter.openHelpPage();
        } else if (v.getId() == R.id.config_ap_continue) {
            presenter.startConnecting();
        } else if (v.getId() == R.id.config_rename) {
            // Passes the current deviceName; the callback goes through setAddDeviceName, so the
            // field and the shown name change together.
            presenter.renameDevice(presenter.getFoundDeviceId(), deviceName, new ISuccessCallback() {
                @Override
                public void onSuccess(String name) {
                    setAddDeviceName(name);
                }
            });
        } else {
            // The presenter takes the Wi-Fi name and password from the extras when it is made.
            getIntent().putExtra("config_ssid", field(R.id.config_wifi_ssid))
                    .putExtra("config_password", field(R.id.config_wifi_password));
            // The old presenter is ended with onDestroy before the replacement is made, and start
            // is called only on the new one.
            presenter.onDestroy();
            presenter = new ECBindPresenter(this, this);
            presenter.start();
        }
    }

    /**
     * Makes the given page visible and hides every other page in PAGES; an id that is not in PAGES
     * leaves every page hidden.
     */
    private void showOnly(int page) {
        for (int id : PAGES) {
            findViewById(id).setVisibility(id == page ? View.VISIBLE : View.GONE);
        }
    }

    private String field(int id) {
        return ((TextView) findViewById(id)).getText().toString();
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    /**
     * Touches only the main page, unlike showOnly, so in AP mode the presenter can hide it and
     * then show the sub page.
     */
    @Override
    public void hideMainPage() {
        findViewById(R.id.config_main_page).setVisibility(View.GONE);
    }

    @Override
    public void hideSubPage() {
        findViewById(R.id.config_sub_page).setVisibility(View.GONE);
    }

    @Override
    public void showSubPage() {
        findViewById(R.id.config_sub_page).setVisibility(View.VISIBLE);
    }

    @Override
    public void showConnectPage() {
        showOnly(R.id.config_connect_page);
    }

    /**
     * duration is not used; the float is truncated for the bar, so 42.7 shows as 42 against the
     * bar's maximum from the layout.
     */
    @Override
    public void setConnectProgress(float progress, int duration) {
        ((ProgressBar) findViewById(R.id.config_connect_progress)).setProgress((int) progress);
    }

    @Override
    public void showDeviceFindTip(String devId) {
        setText(R.id.config_connect_tip, getString(R.string.config_device_found, devId));
    }

    @Override
    public void setAddDeviceName(String name) {
        deviceName = name;
        setText(R.id.config_device_name, name);
    }

    @Override
    public void showBindDeviceSuccessTip() {
        // Formats with deviceName, so it shows null if setAddDeviceName has not run yet.
        setText(R.id.config_connect_tip, getString(R.string.config_bind_success, deviceName));
    }

    /**
     * Switches to the same success page as showSuccessPage, but with fixed text rather than a
     * count of seconds.
     */
    @Override
    public void showBindDeviceSuccessFinalTip() {
        showOnly(R.id.config_success_page);
        setText(R.id.config_success_tip, getString(R.string.config_bind_success_final));
    }

    @Override
    public void showConfigSuccessTip() {
        setText(R.id.config_connect_tip, getString(R.string.config_activated));
    }

    @Override
    public void showSuccessPage(int seconds) {
        showOnly(R.id.config_success_page);
        setText(R.id.config_success_tip, getString(R.string.config_success_time, seconds));
    }

    @Override
    public void showFailurePage() {
        showOnly(R.id.config_failure_page);
    }

    @Override
    public void showNetWorkFailurePage() {
        showOnly(R.id.config_network_failure_page);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * super is never called; the presenter decides whether to leave, and closes the screen through
     * finishActivity.
     */
    @Override
    public void onBackPressed() {
        presenter.handleBack();
    }

    @Override
    protected void onDestroy() {
        // Ends the presenter before the activity's own teardown runs.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected String getPageName() {
        return "DeviceEzConfigActivity";
    }
}
