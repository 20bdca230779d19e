/*
 * Wraps one Bluetooth mesh, fixed by the id given at construction, behind the ITuyaBlueMesh
 * interface. Network operations (remove, rename, add or remove sub-devices, send or query data
 * points, add groups) are forwarded to a BlueMeshManager, each call carrying the stored mesh id.
 * Sub-device lookups go to the MeshSubDevDao service's device manager instead. onDestroy tears
 * down the presenter and then its manager.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.bluemesh.IAddGroupCallback;
import com.tuya.smart.sdk.api.bluemesh.IAddSubDevCallback;
import com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMesh;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

import unnamed.ProductType;

public class BlueMeshPresenter extends BasePresenter implements ITuyaBlueMesh {

    private BlueMeshManager meshManager;
    private final String meshId;
    public BlueMeshPresenter(String meshId) {
        this.meshId = meshId;
        // The manager is given the base presenter's mHandler, so its work can be posted back
        // through this presenter's handler.
        meshManager = new BlueMeshManagerImpl(TuyaSdk.getApplication(), mHandler);
    }

    @Override
    public boolean isCloudOnline() {
        // The loop returns true as soon as any sub-device is both a mesh-Wi-Fi node and cloud
        // online; an empty list yields false.
        List<DeviceBean> subDevList = getMeshSubDevList();
        for (DeviceBean device : subDevList) {
            if (device.isBleMeshWifi() && device.isCloudOnline()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void removeMesh(IResultCallback resultCallback) {
        meshManager.removeMesh(meshId,resultCallback);
    }

    @Override
    public void renameMesh(String name, IResultCallback resultCallback) {
        meshManager.renameMesh(meshId,name,resultCallback);
    }

    @Override
    public void addSubDev(String verifyCode, String addr, String configData, String meshName, String meshPwd, IAddSubDevCallback resultCallback) {
        meshManager.addSubDev(meshId,verifyCode,addr,configData,meshName,meshPwd,resultCallback);
    }

    @Override
    public void renameMeshSubDev(String bleMeshId, String devName, IResultCallback resultCallback) {
        meshManager.renameSubDev(meshId,bleMeshId,devName,resultCallback);
    }

    @Override
    public void publishDps(String bleMeshId, String nodeId, String data, IResultCallback resultCallback) {
        // The trailing mode argument is 0 here, 1 for broadcastDps and 2 for multicastDps, which
        // tells the manager which of the three send paths is used.
        meshManager.sendDps(meshId,bleMeshId,nodeId,data,0,resultCallback);
    }

    @Override
    public void broadcastDps(String nodeId, String data, IResultCallback resultCallback) {
        // A broadcast names no single sub-device, so bleMeshId is passed as null.
        meshManager.sendDps(meshId,null,nodeId,data,1,resultCallback);
    }

    @Override
    public void multicastDps(String groupId, String data, String nodeId, IResultCallback resultCallback) {
        meshManager.sendGroupDps(meshId,groupId,data,nodeId,2,resultCallback);
    }

    @Override
    public void publishRawData(byte[] data, IResultCallback resultCallback) {
        meshManager.publishRawData(meshId,data,resultCallback);
    }

    @Override
    public DeviceBean getMeshSubDevBean(String devId) {
        // Unlike the node-id lookup below, this lookup uses devId alone and is not scoped to this
        // mesh's id.
        return ServiceManager.getService(MeshSubDevDao.class).getDeviceManager().getSubDev(devId);
    }

    @Override
    public DeviceBean getMeshSubDevBeanByNodeId(String nodeId) {
        return ServiceManager.getService(MeshSubDevDao.class).getDeviceManager().getSubDevByNodeId(meshId,nodeId);
    }

    @Override
    public List<DeviceBean> getMeshSubDevList() {
        return ServiceManager.getService(MeshSubDevDao.class).getDeviceManager().getSubDevList(meshId);
    }

    @Override
    public void removeMeshSubDev(String devId, IResultCallback resultCallback) {
        // The argument order here is devId before meshId, the reverse of the other manager calls.
        meshManager.removeSubDev(devId,meshId,resultCallback);
    }

    @Override
    public void getDataByDpIds(String devId, List<Integer> dpIds, IResultCallback resultCallback) {
        meshManager.queryDps(meshId,devId,dpIds,resultCallback);
    }

    @Override
    public void addGroup(String mesh_id, String name, String devId, IAddGroupCallback resultCallback) {
        // Both the caller's mesh_id and the stored meshId are passed, together with the MESH
        // product type value.
        meshManager.addGroup(mesh_id,devId,meshId,ProductType.MESH.getValue(),name,resultCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        meshManager.onDestroy();
    }
}
