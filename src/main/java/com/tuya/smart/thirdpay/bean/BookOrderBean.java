package com.tuya.smart.thirdpay.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The booking reply: the new order's id and, in extendMap, what the pay provider needs
 * (orderInfo for Alipay, the app id and prepay fields for WeChat).
 */
public class BookOrderBean {
    private String orderId;
    private ExtendMapBean extendMap;

    public String getOrderId() {
        return orderId;
    }

    public ExtendMapBean getExtendMap() {
        return extendMap;
    }

    public static class ExtendMapBean {
        private String orderInfo;
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private long timestamp;
        @SerializedName("package")
        private String packageX;
        private String sign;

        public String getOrderInfo() {
            return orderInfo;
        }

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }
    }
}
