/*
 * Maps one page of the order list: data is a list of DataBean entries, each exposing the order's
 * codes, amount, places and times through getters only.
 */
package com.syridex.driver.bean;

import java.util.List;

/**
 * One page of the driver's orders. Times are in seconds, appoint_time 0 meaning no booking;
 * currency_info may be absent.
 */
public class MyOrdersBean extends BaseBean {

    /**
     * Null unless the reply fills it, so a missing list and an empty page are different cases for
     * a caller.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private int status;
        private int order_type;
        private int car_type;
        private double order_amount;
        /**
         * Reuses the price reply's currency type; when the reply omits it the getter returns null,
         * so read it only after a check.
         */
        private CalculatePriceBean.CurrencyInfoBean currency_info;
        private int passengers_num;
        private int service_qty;
        private int time_unit;
        private String departure_name;
        private String destination_name;
        /**
         * Seconds, not milliseconds: multiply by 1000 before building a Date, so a value of 60
         * becomes 60000 ms. Held as long, while the counts and codes above are int.
         */
        private long appoint_time;
        private long departure_time;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public int getOrder_type() {
            return order_type;
        }

        public int getCar_type() {
            return car_type;
        }

        public double getOrder_amount() {
            return order_amount;
        }

        public CalculatePriceBean.CurrencyInfoBean getCurrency_info() {
            return currency_info;
        }

        public int getPassengers_num() {
            return passengers_num;
        }

        public int getService_qty() {
            return service_qty;
        }

        public int getTime_unit() {
            return time_unit;
        }

        public String getDeparture_name() {
            return departure_name;
        }

        public String getDestination_name() {
            return destination_name;
        }

        public long getAppoint_time() {
            return appoint_time;
        }

        public long getDeparture_time() {
            return departure_time;
        }
    }
}
