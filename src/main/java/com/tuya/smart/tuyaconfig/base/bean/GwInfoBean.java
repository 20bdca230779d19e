package com.tuya.smart.tuyaconfig.base.bean;

/**
 * A gateway product, as the product gateway map answers it for a product id.
 */
public class GwInfoBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
