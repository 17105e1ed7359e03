package com.syridex.driver.bean;

/**
 * Reply to an image upload: data carries the address of the stored image.
 */
public class UploadImgBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String img_url;

        public String getImg_url() {
            return img_url;
        }
    }
}
