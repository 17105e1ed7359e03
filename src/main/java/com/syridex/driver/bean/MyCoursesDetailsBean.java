/*
 * Holds a course detail response: msg, a boolean code, an int status, and a data part with the
 * course's name, address, detail address, introduction, logo, times, sign value and score. Times,
 * is_sign and score are longs whose units and codes are not fixed here; each accessor only stores
 * or returns a field, so unset strings stay null and numbers stay 0.
 */
package com.syridex.driver.bean;

public class MyCoursesDetailsBean {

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

    public static class DataBean {

        private String course_name;
        private String course_address;
        /**
         * course_time, reg_time_start and reg_time_end are longs; nothing here checks that
         * reg_time_start comes before reg_time_end.
         */
        private long course_time;
        private String course_introduction;
        private long reg_time_start;
        private long reg_time_end;
        /**
         * is_sign is a long, not a boolean, so callers compare numbers rather than test true or
         * false.
         */
        private long is_sign;
        private long score;
        private String logo;
        private String address_detail;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getAddress_detail() {
            return address_detail;
        }

        public void setAddress_detail(String address_detail) {
            this.address_detail = address_detail;
        }

        public long getIs_sign() {
            return is_sign;
        }

        public void setIs_sign(long is_sign) {
            this.is_sign = is_sign;
        }

        public long getReg_time_end() {
            return reg_time_end;
        }

        public void setReg_time_end(long reg_time_end) {
            this.reg_time_end = reg_time_end;
        }

        public String getCourse_address() {
            return course_address;
        }

        public void setCourse_address(String course_address) {
            this.course_address = course_address;
        }

        public long getCourse_time() {
            return course_time;
        }

        public void setCourse_time(long course_time) {
            this.course_time = course_time;
        }

        public long getScore() {
            return score;
        }

        /**
         * Takes an int that widens into the long field, e.g. 95 becomes 95L, so scores set here
         * stay within int range although getScore returns a long.
         */
        public void setScore(int score) {
            this.score = score;
        }

        public String getCourse_introduction() {
            return course_introduction;
        }

        public void setCourse_introduction(String course_introduction) {
            this.course_introduction = course_introduction;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public long getReg_time_start() {
            return reg_time_start;
        }

        public void setReg_time_start(long reg_time_start) {
            this.reg_time_start = reg_time_start;
        }
    }
}
