package com.syridex.driver.bean;

import java.util.List;

/**
 * One page of the message centre. status is "1" for an unread message and send_date is in
 * seconds, both as text.
 */
public class MessageBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String content;
        private String status;
        private String send_date;

        public String getContent() {
            return content;
        }

        public String getStatus() {
            return status;
        }

        public String getSend_date() {
            return send_date;
        }
    }
}
