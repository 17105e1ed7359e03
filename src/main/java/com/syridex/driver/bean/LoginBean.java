/*
 * Maps the login reply into plain objects: the outer class adds a single data object to what
 * BaseBean holds, and DataBean carries the fields, each read through a getter with no setter
 * beside it.
 */
package com.syridex.driver.bean;

/**
 * Reply to a login: data carries the session tokens and the driver's profile, which the login
 * screen stores in the preferences.
 */
public class LoginBean extends BaseBean {

    /**
     * Stays null unless the parsed reply fills it, and getData returns it unchanged, so check it
     * before reading the tokens.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;
        private String webSocket_token;
        /**
         * Unfilled int fields read as 0, so a 0 status or id cannot be told apart from one the
         * reply left out.
         */
        private int status;
        private int driver_id;
        private String avatar;
        private int car_id;
        private int is_work;
        private int sex;
        private int score;
        private String number;
        private String first_name;
        private String last_name;
        private String email;
        private String tel;
        /**
         * A double, so an amount such as 0.1 is held only approximately; the digits shown depend
         * on how it is formatted.
         */
        private double amount;

        public String getToken() {
            return token;
        }

        public String getWebSocket_token() {
            return webSocket_token;
        }

        public int getStatus() {
            return status;
        }

        public int getDriver_id() {
            return driver_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getCar_id() {
            return car_id;
        }

        public int getIs_work() {
            return is_work;
        }

        public int getSex() {
            return sex;
        }

        public int getScore() {
            return score;
        }

        public String getNumber() {
            return number;
        }

        public String getFirst_name() {
            return first_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getEmail() {
            return email;
        }

        public String getTel() {
            return tel;
        }

        public double getAmount() {
            return amount;
        }
    }
}
