package com.syridex.driver.bean;

/**
 * Reply carrying the driver guide as an HTML text in data.
 */
public class DriverGuideBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
