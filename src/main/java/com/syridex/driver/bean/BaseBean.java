package com.syridex.driver.bean;

/**
 * The reply envelope: success flag, message and status. Action replies carry nothing more; the
 * other replies extend it with their data.
 */
public class BaseBean {

    private String msg;
    private boolean code;
    private int status;

    public String getMsg() {
        return msg;
    }

    public boolean isCode() {
        return code;
    }
}
