package com.syridex.driver.bean;

import java.util.List;

/**
 * Reply listing the car categories. The registration screen also builds the same rows itself, and
 * check marks the row the driver picked; it is never sent by the server.
 */
public class CarTypeModel extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        private boolean check;

        public DataBean() {
        }

        public DataBean(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
