/*
 * Each operation except onDestroy returns nothing and takes its callback as the last parameter, so
 * every outcome reaches the caller only through that callback. Callers pass plain string ids for
 * the mesh, device, group and node.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.bluemesh.IAddGroupCallback;
import com.tuya.smart.sdk.api.bluemesh.IAddSubDevCallback;

import java.util.List;

/**
 * Works a Bluetooth mesh: its sub-devices, their data points and groups.
 */
public interface BlueMeshManager {
    void removeMesh(String meshId, IResultCallback callback);

    void renameMesh(String meshId, String name, IResultCallback callback);

    void addSubDev(String meshId, String verifyCode, String addr, String configData, String meshName, String meshPwd, IAddSubDevCallback callback);

    void renameSubDev(String meshId, String devId, String name, IResultCallback callback);

    void sendDps(String meshId, String devId, String nodeId, String data, int mode, IResultCallback callback);

    /**
     * Here data comes before nodeId, the reverse of sendDps, so positional calls must keep this
     * order.
     */
    void sendGroupDps(String meshId, String groupId, String data, String nodeId, int mode, IResultCallback callback);

    void publishRawData(String meshId, byte[] data, IResultCallback callback);

    /**
     * The device id comes before the mesh id, unlike the other sub-device methods.
     */
    void removeSubDev(String devId, String meshId, IResultCallback callback);

    void queryDps(String meshId, String devId, List<Integer> dpIds, IResultCallback callback);

    void addGroup(String localId, String devId, String meshId, int productType, String name, IAddGroupCallback callback);

    void onDestroy();
}
