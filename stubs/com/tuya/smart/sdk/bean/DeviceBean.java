// Stand-in for the device-cloud SDK's device record, as the cloud stand-in stores it under "devices".
package com.tuya.smart.sdk.bean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceBean {
    private String devId;
    private String name;
    private String iconUrl;
    private String productId;
    private Boolean isOnline;
    private Boolean isShare;
    /** dp id -> value; dp "1" is the switch. */
    private Map<String, Object> dps = new HashMap<>();
    /** dp id -> shown name, and dp id -> the values of an enum dp. */
    private Map<String, String> dpNames = new HashMap<>();
    private Map<String, List<String>> dpRanges = new HashMap<>();
    private String meshId;
    private String nodeId;
    private boolean bleMeshWifi;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public Boolean getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(Boolean isOnline) {
        this.isOnline = isOnline;
    }

    public Boolean getIsShare() {
        return isShare;
    }

    public void setIsShare(Boolean isShare) {
        this.isShare = isShare;
    }

    public Map<String, Object> getDps() {
        return dps;
    }

    public void setDps(Map<String, Object> dps) {
        this.dps = dps;
    }

    public Map<String, String> getDpNames() {
        return dpNames;
    }

    public void setDpNames(Map<String, String> dpNames) {
        this.dpNames = dpNames;
    }

    public Map<String, List<String>> getDpRanges() {
        return dpRanges;
    }

    public void setDpRanges(Map<String, List<String>> dpRanges) {
        this.dpRanges = dpRanges;
    }

    public boolean isCloudOnline() {
        return isOnline != null && isOnline;
    }

    public String getMeshId() {
        return meshId;
    }

    public void setMeshId(String meshId) {
        this.meshId = meshId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public boolean isBleMeshWifi() {
        return bleMeshWifi;
    }

    public void setBleMeshWifi(boolean bleMeshWifi) {
        this.bleMeshWifi = bleMeshWifi;
    }
}
