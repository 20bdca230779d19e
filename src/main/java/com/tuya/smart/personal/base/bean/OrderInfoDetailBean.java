/*
 * Holds the full record of a single order as plain fields with matching getters and setters:
 * identifiers, status and payment text, counts, amounts, times, device, user and place details,
 * and refund links. No constructor is declared, so unset fields keep Java defaults: null for
 * Strings, 0 for int and long, and 0.0 for double. No method validates or derives anything, and
 * each setter stores its argument as given. Several fields share names with
 * OrderInfoBean.OrderListBean but are typed int, double or long here rather than String, so values
 * copied from a list row must be parsed first, e.g. "2" to 2.
 */
package com.tuya.smart.personal.base.bean;

public class OrderInfoDetailBean {

    private String requestId;
    private String orderId;
    private String orderInstanceId;
    private String couponId;
    private String commodityCode;
    private String orderType;
    private String orderStatus;
    private String paidProvider;
    private String paidType;
    /**
     * A primitive, so a missing value reads as 0 rather than null; duration behaves the same way.
     */
    private int quantity;
    private int duration;
    private String pricingCycle;
    /**
     * Amounts are doubles, so decimal arithmetic on them can pick up rounding error; for example
     * 0.1 + 0.2 gives 0.30000000000000004. Nothing here checks how tradeAmount relates to
     * originAmount, discountAmount, couponAmount, settleAmount or userDiscount.
     */
    private double tradeAmount;
    private double userDiscount;
    /**
     * Times are kept as longs, and an unset one stays 0, which cannot be told apart from a stored
     * 0. This class does not state their unit.
     */
    private long gmtOrderCreate;
    private long gmtOrderPaid;
    private String deviceId;
    private String deviceName;
    /**
     * User identity and contact fields are stored and returned exactly as given, with no
     * formatting or masking in this class.
     */
    private String userId;
    private String userNick;
    private String mobile;
    private String placeName;
    private String city;
    private String paidTradeNo;
    private double originAmount;
    private double depositAmount;
    private double discountAmount;
    private double unitAmount;
    private double settleAmount;
    private double couponAmount;
    /**
     * refundSourceOrderId and refundOrderId are independent Strings, both null unless set. Nothing
     * keeps them consistent with orderId or with each other.
     */
    private String refundSourceOrderId;
    /**
     * The start and end times are independent longs, and nothing enforces that start comes before
     * end.
     */
    private long gmtOrderStart;
    private long gmtOrderEnd;
    private String refundOrderId;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderInstanceId() {
        return orderInstanceId;
    }

    public void setOrderInstanceId(String orderInstanceId) {
        this.orderInstanceId = orderInstanceId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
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

    public double getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(double tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public double getUserDiscount() {
        return userDiscount;
    }

    public void setUserDiscount(double userDiscount) {
        this.userDiscount = userDiscount;
    }

    public long getGmtOrderCreate() {
        return gmtOrderCreate;
    }

    public void setGmtOrderCreate(long gmtOrderCreate) {
        this.gmtOrderCreate = gmtOrderCreate;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPaidTradeNo() {
        return paidTradeNo;
    }

    public void setPaidTradeNo(String paidTradeNo) {
        this.paidTradeNo = paidTradeNo;
    }

    public double getOriginAmount() {
        return originAmount;
    }

    public void setOriginAmount(double originAmount) {
        this.originAmount = originAmount;
    }

    public double getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(double depositAmount) {
        this.depositAmount = depositAmount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public double getUnitAmount() {
        return unitAmount;
    }

    public void setUnitAmount(double unitAmount) {
        this.unitAmount = unitAmount;
    }

    public double getSettleAmount() {
        return settleAmount;
    }

    public void setSettleAmount(double settleAmount) {
        this.settleAmount = settleAmount;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getRefundSourceOrderId() {
        return refundSourceOrderId;
    }

    public void setRefundSourceOrderId(String refundSourceOrderId) {
        this.refundSourceOrderId = refundSourceOrderId;
    }

    public long getGmtOrderPaid() {
        return gmtOrderPaid;
    }

    public void setGmtOrderPaid(long gmtOrderPaid) {
        this.gmtOrderPaid = gmtOrderPaid;
    }

    public long getGmtOrderStart() {
        return gmtOrderStart;
    }

    public void setGmtOrderStart(long gmtOrderStart) {
        this.gmtOrderStart = gmtOrderStart;
    }

    public long getGmtOrderEnd() {
        return gmtOrderEnd;
    }

    public void setGmtOrderEnd(long gmtOrderEnd) {
        this.gmtOrderEnd = gmtOrderEnd;
    }

    public String getRefundOrderId() {
        return refundOrderId;
    }

    public void setRefundOrderId(String refundOrderId) {
        this.refundOrderId = refundOrderId;
    }
}
