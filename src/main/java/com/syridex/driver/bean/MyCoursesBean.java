package com.syridex.driver.bean;

import java.util.List;

/**
 * One page of the course list; is_sign is 1 when the driver has signed up.
 */
public class MyCoursesBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int course_id;
        private String course_name;
        private int is_sign;
        private String logo;

        public int getCourse_id() {
            return course_id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public int getIs_sign() {
            return is_sign;
        }

        public String getLogo() {
            return logo;
        }
    }
}
