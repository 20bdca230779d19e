/*
 * Carries the fields of an order booking request. Commodity code, quantity, duration and paid type
 * have preset values, and the user id is taken from the SDK's current user when the object is
 * built. The pricing cycle, coupon, provider, order type, instance and specification fields are
 * filled through the setters.
 */
package com.tuya.smart.thirdpay.bean;

import com.tuya.smart.home.sdk.TuyaHomeSdk;

public class BookOrderRequestBean {

    /**
     * Commodity code, quantity 1 and duration 1 are preset, so a request that only sets a
     * specification still names one unit for one duration.
     */
    private String commodityCode = "MeiBo_air_conditioning";
    private int quantity = 1;
    private int duration = 1;
    private String pricingCycle;
    private String couponId;
    /**
     * Evaluated once per construction by dereferencing the SDK's current user, so a user must be
     * present when the bean is created. The value does not follow later account changes unless
     * setUserId is called.
     */
    private String userId = TuyaHomeSdk.getUserInstance().getUser().getUid();
    private String paidProvider;
    /**
     * The only preset string besides the commodity code; every other string field stays null until
     * its setter is called.
     */
    private String paidType = "app_pay";
    private String orderType;
    private String instanceId;
    private String instanceAlias;
    private String specificationId;//规格id

    public String getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getPricingCycle() {
        return pricingCycle;
    }

    public void setPricingCycle(String pricingCycle) {
        this.pricingCycle = pricingCycle;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPaidProvider() {
        return paidProvider;
    }

    public void setPaidProvider(String paidProvider) {
        this.paidProvider = paidProvider;
    }

    public String getPaidType() {
        return paidType;
    }

    public void setPaidType(String paidType) {
        this.paidType = paidType;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }


    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getInstanceAlias() {
        return instanceAlias;
    }

    public void setInstanceAlias(String instanceAlias) {
        this.instanceAlias = instanceAlias;
    }

    public String getSpecificationId() {
        return specificationId;
    }

    public void setSpecificationId(String specificationId) {
        this.specificationId = specificationId;
    }
}
