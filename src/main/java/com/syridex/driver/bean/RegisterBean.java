package com.syridex.driver.bean;

/**
 * Reply to account creation: data carries the id of the new driver.
 */
public class RegisterBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int driver_id;

        public int getDriver_id() {
            return driver_id;
        }
    }
}
