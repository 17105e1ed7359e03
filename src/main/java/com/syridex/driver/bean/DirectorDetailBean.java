package com.syridex.driver.bean;

import java.util.List;

/**
 * A guide (director) order. The order-detail reply is read into it, and the director fragments
 * read their argument into DataBean: that argument is also the JSON of a current order or of a
 * guide-order push, whose beans extend DataBean so the names and types stay the same.
 */
public class DirectorDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int order_id;
        private int car_type;
        private int status;
        private int finish_service_qty;
        private int time_unit;
        private int service_qty;
        private int passengers_num;
        private String appoint_time;
        private String departure_name;
        private String departure;
        private double dep_latitude;
        private double dep_longitude;
        private double order_amount;
        private String remark;
        private UserBean user;
        private List<OrderStrokeBean> order_stroke;
        private List<DirOrderBean> dir_order;

        public int getOrder_id() {
            return order_id;
        }

        public int getCar_type() {
            return car_type;
        }

        public int getStatus() {
            return status;
        }

        public int getFinish_service_qty() {
            return finish_service_qty;
        }

        public int getTime_unit() {
            return time_unit;
        }

        public int getService_qty() {
            return service_qty;
        }

        public int getPassengers_num() {
            return passengers_num;
        }

        public String getAppoint_time() {
            return appoint_time;
        }

        public String getDeparture_name() {
            return departure_name;
        }

        public String getDeparture() {
            return departure;
        }

        public double getDep_latitude() {
            return dep_latitude;
        }

        public double getDep_longitude() {
            return dep_longitude;
        }

        public double getOrder_amount() {
            return order_amount;
        }

        public String getRemark() {
            return remark;
        }

        public UserBean getUser() {
            return user;
        }

        public List<OrderStrokeBean> getOrder_stroke() {
            return order_stroke;
        }

        public List<DirOrderBean> getDir_order() {
            return dir_order;
        }

        /**
         * The passenger; avatar is carried for the pick-up screen, which reads this order's JSON.
         */
        public static class UserBean {

            private String nickname;
            private String tel;
            private String avatar;

            public String getNickname() {
                return nickname;
            }

            public String getTel() {
                return tel;
            }
        }

        /**
         * One stop of the route.
         */
        public static class OrderStrokeBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * One service day (or the single hourly service): its status and fees. departure_time is
         * in seconds.
         */
        public static class DirOrderBean {

            private int dir_order_id;
            private int status;
            private double order_amount;
            private String over_time;
            private double over_time_fee;
            private double over_night_fee;
            private long departure_time;

            public int getDir_order_id() {
                return dir_order_id;
            }

            public int getStatus() {
                return status;
            }

            public double getOrder_amount() {
                return order_amount;
            }

            public String getOver_time() {
                return over_time;
            }

            public double getOver_time_fee() {
                return over_time_fee;
            }

            public double getOver_night_fee() {
                return over_night_fee;
            }

            public long getDeparture_time() {
                return departure_time;
            }
        }
    }
}
