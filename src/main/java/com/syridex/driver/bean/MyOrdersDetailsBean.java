/*
 * Holds one order-detail response as plain serializable data: an envelope with a message, a
 * boolean code, an int status and a DataBean. DataBean carries the order itself and nests a
 * FeeBean breakdown, a UserBean contact and a list of DirOrderBean entries. Every member is a
 * private field with a getter and setter that store and return values unchanged, and nothing is
 * computed, validated or cross-checked. All four nested classes also implement Serializable, so a
 * filled envelope can be written with Java object serialization as one graph, as long as the
 * runtime list type is serializable too.
 */
package com.syridex.driver.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the runtime derives one from
 * each class's shape. Adding, removing or retyping a member changes it, and copies serialized
 * before the change then fail to deserialize with InvalidClassException.
 */
public class MyOrdersDetailsBean implements Serializable {

    private String msg;
    /**
     * Primitive boolean, unlike the int code in the push beans. isCode() returns false both when
     * false was set and when the setter was never called, so the two cases cannot be told apart.
     */
    private boolean code;
    private int status;
    /**
     * Stays null until setData is called, so a chained call such as getData().getOrder_id() throws
     * NullPointerException on an envelope that was never filled.
     */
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
     * Serializable order record. Its primitive fields read 0 or 0.0 and its object fields read
     * null until set, so a missing value and a real zero look the same to callers.
     */
    public static class DataBean implements Serializable {

        private int order_id;
        private String SN;
        private String departure;
        private double dep_longitude;
        private double dep_latitude;
        private String destination;
        private double des_longitude;
        private double des_latitude;
        private int passengers_num;
        /**
         * The field is long but setDeparture_time takes an int, which is widened to long on
         * assignment. Only values from -2147483648 to 2147483647 can therefore be stored through
         * the setter.
         */
        private long departure_time;
        private int car_type;
        private double distance;//距离终点的距离
        private int service_qty;
        /**
         * fee and user are null until their setters run, and getFee() and getUser() then return
         * null rather than empty objects.
         */
        private FeeBean fee;
        private UserBean user;
        private int status;
        /**
         * driver_income, platform_commission, pay_amount, coupon_amount and order_amount are
         * stored independently. No method derives one amount from the others or checks that they
         * add up, so whoever fills the bean must keep them consistent.
         */
        private double driver_income;
        private double platform_commission;//金额
        private long appoint_time;//预约开始时间
        private int pay_method;//支付类型：0默认 1Paypal
        private double coupon_amount;//优惠券抵扣金额
        private int time_unit;//按小时和按天出行时，记录小时数or天数
        private String departure_name;
        private String destination_name;
        /**
         * pay_time and order_time are int in both getter and setter. departure_time and
         * appoint_time are long fields fed by int setters, so all four accept only int-range
         * values through their setters.
         */
        private int pay_time;
        private int order_time;
        private int order_type;
        /**
         * The setter keeps the given list reference and the getter returns that same reference.
         * Adding or removing entries through either one therefore changes what this bean holds,
         * and a null list stays null.
         */
        private List<DirOrderBean> dir_order;
        private double pay_amount;//用户支付总金额
        private double order_distance;//订单总距离，取消按距离的单子的已行驶距离
        private double other_amount;//订单总加时费和次日费
        /**
         * Single precision, unlike the double amounts. A float keeps about seven significant
         * digits, so setting 123456.78 stores 123456.78125, and widening to double later does not
         * restore the lost digits.
         */
        private float totle_driver_income;//总司机收入



        public double getOrder_distance() {
            return order_distance;
        }

        public void setOrder_distance(double order_distance) {
            this.order_distance = order_distance;
        }

        /**
         * Returns the float as stored. Assigning the result to a double widens it exactly, so 0.1f
         * reads back as about 0.10000000149.
         */
        public float getTotle_driver_income() {
            return totle_driver_income;
        }

        public void setTotle_driver_income(float totle_driver_income) {
            this.totle_driver_income = totle_driver_income;
        }

        public double getOther_amount() {
            return other_amount;
        }

        public void setOther_amount(double other_amount) {
            this.other_amount = other_amount;
        }

        public List<DirOrderBean> getDir_order() {
            return dir_order;
        }

        public void setDir_order(List<DirOrderBean> dir_order) {
            this.dir_order = dir_order;
        }

        public double getPlatform_commission() {
            return platform_commission;
        }

