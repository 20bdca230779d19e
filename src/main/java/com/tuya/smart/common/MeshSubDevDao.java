/*
 * One DeviceManager per DAO holds all sub-devices in a single list. Every method locks the
 * manager, and each lookup is a linear scan matching by equals. getSubDevByNodeId calls
 * getSubDevList while already holding the lock, which works because Java locks are re-entrant.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The mesh sub-devices added on this phone, kept in memory.
 */
public class MeshSubDevDao {
    private final DeviceManager deviceManager = new DeviceManager();

    public DeviceManager getDeviceManager() {
        return deviceManager;
    }

    public static class DeviceManager {
        private final List<DeviceBean> subDevs = new ArrayList<>();

        /**
         * Nothing checks for duplicates. Adding the same devId twice keeps both entries, and
         * getSubDev then always finds the first.
         */
        public synchronized void addSubDev(DeviceBean device) {
            subDevs.add(device);
        }

        public synchronized void removeSubDev(String devId) {
            // Removes only the first entry whose id matches.
            subDevs.remove(getSubDev(devId));
        }

        public synchronized DeviceBean getSubDev(String devId) {
            for (DeviceBean device : subDevs) {
                // Calls getDevId().equals, so every stored device needs a non-null devId.
                if (device.getDevId().equals(devId)) {
                    return device;
                }
            }
            return null;
        }

        /**
         * Looks only within one mesh, so the same node id can be found again in another mesh.
         */
        public synchronized DeviceBean getSubDevByNodeId(String meshId, String nodeId) {
            for (DeviceBean device : getSubDevList(meshId)) {
                if (device.getNodeId().equals(nodeId)) {
                    return device;
                }
            }
            return null;
        }

        /**
         * Builds a new list on each call. Callers may change or iterate it without affecting the
         * store.
         */
        public synchronized List<DeviceBean> getSubDevList(String meshId) {
            List<DeviceBean> list = new ArrayList<>();
            for (DeviceBean device : subDevs) {
                if (device.getMeshId().equals(meshId)) {
                    list.add(device);
                }
            }
            return list;
        }
    }
}
