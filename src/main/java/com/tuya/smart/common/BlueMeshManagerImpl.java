/*
 * Each operation is sent through one BlueMeshRadio call (send, join, leave or addToGroup), and the
 * radio's answer comes back on a callback. Calls that change sub-devices update the in-memory
 * store fetched from ServiceManager, and only after the radio reports success. Answer adapts the
 * radio callback to IResultCallback, and its subclasses do that store work in onDone. Every radio
 * callback first checks destroyed, so once onDestroy has run, neither the store nor the caller
 * hears any later answer.
 */
package com.tuya.smart.common;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.blemesh.BlueMeshRadio;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.bluemesh.IAddGroupCallback;
import com.tuya.smart.sdk.api.bluemesh.IAddSubDevCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

/**
 * Works a mesh over the mesh radio and keeps its sub-devices in MeshSubDevDao. Answers that come
 * after onDestroy are dropped.
 */
public class BlueMeshManagerImpl implements BlueMeshManager {
    private final Context context;
    private final SafeHandler handler;
    /**
     * Only onDestroy sets this, and nothing resets it, so a destroyed instance stays silent for
     * good.
     */
    private boolean destroyed;

    public BlueMeshManagerImpl(Context context, SafeHandler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * Looked up again on every call rather than cached, so each access goes through
     * ServiceManager.
     */
    private MeshSubDevDao.DeviceManager devices() {
        return ServiceManager.getService(MeshSubDevDao.class).getDeviceManager();
    }

    /**
     * Returns null when the store has no sub-device with this id, and callers pass that value to
     * the radio as given.
     */
    private String nodeOf(String devId) {
        DeviceBean device = devices().getSubDev(devId);
        return device == null ? null : device.getNodeId();
    }

    @Override
    public void removeMesh(final String meshId, final IResultCallback callback) {
        // Sends "reset" with a null target, the same target sendDps uses for its broadcast mode.
        // The radio call carries no meshId, so meshId only picks which stored devices are dropped
        // on success.
        BlueMeshRadio.send(null, "reset", new Answer(callback) {
            @Override
            void onDone(String result) {
                // getSubDevList returns a fresh copy, so removing from the store inside this loop
                // does not disturb the iteration.
                for (DeviceBean device : devices().getSubDevList(meshId)) {
                    devices().removeSubDev(device.getDevId());
                }
                callback.onSuccess();
            }
        });
    }

    @Override
    public void renameMesh(String meshId, String name, IResultCallback callback) {
        // The new name is broadcast with a null target, and nothing is kept locally.
        BlueMeshRadio.send(null, name, new Answer(callback));
    }

    @Override
    public void addSubDev(final String meshId, String verifyCode, String addr, String configData, String meshName, String meshPwd, final IAddSubDevCallback callback) {
        // Only the address, mesh name and password go to the radio. On success the answer text is
        // parsed as a DeviceBean JSON object.
        BlueMeshRadio.join(addr, meshName, meshPwd, new BlueMeshRadio.Callback() {
            @Override
            public void onSuccess(String result) {
                if (!destroyed) {
                    DeviceBean device = JSON.parseObject(result, DeviceBean.class);
                    // The mesh id must be set before storing, because getSubDevList calls
                    // getMeshId().equals on every stored device and filters on it.
                    device.setMeshId(meshId);
                    devices().addSubDev(device);
                    callback.onSuccess(device.getDevId());
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (!destroyed) {
                    callback.onError(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void renameSubDev(String meshId, final String devId, final String name, final IResultCallback callback) {
        // The store's name changes only once the radio confirms, so a failed rename leaves the old
        // name in place.
        BlueMeshRadio.send(nodeOf(devId), name, new Answer(callback) {
            @Override
            void onDone(String result) {
                devices().getSubDev(devId).setName(name);
                callback.onSuccess();
            }
        });
    }

    /**
     * Example: with mode 1 the target is null even when nodeId is given; with any other mode, such
     * as 0, the target is nodeId.
     */
    @Override
    public void sendDps(String meshId, String devId, String nodeId, String data, int mode, IResultCallback callback) {
        // Mode 1 broadcasts to every node.
        BlueMeshRadio.send(mode == 1 ? null : nodeId, data, new Answer(callback));
    }

    @Override
    public void sendGroupDps(String meshId, String groupId, String data, String nodeId, int mode, IResultCallback callback) {
        // Goes to the given nodeId as passed, with no lookup in the store.
        BlueMeshRadio.send(nodeId, data, new Answer(callback));
    }

    @Override
    public void publishRawData(String meshId, byte[] data, IResultCallback callback) {
        // The raw bytes go to a null target, as in the other broadcasts.
        BlueMeshRadio.send(null, data, new Answer(callback));
    }

    @Override
    public void removeSubDev(final String devId, String meshId, final IResultCallback callback) {
        // The device's node comes from the store before leaving, so the device must still be
        // stored at call time. It is removed from the store only on success.
        BlueMeshRadio.leave(nodeOf(devId), new Answer(callback) {
            @Override
            void onDone(String result) {
                devices().removeSubDev(devId);
                callback.onSuccess();
            }
        });
    }

    @Override
    public void queryDps(String meshId, String devId, List<Integer> dpIds, IResultCallback callback) {
        // The id list is sent as is. The radio's result text is dropped, because Answer's default
        // onDone only calls onSuccess.
        BlueMeshRadio.send(nodeOf(devId), dpIds, new Answer(callback));
    }

    @Override
    public void addGroup(String localId, String devId, String meshId, int productType, String name, final IAddGroupCallback callback) {
        // The radio's result text goes straight to IAddGroupCallback.onSuccess, and the store is
        // not touched.
        BlueMeshRadio.addToGroup(nodeOf(devId), new BlueMeshRadio.Callback() {
            @Override
            public void onSuccess(String result) {
                if (!destroyed) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (!destroyed) {
                    callback.onError(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        destroyed = true;
    }

    /** The radio's answer to an IResultCallback. */
    private class Answer implements BlueMeshRadio.Callback {
        private final IResultCallback callback;

        Answer(IResultCallback callback) {
            this.callback = callback;
        }

        /**
         * This is the success hook that Answer's onSuccess calls. The default only reports
         * success. An override must call callback.onSuccess itself after its store work, or the
         * caller never hears back.
         */
        void onDone(String result) {
            callback.onSuccess();
        }

        @Override
        public void onSuccess(String result) {
            // Guarding here covers every onDone override, so the overrides need no destroyed check
            // of their own.
            if (!destroyed) {
                onDone(result);
            }
        }

        @Override
        public void onError(String errorCode, String errorMsg) {
            if (!destroyed) {
                callback.onError(errorCode, errorMsg);
            }
        }
    }
}
