/*
 * A plain data holder for one page of order records: a request id, a record count, a total amount,
 * the page number and a list of nested OrderListBean rows. Each field is read and written only
 * through its getter and setter, with no checks and no derived values. No constructor is declared,
 * so fields keep Java defaults (null, 0, 0.0) until set. The nested row class keeps every order
 * field as a String, so callers parse counts, amounts and times themselves.
 */
package com.tuya.smart.personal.base.bean;

import java.util.List;

public class OrderInfoBean {

    private String requestId;
    /**
     * Nothing ties this count to orderList.size(), so with paging it can exceed the rows held. For
     * example, it could be 45 records with 20 rows on this page.
     */
    private int totalRecords;
    /**
     * Stored as a double, so a decimal such as 0.1 is held inexactly. Nothing here recomputes it
     * from the rows' amount strings.
     */
    private double totalAmount;
    /**
     * No range check is made, and this class does not decide whether numbering starts at 0 or 1.
     */
    private int currentPageNo;
    /**
     * Null until setOrderList is called. The getter and setter pass the same list reference
     * through, so a caller's later changes to that list show up here.
     */
    private List<OrderListBean> orderList;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getCurrentPageNo() {
        return currentPageNo;
    }

    public void setCurrentPageNo(int currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * One order row. Unlike OrderInfoDetailBean, every field here is a String, including counts,
     * amounts and times, so any arithmetic needs parsing first and handling of null or non-numeric
     * text.
     */
    public static class OrderListBean {

        private String orderId;
        private String orderName;
        private String orderInstanceId;
        private String couponId;
        private String commodityCode;
        private String orderType;
        private String orderStatus;
        private String paidProvider;
        private String paidType;
        /**
         * Text rather than int, so a value like "2" must be parsed before use; duration is the
         * same.
         */
        private String quantity;
        private String duration;
        private String pricingCycle;
        /**
         * The four amount fields are text as well, so no floating-point rounding happens until a
         * caller parses them.
         */
        private String originAmount;
        private String discountAmount;
        private String tradeAmount;
        private String depositAmount;
        private String unitAmount;
        /**
         * The three time fields are Strings here but longs in OrderInfoDetailBean, so the same
         * order's times need converting before the two beans can be compared.
         */
        private String gmtOrderCreate;
        private String gmtOrderStart;
        private String gmtOrderEnd;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderName() {
            return orderName;
        }

        public void setOrderName(String orderName) {
            this.orderName = orderName;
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

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getPricingCycle() {
            return pricingCycle;
        }

        public void setPricingCycle(String pricingCycle) {
            this.pricingCycle = pricingCycle;
        }

        public String getOriginAmount() {
            return originAmount;
        }

        public void setOriginAmount(String originAmount) {
            this.originAmount = originAmount;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public String getTradeAmount() {
            return tradeAmount;
        }

        public void setTradeAmount(String tradeAmount) {
            this.tradeAmount = tradeAmount;
        }

        public String getDepositAmount() {
            return depositAmount;
        }

        public void setDepositAmount(String depositAmount) {
            this.depositAmount = depositAmount;
        }

        public String getUnitAmount() {
            return unitAmount;
        }

        public void setUnitAmount(String unitAmount) {
            this.unitAmount = unitAmount;
        }

        public String getGmtOrderCreate() {
            return gmtOrderCreate;
        }

        public void setGmtOrderCreate(String gmtOrderCreate) {
            this.gmtOrderCreate = gmtOrderCreate;
        }

        public String getGmtOrderStart() {
            return gmtOrderStart;
        }

        public void setGmtOrderStart(String gmtOrderStart) {
            this.gmtOrderStart = gmtOrderStart;
        }

        public String getGmtOrderEnd() {
            return gmtOrderEnd;
        }

        public void setGmtOrderEnd(String gmtOrderEnd) {
            this.gmtOrderEnd = gmtOrderEnd;
        }
    }
}
