/*
 * Screen listing scanned devices, each of which can be activated on its own. The scanned devices
 * and the devices already activated arrive as JSON strings in the intent; both lists are parsed
 * and handed to the presenter, and the adapter shows the scanned list. Tapping an item's activate
 * action picks a presenter method from the item's device type and config status. Results from
 * config screens come back through onActivityResult to the presenter, and updateDeviceConfigStatus
 * marks matching items as succeeded or failed and refreshes the adapter. A done menu appears once
 * any activated device is known, and a page-close event on the SDK event bus finishes the screen.
 */
package com.tuya.smart.tuyaconfig.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.tuyaconfig.R;
import com.tuya.smart.tuyaconfig.base.adapter.FreeScanAllDeviceConfigAdapter;
import com.tuya.smart.tuyaconfig.base.bean.DeviceScanConfigBean;
import com.tuya.smart.tuyaconfig.base.view.IFreeScanConfigView;
import com.tuyasmart.stencil.base.activity.BaseActivity;
import com.tuyasmart.stencil.event.PageCloseEvent;
import com.tuyasmart.stencil.event.type.PageCloseEventModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.FreeScanConfigPresenter;
import unnamed.GsonParser;
import unnamed.LoadingDialogUtil;
import com.alibaba.fastjson.TypeReference;

public class FreeScanAllDeviceConfigActivity extends BaseActivity implements IFreeScanConfigView, PageCloseEvent {

