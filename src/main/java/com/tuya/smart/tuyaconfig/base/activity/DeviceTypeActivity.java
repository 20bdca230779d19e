/*
 * Lists the presenter's device types by name and reports a tap as an event. It keeps the last
 * intent it launched for a result, so that an EZ set-up that ends with 1016 can be started again
 * in AP mode from a copy of that intent. The presenter is created and asked for the types in
 * onCreate, and it is destroyed in onDestroy.
 */
package com.tuya.smart.tuyaconfig.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.tuyaconfig.R;
import com.tuya.smart.tuyaconfig.base.bean.DeviceTypeBeanWrapper;
import com.tuya.smart.tuyaconfig.base.view.IDeviceTypeView;
import com.tuyasmart.stencil.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceTypeInfo;
import unnamed.DeviceTypePresenter;
import unnamed.ToastUtils;

/**
 * The device types to add: a tap posts the chosen type (category code "4"), and the presenter opens
 * its set-up screen. When the EZ set-up fails (result 1016), the AP screen opens for the same type
 * with the Wi-Fi name and password of the EZ screen.
 */
public class DeviceTypeActivity extends BaseActivity implements IDeviceTypeView {
    private DeviceTypePresenter presenter;
    /**
     * The intent of the most recent startActivityForResult call; it is null until the first
     * launch, and the 1016 path copies it.
     */
    private Intent configIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.config_activity_device_type);
        setTitle(R.string.config_device_type_title);
        setDisplayHomeAsUpEnabled();
        presenter = new DeviceTypePresenter(this, this);
        presenter.loadDeviceTypes();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void updateTypeList(final List<DeviceTypeBeanWrapper> list) {
        // Names are added in list order, so a row's position is also its index in list, which the
        // click handler relies on.
        List<String> names = new ArrayList<>();
        for (DeviceTypeBeanWrapper wrapper : list) {
            names.add(wrapper.getTypeBean().getName());
        }
        ListView listView = findViewById(R.id.config_device_type_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // list is the final parameter captured here, so each click reads the list from the
                // latest updateTypeList call.
                TuyaSdk.getEventBus().post(new DeviceTypeInfo("4", list.get(position)));
            }
        });
    }

    /**
     * The two-argument startActivityForResult of Activity delegates to this three-argument form,
     * so either call records configIntent.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        configIntent = intent;
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // new Intent(configIntent) copies the EZ intent with its extras, setClass retargets the
        // copy to the AP screen, and putExtras(data) overlays the returned extras. Same-named keys
        // such as config_ssid and config_password therefore take the returned values. The relaunch
        // goes back through the override, so configIntent now holds the AP intent.
        if (requestCode == 911 && resultCode == 1016) {
            startActivityForResult(new Intent(configIntent).setClass(this, DeviceApConfigActivity.class).putExtras(data), 911);
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed after the activity's own teardown, the reverse of the order
        // used in the EZ screen.
        presenter.onDestroy();
    }

    @Override
    protected String getPageName() {
        return "DeviceTypeActivity";
    }
}
