/*
 * A mutable holder in which each of the six fields has a plain getter and setter that do no
 * checking. The price stays a String, so a caller that does arithmetic must parse it. unitQuantity
 * defaults to 0 when it is never set.
 */
package com.tuya.smart.thirdpay.bean;

/**
 * One service specification of the list: price per unit of pricing cycle. checkStatus is the
 * page's selection, not sent by the server.
 */
public class ServiceSpecificationBean {
    private String specificationId;
    private String unitPrice;
    private int unitQuantity;
    private String pricingCycle;
    private String pricingCycleDesc;
    /**
     * Defaults to false, so a freshly parsed specification starts unselected until the page calls
     * setCheckStatus(true).
     */
    private boolean checkStatus;

    public String getSpecificationId() {
        return specificationId;
    }

    public void setSpecificationId(String specificationId) {
        this.specificationId = specificationId;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public int getUnitQuantity() {
        return unitQuantity;
    }

    public void setUnitQuantity(int unitQuantity) {
        this.unitQuantity = unitQuantity;
    }

    public String getPricingCycle() {
        return pricingCycle;
    }

    public void setPricingCycle(String pricingCycle) {
        this.pricingCycle = pricingCycle;
    }

    public String getPricingCycleDesc() {
        return pricingCycleDesc;
    }

    public void setPricingCycleDesc(String pricingCycleDesc) {
        this.pricingCycleDesc = pricingCycleDesc;
    }

    public boolean getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(boolean checkStatus) {
        this.checkStatus = checkStatus;
    }
}
