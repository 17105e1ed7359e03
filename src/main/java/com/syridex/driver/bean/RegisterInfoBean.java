package com.syridex.driver.bean;

/**
 * Reply to the basic-information step of registration: data carries the id of the driver's car.
 */
public class RegisterInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int car_id;

        public int getCar_id() {
            return car_id;
        }
    }
}
