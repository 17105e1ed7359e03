package com.syridex.driver.bean;

/**
 * Reply with the driver's current order: the day's work count and the order in hand, order being
 * null when there is none.
 */
public class CurrentOrderBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private DriverBean driver;
        private OrderBean order;

        public DriverBean getDriver() {
            return driver;
        }

        public OrderBean getOrder() {
            return order;
        }

        public static class DriverBean {

            private int count_work;

            public int getCount_work() {
                return count_work;
            }
        }

        /**
         * The order. Guide orders are handed to the director fragments as this object's JSON, so it
         * extends DirectorDetailBean.DataBean and adds the destination, the remaining distance in
         * km and the fare of a ride.
         */
        public static class OrderBean extends DirectorDetailBean.DataBean {

            private int order_type;
            private String destination;
            private String destination_name;
            private double des_latitude;
            private double des_longitude;
            private double distance;
            private FeeBean fee;

            public int getOrder_type() {
                return order_type;
            }

            public String getDestination() {
                return destination;
            }

            public String getDestination_name() {
                return destination_name;
            }

            public double getDes_latitude() {
                return des_latitude;
            }

            public double getDes_longitude() {
                return des_longitude;
            }

            public double getDistance() {
                return distance;
            }

            public FeeBean getFee() {
                return fee;
            }

            /**
             * The fare so far, the same breakdown as a price calculation.
             */
            public static class FeeBean extends CalculatePriceBean.FeeBean {
            }
        }
    }
}
