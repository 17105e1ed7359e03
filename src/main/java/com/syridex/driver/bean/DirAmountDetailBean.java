/*
 * Holds a response carrying amount totals and a list of per-order entries: msg, a boolean code and
 * an int status, then a data part. Money values are strings while counts, status and time unit are
 * ints, so callers must parse amounts before arithmetic. No field is computed or checked here;
 * unset strings and lists stay null and ints stay 0.
 */
package com.syridex.driver.bean;

import java.util.List;

public class DirAmountDetailBean {

    private String msg;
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

    /**
     * Holds the totals for the record. The amount fields are strings, so a value such as "12.50"
     * must be parsed, for example with BigDecimal, before any sum or comparison.
     */
    public static class DataBean {

        /**
         * This status is separate from the outer response status; neither is interpreted here.
         */
        private int status;
        private int passengers_num;
        private String totle_order_amount;
        /**
         * service_qty and finish_service_qty are independent counts; nothing here keeps
         * finish_service_qty at or below service_qty.
         */
        private int service_qty;
        private String fare_amount;
        private int finish_service_qty;
        private String driver_income;
        private String order_amount;
        /**
         * An int code whose meaning this class does not define.
         */
        private int time_unit;
        private String tip_fee;
        private String platform_commission;
        /**
         * This is null until set. getOrder_director returns the stored list itself, so a caller
         * that edits it edits this bean.
         */
        private List<OrderDirectorBean> order_director;

        public String getFare_amount() {
            return fare_amount;
        }

        public void setFare_amount(String fare_amount) {
            this.fare_amount = fare_amount;
        }

        public int getFinish_service_qty() {
            return finish_service_qty;
        }

        public void setFinish_service_qty(int finish_service_qty) {
            this.finish_service_qty = finish_service_qty;
        }

        public String getTotle_order_amount() {
            return totle_order_amount;
        }

        public void setTotle_order_amount(String totle_order_amount) {
            this.totle_order_amount = totle_order_amount;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public int getPassengers_num() {
            return passengers_num;
        }

        public void setPassengers_num(int passengers_num) {
            this.passengers_num = passengers_num;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getService_qty() {
            return service_qty;
        }

        public void setService_qty(int service_qty) {
            this.service_qty = service_qty;
        }

        public String getDriver_income() {
            return driver_income;
        }

        public void setDriver_income(String driver_income) {
            this.driver_income = driver_income;
        }

        public int getTime_unit() {
            return time_unit;
        }

        public void setTime_unit(int time_unit) {
            this.time_unit = time_unit;
        }

        public String getTip_fee() {
            return tip_fee;
        }

        public void setTip_fee(String tip_fee) {
            this.tip_fee = tip_fee;
        }

        public String getPlatform_commission() {
            return platform_commission;
        }

        public void setPlatform_commission(String platform_commission) {
            this.platform_commission = platform_commission;
        }

        public List<OrderDirectorBean> getOrder_director() {
            return order_director;
        }

        public void setOrder_director(List<OrderDirectorBean> order_director) {
            this.order_director = order_director;
        }

        /**
         * One entry of order_director, with its own amounts, times and status; dir_order_id is its
         * int identifier.
         */
        public static class OrderDirectorBean {

            /**
             * departure_time, arrival_time and over_time are strings whose format is not fixed
             * here.
             */
            private String departure_time;
            /**
             * platform_commission and driver_income share names with DataBean fields but belong to
             * this entry; no code here ties entries to the DataBean totals.
             */
            private String platform_commission;
            private String driver_income;
            /**
             * over_time_amount, night_amount and other_amount are strings like the other amounts
             * and need parsing before arithmetic.
             */
            private String over_time_amount;
            private String night_amount;
            private String other_amount;
            private int dir_order_id;
            /**
             * A per-entry status, separate from DataBean.status and the response status.
             */
            private int status;
            private String arrival_time;
            private String over_time;
            private String order_amount;

            public String getOrder_amount() {
                return order_amount;
            }

            public void setOrder_amount(String order_amount) {
                this.order_amount = order_amount;
            }

            public String getOver_time() {
                return over_time;
            }

            public void setOver_time(String over_time) {
                this.over_time = over_time;
            }

            public String getNight_amount() {
                return night_amount;
            }

            public void setNight_amount(String night_amount) {
                this.night_amount = night_amount;
            }

            public String getArrival_time() {
                return arrival_time;
            }

            public void setArrival_time(String arrival_time) {
                this.arrival_time = arrival_time;
            }

            public String getOver_time_amount() {
                return over_time_amount;
            }

            public void setOver_time_amount(String over_time_amount) {
                this.over_time_amount = over_time_amount;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getOther_amount() {
                return other_amount;
            }

            public void setOther_amount(String other_amount) {
                this.other_amount = other_amount;
            }

            public String getDeparture_time() {
                return departure_time;
            }

            public void setDeparture_time(String departure_time) {
                this.departure_time = departure_time;
            }

            public String getDriver_income() {
                return driver_income;
            }

            public void setDriver_income(String driver_income) {
                this.driver_income = driver_income;
            }

            public int getDir_order_id() {
                return dir_order_id;
            }

            public void setDir_order_id(int dir_order_id) {
                this.dir_order_id = dir_order_id;
            }

            public String getPlatform_commission() {
                return platform_commission;
            }

            public void setPlatform_commission(String platform_commission) {
                this.platform_commission = platform_commission;
            }
        }
    }
}
