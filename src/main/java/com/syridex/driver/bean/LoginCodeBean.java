package com.syridex.driver.bean;

import java.util.List;

/**
 * One group of the area-code list: a title (the index letter) and its countries with their codes.
 */
public class LoginCodeBean {

    private String title;
    private List<ItemsBean> items;

    public String getTitle() {
        return title;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One country. tag is filled on the client with the group title, for the floating header.
     */
    public static class ItemsBean {

        private String name;
        private String code;
        private String tag;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
