// Stand-in for the device-cloud SDK's Bluetooth mesh api: one mesh, its sub-devices and groups.
package com.tuya.smart.sdk.api.bluemesh;

import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public interface ITuyaBlueMesh {
    boolean isCloudOnline();

    void removeMesh(IResultCallback resultCallback);

    void renameMesh(String name, IResultCallback resultCallback);

    void addSubDev(String verifyCode, String addr, String configData, String meshName, String meshPwd, IAddSubDevCallback resultCallback);

    void renameMeshSubDev(String bleMeshId, String devName, IResultCallback resultCallback);

    void publishDps(String bleMeshId, String nodeId, String data, IResultCallback resultCallback);

    void broadcastDps(String nodeId, String data, IResultCallback resultCallback);

    void multicastDps(String groupId, String data, String nodeId, IResultCallback resultCallback);

    void publishRawData(byte[] data, IResultCallback resultCallback);

    DeviceBean getMeshSubDevBean(String devId);

    DeviceBean getMeshSubDevBeanByNodeId(String nodeId);

    List<DeviceBean> getMeshSubDevList();

    void removeMeshSubDev(String devId, IResultCallback resultCallback);

    void getDataByDpIds(String devId, List<Integer> dpIds, IResultCallback resultCallback);

    void addGroup(String mesh_id, String name, String devId, IAddGroupCallback resultCallback);

    void onDestroy();
}
