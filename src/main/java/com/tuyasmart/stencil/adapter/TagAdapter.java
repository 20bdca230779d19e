/*
 * Holds per-tag data for a checkable tag list; only the checked flag can change after
 * construction.
 */
package com.tuyasmart.stencil.adapter;

/**
 * Tags that can be checked: each tag's data.
 */
public class TagAdapter {
    public static class DataBean {
        /**
         * Typed Object, so the id can be of any kind, and readers cast it back.
         */
        private final Object id;
        private final String name;
        private boolean checked;

        public DataBean(Object id, String name, boolean checked) {
            this.id = id;
            this.name = name;
            this.checked = checked;
        }

        public Object getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
