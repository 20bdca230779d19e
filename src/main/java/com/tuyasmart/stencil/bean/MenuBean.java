/*
 * Plain holder for one menu row and its nested Data extras. Every field is written and read only
 * through its setter and getter, with no checks or conversion. Any field never set keeps the Java
 * default (false, 0 or null), except Data's subtitle color.
 */
package com.tuyasmart.stencil.bean;

/**
 * One row of a menu list: a divider, or an item with title, subtitle or switch, icon, badge tag,
 * red dot and the uri that a tap opens. switchMode 0 shows the subtitle, 1 a switch that is on,
 * any other value a switch that is off.
 */
public class MenuBean {
    /**
     * Starts false, so a new bean is an item row rather than a divider.
     */
    private boolean divider;
    private String title;
    private String subTitle;
    private String icon;
    /**
     * Kept apart from the icon string; this class never chooses between the two, and the default
     * is 0.
     */
    private int iconResId;
    private String uri;
    private String tag;
    private String eventName;
    /**
     * Starts at 0, so a bean built without setSwitchMode shows its subtitle rather than a switch.
     */
    private int switchMode;
    /**
     * Starts false, so no red dot appears unless it is set.
     */
    private boolean needShowRedDot;
    /**
     * The row, the subtitle and the switch each keep their own text, so each can be set on its
     * own.
     */
    private String itemContentDesc;
    private String subTitleContentDesc;
    private String switchBtnContentDesc;
    /**
     * Stays null until setData runs, so callers of getData must allow for null.
     */
    private Data data;

    /** What the menu data gives an item beyond its row: its web target and display extras. */
    public static class Data {
        private String target;
        /**
         * Held as a String, not a boolean; it is stored exactly as given and never parsed here.
         */
        private String needToken;
        private String imageMenu;
        /**
         * Starts at -1, not the int default 0, so a Data whose color was never set still reads -1.
         */
        private int subTitleColor = -1;

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getNeedToken() {
            return needToken;
        }

        public void setNeedToken(String needToken) {
            this.needToken = needToken;
        }

        public String getImageMenu() {
            return imageMenu;
        }

        public void setImageMenu(String imageMenu) {
            this.imageMenu = imageMenu;
        }

        public int getSubTitleColor() {
            return subTitleColor;
        }

        public void setSubTitleColor(int subTitleColor) {
            this.subTitleColor = subTitleColor;
        }
    }

    public boolean isDivider() {
        return divider;
    }

    public void setDivider(boolean divider) {
        this.divider = divider;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public int getSwitchMode() {
        return switchMode;
    }

    public void setSwitchMode(int switchMode) {
        this.switchMode = switchMode;
    }

    public boolean isNeedShowRedDot() {
        return needShowRedDot;
    }

    public void setNeedShowRedDot(boolean needShowRedDot) {
        this.needShowRedDot = needShowRedDot;
    }

    public String getItemContentDesc() {
        return itemContentDesc;
    }

    public void setItemContentDesc(String itemContentDesc) {
        this.itemContentDesc = itemContentDesc;
    }

    public String getSubTitleContentDesc() {
        return subTitleContentDesc;
    }

    public void setSubTitleContentDesc(String subTitleContentDesc) {
        this.subTitleContentDesc = subTitleContentDesc;
    }

    public String getSwitchBtnContentDesc() {
        return switchBtnContentDesc;
    }

    public void setSwitchBtnContentDesc(String switchBtnContentDesc) {
        this.switchBtnContentDesc = switchBtnContentDesc;
    }

    public Data getData() {
        return data;
    }

    /**
     * Keeps the given reference, so later changes made to that Data object show through this bean.
     */
    public void setData(Data data) {
        this.data = data;
    }
}
