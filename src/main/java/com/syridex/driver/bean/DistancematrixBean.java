package com.syridex.driver.bean;

/**
 * Reply to a route planning request: data carries the driving distance in metres.
 */
public class DistancematrixBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private double distance;

        public double getDistance() {
            return distance;
        }
    }
}
