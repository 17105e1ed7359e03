/*
 * Maps the profile reply: the outer class adds one data object to BaseBean's fields, and DataBean
 * exposes the profile through getters only.
 */
package com.syridex.driver.bean;

/**
 * Reply with the driver's profile, shown in the personal centre and cached in the preferences.
 */
public class PersonalBean extends BaseBean {

    /**
     * Null unless the reply fills it; getData hands it back unchanged.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Unlike LoginBean's data, this profile has currency_mark and car_number but no tokens or ids.
     */
    public static class DataBean {

        private String avatar;
        /**
         * is_work, sex and score are int and read 0 when the reply leaves them out.
         */
        private int is_work;
        private int sex;
        private int score;
        private String first_name;
        private String last_name;
        private String email;
        private String tel;
        private String currency_mark;
        private double amount;
        private String car_number;

        public String getAvatar() {
            return avatar;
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

        public String getCurrency_mark() {
            return currency_mark;
        }

        public double getAmount() {
            return amount;
        }

        public String getCar_number() {
            return car_number;
        }
    }
}
