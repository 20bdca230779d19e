package com.tuya.smart.tuyaconfig.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tuya.smart.android.device.utils.WiFiUtil;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.tuyaconfig.R;
import com.tuya.smart.tuyaconfig.base.view.IBindDeviceView;
import com.tuyasmart.stencil.base.fragment.BaseFragment;
import com.tuyasmart.stencil.manager.FamilyManager;

import unnamed.BindDevicePresenter;

/**
 * The bind page of a set-up screen: the user gives the Wi-Fi name (the phone's network) and password;
 * Start asks a set-up token for the current home, puts it and the Wi-Fi in the screen's
 * "config_token", "config_ssid" and "config_password" extras and runs BindDevicePresenter (its mode is the screen's
 * "config_mode" extra); the page shows the device found, bound under its name, activated, or the
 * failure.
 */
public class BindDeviceFragment extends BaseFragment implements IBindDeviceView, View.OnClickListener {
    private BindDevicePresenter presenter;
    private TextView tip;
    private TextView ssid;
    private TextView password;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.config_fragment_bind_device, container, false);
        tip = view.findViewById(R.id.config_connect_tip);
        ssid = view.findViewById(R.id.config_wifi_ssid);
        ssid.setText(WiFiUtil.getCurrentSSID(getActivity()));
        password = view.findViewById(R.id.config_wifi_password);
        view.findViewById(R.id.config_start).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        v.setEnabled(false);
        tip.setText(R.string.config_connecting);
        TuyaHomeSdk.getActivatorInstance().getActivatorToken(FamilyManager.getInstance().getCurrentHomeId(), new ITuyaActivatorGetToken() {
            @Override
            public void onSuccess(String token) {
                getActivity().getIntent().putExtra("config_token", token)
                        .putExtra("config_ssid", ssid.getText().toString())
                        .putExtra("config_password", password.getText().toString());
                presenter = new BindDevicePresenter(getActivity(), BindDeviceFragment.this, BindDeviceFragment.this);
                presenter.startConfig();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                showConfigFailure(errorCode, errorMsg);
            }
        });
    }

    /** Whether a set-up runs while this page shows. */
    public boolean isConfiguring() {
        return presenter != null && getView().isShown();
    }

    @Override
    public void showDeviceFind(String devId) {
        tip.setText(getString(R.string.config_device_found, devId));
    }

    @Override
    public void showBindSuccess(String name) {
        tip.setText(getString(R.string.config_bind_success, name));
    }

    @Override
    public void showActiveSuccess(String devId) {
        tip.setText(R.string.config_activated);
    }

    @Override
    public void showConfigFailure(String errorCode, String errorMsg) {
        tip.setText(getString(R.string.config_failure) + " " + errorMsg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