        public void setPlatform_commission(double platform_commission) {
            this.platform_commission = platform_commission;
        }

        public double getDriver_income() {
            return driver_income;
        }

        public void setDriver_income(double driver_income) {
            this.driver_income = driver_income;
        }

        public int getService_qty() {
            return service_qty;
        }

        public void setService_qty(int service_qty) {
            this.service_qty = service_qty;
        }

        public int getPassengers_num() {
            return passengers_num;
        }

        public void setPassengers_num(int passengers_num) {
            this.passengers_num = passengers_num;
        }

        public int getTime_unit() {
            return time_unit;
        }

        public void setTime_unit(int time_unit) {
            this.time_unit = time_unit;
        }

        public int getCar_type() {
            return car_type;
        }

        public void setCar_type(int car_type) {
            this.car_type = car_type;
        }

        public double getCoupon_amount() {
            return coupon_amount;
        }

        public void setCoupon_amount(double coupon_amount) {
            this.coupon_amount = coupon_amount;
        }

        public double getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(double pay_amount) {
            this.pay_amount = pay_amount;
        }

        public double getDes_latitude() {
            return des_latitude;
        }

        public void setDes_latitude(double des_latitude) {
            this.des_latitude = des_latitude;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getDeparture_time() {
            return departure_time;
        }

        public void setDeparture_time(int departure_time) {
            this.departure_time = departure_time;
        }

        public double getDes_longitude() {
            return des_longitude;
        }

        public void setDes_longitude(double des_longitude) {
            this.des_longitude = des_longitude;
        }

        public String getDeparture() {
            return departure;
        }

        public void setDeparture(String departure) {
            this.departure = departure;
        }

        public String getSN() {
            return SN;
        }

        public void setSN(String SN) {
            this.SN = SN;
        }

        public int getPay_time() {
            return pay_time;
        }

        public void setPay_time(int pay_time) {
            this.pay_time = pay_time;
        }

        public double getDep_longitude() {
            return dep_longitude;
        }

        public void setDep_longitude(double dep_longitude) {
            this.dep_longitude = dep_longitude;
        }

        public String getDestination() {
            return destination;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public FeeBean getFee() {
            return fee;
        }

        public void setFee(FeeBean fee) {
            this.fee = fee;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        /**
         * Refers to order_amount, which is declared further down. Java resolves fields across the
         * whole class body, so declaration order has no effect here.
         */
        public double getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(double order_amount) {
            this.order_amount = order_amount;
        }

        /**
         * Declared after its accessors but otherwise an ordinary field. It defaults to 0.0 and is
         * serialized like the others.
         */
        private double order_amount;

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public long getAppoint_time() {
            return appoint_time;
        }

        /**
         * Uses the same int-to-long widening as setDeparture_time, so reading back a set value
         * always yields the int that was passed, as a long.
         */
        public void setAppoint_time(int appoint_time) {
            this.appoint_time = appoint_time;
        }

        public int getPay_method() {
            return pay_method;
        }

        public void setPay_method(int pay_method) {
            this.pay_method = pay_method;
        }

        public int getOrder_time() {
            return order_time;
        }

        public void setOrder_time(int order_time) {
            this.order_time = order_time;
        }

        public String getDestination_name() {
            return destination_name;
        }

        public void setDestination_name(String destination_name) {
            this.destination_name = destination_name;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public String getDeparture_name() {
            return departure_name;
        }

        public void setDeparture_name(String departure_name) {
            this.departure_name = departure_name;
        }

        public double getDep_latitude() {
            return dep_latitude;
        }

        public void setDep_latitude(double dep_latitude) {
            this.dep_latitude = dep_latitude;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }


        /**
         * Fare breakdown for the order. total_cost is a stored value, not a sum of the fee fields,
         * so changing mileage_fee or night_fee through a setter leaves total_cost as it was.
         */
        public static class FeeBean implements Serializable {
            private double total_distance;//总距离
            private double mileage_fee;//里程费
            private double starting_fee;//起步费
            private double timer_fee;//计时费
            private double tip_fee;//司机应得小费
            private double night_fee;//夜间费
            private double remote_fee;//远途费 单位：公里（不在免费区域）
            private double total_cost;//总费用金额 元

            /**
             * other_amount exists both here and on DataBean. The two are separate fields, and
             * setting one does not update the other.
             */
            private double other_amount;
            /**
             * This class applies no unit to total_time and returns the double exactly as it was
             * set.
             */
            private double total_time;
            private double minimue_fee;//最低消费

            public double getOther_amount() {
                return other_amount;
            }

            public void setOther_amount(double other_amount) {
                this.other_amount = other_amount;
            }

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

        /**
         * Contact details for the order's user: three strings that are null until set, with no
         * formatting or checking applied to tel.
         */
        public static class UserBean implements Serializable {

            private String nickname;
            private String tel;
            private String avatar;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }

        /**
         * One entry of DataBean's dir_order list, with its own times, location, fees and status.
         * These values are independent of the parent DataBean's fields of the same name, such as
         * driver_income or status.
         */
        public static class   DirOrderBean implements Serializable {

            private int dir_order_id;
            private String sn;
            private long departure_time;//出发时间
            private String departure_name;//出发点
            /**
             * departure_time and arrival_time are long with long setters here, so unlike in
             * DataBean the full long range can be stored. Nothing checks that arrival_time is not
             * earlier than departure_time.
             */
            private long arrival_time;//到达时间
            private double dep_latitude;
            private double dep_longitude;
            private double over_time_amount;//超时费
            private double driver_income;//司机实际所得
            private double platform_commission;//平台应得佣金
            /**
             * Kept as text while the fee fields are double. The class never parses it, so whatever
             * format it was set with passes through unchanged.
             */
            private String over_time;//超时时长
            /**
             * The sum described above is not enforced. With driver_income 80.0 and
             * platform_commission 20.0, order_amount still returns whatever was set, or 0.0 if it
             * never was.
             */
            private double order_amount;//实际所得 + 平台佣金
            private double night_amount;//夜晚费，对夜晚费平台和司机分成50%
            private double tip_fee;//小费
            private int status;
            /**
             * over_time_fee, over_time_amount and over_night_fee are three distinct fields. None
             * is derived from another, and night_amount is likewise stored as set.
             */
            private double over_time_fee;
            private double over_night_fee;

            public double getOver_night_fee() {
                return over_night_fee;
            }

            public void setOver_night_fee(double over_night_fee) {
                this.over_night_fee = over_night_fee;
            }

            public String getOver_time() {
                return over_time;
            }

            public void setOver_time(String over_time) {
                this.over_time = over_time;
            }

            public double getOver_time_fee() {
                return over_time_fee;
            }

            public void setOver_time_fee(double over_time_fee) {
                this.over_time_fee = over_time_fee;
            }


            public int getDir_order_id() {
                return dir_order_id;
            }

            public void setDir_order_id(int dir_order_id) {
                this.dir_order_id = dir_order_id;
            }

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public double getOver_time_amount() {
                return over_time_amount;
            }

            public void setOver_time_amount(double over_time_amount) {
                this.over_time_amount = over_time_amount;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public long getDeparture_time() {
                return departure_time;
            }

            public void setDeparture_time(long departure_time) {
                this.departure_time = departure_time;
            }

            public double getDriver_income() {
                return driver_income;
            }

            public void setDriver_income(double driver_income) {
                this.driver_income = driver_income;
            }

            public double getTip_fee() {
                return tip_fee;
            }

            public void setTip_fee(double tip_fee) {
                this.tip_fee = tip_fee;
            }

            public double getDep_longitude() {
                return dep_longitude;
            }

            public void setDep_longitude(double dep_longitude) {
                this.dep_longitude = dep_longitude;
            }

            public double getOrder_amount() {
                return order_amount;
            }

            public void setOrder_amount(double order_amount) {
                this.order_amount = order_amount;
            }

            public long getArrival_time() {
                return arrival_time;
            }

            public void setArrival_time(long arrival_time) {
                this.arrival_time = arrival_time;
            }

            public double getNight_amount() {
                return night_amount;
            }

            public void setNight_amount(double night_amount) {
                this.night_amount = night_amount;
            }

            public String getDeparture_name() {
                return departure_name;
            }

            public void setDeparture_name(String departure_name) {
                this.departure_name = departure_name;
            }

            public double getPlatform_commission() {
                return platform_commission;
            }

            public void setPlatform_commission(double platform_commission) {
                this.platform_commission = platform_commission;
            }


            public double getDep_latitude() {
                return dep_latitude;
            }

            public void setDep_latitude(double dep_latitude) {
                this.dep_latitude = dep_latitude;
            }
        }
    }
}
