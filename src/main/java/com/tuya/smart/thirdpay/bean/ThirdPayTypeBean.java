/*
 * Describes one payment option for display: string and drawable resource ids, a name, a type key
 * and whether it is selected. Instances come from the no-argument constructor plus setters, from
 * the four-argument constructor, or from the nested builder. The builder's build call copies every
 * builder field into a new bean through the setters.
 */
package com.tuya.smart.thirdpay.bean;

public class ThirdPayTypeBean {

    /**
     * Resource ids default to 0 when not set; the list adapter passes nameResId to setText and
     * iconResId to a drawable lookup.
     */
    private int nameResId;
    private int iconResId;
    private String name;
    private String type;
    private boolean checkStatus;

    public int getNameResId() {
        return nameResId;
    }

    public void setNameResId(int nameResId) {
        this.nameResId = nameResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(boolean checkStatus) {
        this.checkStatus = checkStatus;
    }

    public ThirdPayTypeBean() {
    }

    /**
     * Sets icon, name, type and check status but not nameResId, which stays 0 on this path.
     */
    public ThirdPayTypeBean(int iconResId, String name, String type, boolean checkStatus) {
        this.iconResId = iconResId;
        this.name = name;
        this.type = type;
        this.checkStatus = checkStatus;
    }

    /**
     * Each setter returns the builder so calls can be chained; checkStatus starts false, so an
     * option is unselected unless setCheckStatus(true) is called.
     */
    public static class ThirdPayTypeBuider{
        private int nameResId;
        private int iconResId;
        private String name;
        private String type;
        private boolean checkStatus = false;

        public ThirdPayTypeBuider setIconResId(int iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        public ThirdPayTypeBuider setName(String name) {
            this.name = name;
            return this;
        }

        public ThirdPayTypeBuider setType(String type) {
            this.type = type;
            return this;
        }

        public ThirdPayTypeBuider setCheckStatus(boolean checkStatus) {
            this.checkStatus = checkStatus;
            return this;
        }

        public ThirdPayTypeBuider setNameResId(int nameResId) {
            this.nameResId = nameResId;
            return this;
        }

        /**
         * Creates a fresh bean on each call, so one builder can produce several independent beans
         * from its current settings.
         */
        public ThirdPayTypeBean build(){
            ThirdPayTypeBean payTypeBean = new ThirdPayTypeBean();
            payTypeBean.setName(this.name);
            payTypeBean.setCheckStatus(this.checkStatus);
            payTypeBean.setIconResId(this.iconResId);
            payTypeBean.setType(this.type);
            payTypeBean.setNameResId(this.nameResId);
            return  payTypeBean;
        }

    }
}