    private static final String TAG = "FreeScanAllDeviceConfigActivity";
    private FreeScanAllDeviceConfigAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private FreeScanConfigPresenter mPresenter;
    /**
     * True once the done menu has been installed, so updateDeviceConfigStatus does not install it
     * again.
     */
    private boolean isMenuVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.config_activity_free_scan_all_device_config);
        // The adapter must exist before initView sets its listener. The presenter must exist
        // before initData feeds it.
        initAdapter();
        initView();
        initTitle();
        initPresenter();
        initData();
        TuyaSdk.getEventBus().register(this);
    }

    private void initPresenter() {
        mPresenter = new FreeScanConfigPresenter(this,this);
    }

    private void initView() {
        mRecyclerView=findViewById(R.id.config_recycleView_device_more);
        mAdapter.setOnActivateListener(new FreeScanAllDeviceConfigAdapter.OnItemActivateClickListener() {
            @Override
            public void onItemActivate(View view, int position) {
                // The tapped item is looked up by position in the presenter's list, so that list
                // has to stay in the same order as the adapter's rows.
                List<DeviceScanConfigBean> configBeanList = mPresenter.getDeviceConfigList();
                if (configBeanList == null){
                    return;
                }

                DeviceScanConfigBean deviceScanConfigBean = configBeanList.get(position);
                // A null entry is ignored.
                if (deviceScanConfigBean == null){
                    return;
                }

                // 4099 is the status that updateDeviceConfigStatus sets on success, and 4098 is
                // the one it sets on failure. Items that have not succeeded are dispatched by
                // device type: type 1 shows a loading dialog and starts config, type 3 starts mesh
                // config, type 2 starts sub-device config, and type 4 starts blue-mesh config.
                // Type 5 opens the config page when its status is 4097 and retries otherwise.
                // Items that have succeeded react only when they are type 5, which retries.
                if (deviceScanConfigBean.getConfigStatus() != 4099){
                    if (deviceScanConfigBean.getDeviceType() == 1){
                        // This loading dialog is closed again at the start of
                        // updateDeviceConfigStatus.
                        LoadingDialogUtil.show(FreeScanAllDeviceConfigActivity.this, R.string.loading);
                        mPresenter.startConfigWithLoading(deviceScanConfigBean);

                    }else if (deviceScanConfigBean.getDeviceType() == 3){
                        mPresenter.startMeshConfig(deviceScanConfigBean);

                    }else if (deviceScanConfigBean.getDeviceType() == 2){
                        mPresenter.startSubDeviceConfig(deviceScanConfigBean);

                    }else if (deviceScanConfigBean.getDeviceType() == 5){
                        if (deviceScanConfigBean.getConfigStatus() == 4097){

                            mPresenter.startConfigPage(deviceScanConfigBean);
                        }else {
                            mPresenter.startConfigRetry(deviceScanConfigBean);
                        }

                    }else if (deviceScanConfigBean.getDeviceType() == 4){
                        mPresenter.startBlueMeshConfig(deviceScanConfigBean);
                    }

                }else if (deviceScanConfigBean.getDeviceType() == 5){
                    mPresenter.startConfigRetry(deviceScanConfigBean);
                }
            }
        });

        LinearLayoutManager layoutmanager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(layoutmanager);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initTitle() {
        initToolbar();
        setTitle(getString(R.string.all_dev));
        setDisplayHomeAsUpEnabled();
    }

    /**
     * Installs the done action in the toolbar; tapping it calls the presenter's onMenuDone when a
     * presenter exists, and always reports the click as handled.
     */
    private void setMenuVisible() {
        setMenu(R.menu.config_toolbar_top_action_done, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (mPresenter != null){
                    mPresenter.onMenuDone();
                }
                return true;
            }
        });
        isMenuVisible = true;
    }


    private void initAdapter() {
        mAdapter = new FreeScanAllDeviceConfigAdapter(this);
    }

    private void initData() {
        // allDevices holds the scanned devices as a JSON array. If parsing yields null, the
        // adapter gets no data and the presenter is not given a list.
        String jsonBean = getIntent().getStringExtra("allDevices");
        List<DeviceScanConfigBean> deviceScanConfigBeanList = new GsonParser().parse(jsonBean, new TypeReference<ArrayList<DeviceScanConfigBean>>() {
        }.getType());
        if (deviceScanConfigBeanList != null){
            mAdapter.setData(deviceScanConfigBeanList);
            mPresenter.loadConfigList(deviceScanConfigBeanList);
        }

        String activedSN = getIntent().getStringExtra("activedSuccessDevs");
        List<DeviceBean> activedBeanList = new GsonParser().parse(activedSN, new TypeReference<ArrayList<DeviceBean>>() {
        }.getType());
        // The done menu is shown right away when at least one device arrives already activated.
        if (activedBeanList != null && activedBeanList.size() > 0){
            mPresenter.onActivatedDevicesLoaded(activedBeanList);
            setMenuVisible();
        }
    }



    @Override
    public void updateDeviceConfigStatus(String id,boolean isSucessed) {
        // Closes the loading dialog that a type 1 activation may have opened.
        LoadingDialogUtil.dismiss();
        List<DeviceScanConfigBean> configBeanList = mPresenter.getDeviceConfigList();
        if (configBeanList != null && configBeanList.size() > 0){
            for (DeviceScanConfigBean scanConfigBean : configBeanList) {
                // Every item whose config ID matches is marked, and then the whole list is pushed
                // back to the adapter. For example, id "a" with isSucessed false sets each item
                // with config ID "a" to 4098, which the tap handler still treats as not yet
                // succeeded.
                if (TextUtils.equals(scanConfigBean.getDeviceConfigId(), id)){
                    if (isSucessed) {
                        scanConfigBean.setConfigStatus(4099);
                    }else {
                        scanConfigBean.setConfigStatus(4098);
                    }
                }
            }
            mAdapter.setData(configBeanList);
        }

        // Installs the menu later if activated devices appeared after startup.
        if (!isMenuVisible){
            //show menu
            List<DeviceBean> activedBeanList = mPresenter.getActivatedDevices();
            if (activedBeanList != null && activedBeanList.size() > 0){
                setMenuVisible();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null){
            mPresenter.onDestroy();
        }
        TuyaSdk.getEventBus().unregister(this);
    }

    @Override
    public void updateBlueMeshSubDevicesResult(boolean isSuccessed,String uuid,int successCount,int failed) {
    }
    @Override
    public void updateDeviceName(String id, String name) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Results are told apart by request code. A null data intent skips the result in every
        // handled case.
        switch (requestCode){
            case 2046:{
                if (data != null){
                    String configId = data.getStringExtra("configId");
                    // A missing configStatus extra counts as a failure.
                    boolean isSucessed = data.getBooleanExtra("configStatus",false);
                    mPresenter.onConfigStatusUpdated(configId, isSucessed);
                }
                break;
            }
            case 2047:{
                if (data == null){
                    return;
                }
                String uuid =  data.getStringExtra("key_uuid");
                String deviceId = data.getStringExtra("key_deviceId");
                String deviceName = data.getStringExtra("key_deviceName");
                // A non-empty deviceId counts as success. Otherwise the uuid is reported as
                // failed, with an empty id and an empty name.
                if (!TextUtils.isEmpty(deviceId)){
                    mPresenter.onDeviceActivated(uuid, deviceId, deviceName, true);
                }else {
                    mPresenter.onDeviceActivated(uuid, "", "", false);
                }

                break;
            }
            case 2048:{
                if (data == null){
                    return;
                }
                String result = data.getStringExtra("success_data");
                // success_data is a JSON array of strings, parsed with fastjson.
                List<String> successDataList = JSONObject.parseArray(result, String.class);
                String resultBack = data.getStringExtra("config_data");
                String configId = data.getStringExtra("config_id");
                L.d(TAG,"sub mesh config finish ");
                L.d(TAG,"id："+configId);
                L.d(TAG,"successDataList：" + successDataList);
                L.d(TAG,"backData："+resultBack);
                mPresenter.onSubMeshConfigFinished(configId, successDataList, resultBack);
                break;
            }
            case 2049:{
                if (data == null){
                    return;
                }
                String devId = data.getStringExtra("devId");
                String configId = data.getStringExtra("config_id");

                // Success needs both RESULT_OK and a non-empty devId. Any other result code
                // reports a failure together with whatever devId came back.
                if (resultCode == Activity.RESULT_OK){
                    L.d(TAG, "config success devId："+devId);
                    mPresenter.onDeviceActivated(configId, devId, "", !TextUtils.isEmpty(devId));
                }else {
                    L.d(TAG, "config fail");
                    mPresenter.onDeviceActivated(configId, devId, "", false);
                }

                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onEvent(PageCloseEventModel pageCloseEventModel) {
        this.finish();
    }

    @Override
    protected String getPageName() {
        return TAG;
    }
}
