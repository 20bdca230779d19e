// Stand-in for the device-cloud SDK's device record, as the cloud stand-in stores it under "devices".
package com.tuya.smart.sdk.bean;

public class DeviceBean {
    private String devId;
    private String name;
    private String iconUrl;
    private String productId;
    private Boolean isOnline;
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
