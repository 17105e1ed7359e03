/*
 * Holds the response of a price calculation as plain fields: a message, a boolean code, an int
 * status and a data part carrying a fee breakdown and currency details. Nothing is computed here;
 * each getter returns the stored value, and unset fields keep Java defaults such as null, false, 0
 * and 0.0. FeeBean and CurrencyInfoBean implement Serializable, so Java serialization can write
 * them on their own, while the outer class and DataBean do not.
 */
package com.syridex.driver.bean;

import java.io.Serializable;

public class CalculatePriceBean {

    private String msg;
    /**
     * code is a boolean and status an int; neither is checked here, so callers decide success from
     * them.
     */
    private boolean code;
    private int status;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isCode() {
        return code;
    }

    public void setCode(boolean code) {
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private FeeBean fee;
        /**
         * The underscore in currency_info is repeated in both accessor names, so a rename must
         * change all three.
         */
        private CurrencyInfoBean currency_info;

        public FeeBean getFee() {
            return fee;
        }

        public void setFee(FeeBean fee) {
            this.fee = fee;
        }

        public CurrencyInfoBean getCurrency_info() {
            return currency_info;
        }

        public void setCurrency_info(CurrencyInfoBean currency_info) {
            this.currency_info = currency_info;
        }


    }

    /**
     * Holds the currency code, mark and country code as strings; its only behaviour is toString.
     */
    public static class CurrencyInfoBean implements Serializable {

        private String currencyCode;
        private String currencyMark;
        private String countryCode;

        public String getCurrencyCode() {
            return currencyCode;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public String getCurrencyMark() {
            return currencyMark;
        }

        public void setCurrencyMark(String currencyMark) {
            this.currencyMark = currencyMark;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        @Override
        public String toString() {
            // Concatenation prints an unset field as the text null, e.g. currencyMark='null'.
            return "CurrencyInfoBean{" +
                    "currencyCode='" + currencyCode + '\'' +
                    ", currencyMark='" + currencyMark + '\'' +
                    ", countryCode='" + countryCode + '\'' +
                    '}';
        }
    }

    /**
     * Holds the fee breakdown as doubles. total_cost is stored as received and is not summed here
     * from starting_fee, mileage_fee and the others, so it can differ from their sum.
     */
    public static class FeeBean implements Serializable {

        /**
         * minimue_fee is spelled the same way in getMinimue_fee and setMinimue_fee.
         */
        private double minimue_fee;
        private double remote_fee;
        private double night_fee;
        private double timer_fee;
        /**
         * total_time and total_distance use the same double type as the fees but hold a time and a
         * distance; their units are not fixed here.
         */
        private double total_time;
        private double mileage_fee;
        private double total_distance;
        private double starting_fee;
        private double tip_fee;
        private double total_cost;

        public double getTotal_time() {
            return total_time;
        }

        public void setTotal_time(double total_time) {
            this.total_time = total_time;
        }

        public double getMileage_fee() {
            return mileage_fee;
        }

        public void setMileage_fee(double mileage_fee) {
            this.mileage_fee = mileage_fee;
        }

        public double getTotal_distance() {
            return total_distance;
        }

        public void setTotal_distance(double total_distance) {
            this.total_distance = total_distance;
        }

        public double getRemote_fee() {
            return remote_fee;
        }

        public void setRemote_fee(double remote_fee) {
            this.remote_fee = remote_fee;
        }

        public double getTimer_fee() {
            return timer_fee;
        }

        public void setTimer_fee(double timer_fee) {
            this.timer_fee = timer_fee;
        }

        public double getTotal_cost() {
            return total_cost;
        }

        public void setTotal_cost(double total_cost) {
            this.total_cost = total_cost;
        }

        public double getTip_fee() {
            return tip_fee;
        }

        public void setTip_fee(double tip_fee) {
            this.tip_fee = tip_fee;
        }

        public double getMinimue_fee() {
            return minimue_fee;
        }

        public void setMinimue_fee(double minimue_fee) {
            this.minimue_fee = minimue_fee;
        }

        public double getStarting_fee() {
            return starting_fee;
        }

        public void setStarting_fee(double starting_fee) {
            this.starting_fee = starting_fee;
        }

        public double getNight_fee() {
            return night_fee;
        }

        public void setNight_fee(double night_fee) {
            this.night_fee = night_fee;
        }
    }
}
