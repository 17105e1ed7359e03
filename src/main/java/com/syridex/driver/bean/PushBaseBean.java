/*
 * Plain holder for a push message's common fields: an int code, msg, car_type, order_id,
 * order_type and dir_order_id, plus the appoint_time and service_start_time strings and an
 * is_last_day flag. It has no logic: each getter returns what its setter stored, and unset fields
 * read as 0, false or null.
 */
package com.syridex.driver.bean;

/**
 * Not Serializable, unlike the order-detail beans. Writing it with Java object serialization,
 * directly or as a field, throws NotSerializableException.
 */
public class PushBaseBean {

    private int code;
    private String msg;
    private int car_type;
    private int order_id;
    private int order_type;

    public String getService_start_time() {
        return service_start_time;
    }

    public void setService_start_time(String service_start_time) {
        this.service_start_time = service_start_time;
    }

    public boolean isIs_last_day() {
        return is_last_day;
    }

    public void setIs_last_day(boolean is_last_day) {
        this.is_last_day = is_last_day;
    }

    private int dir_order_id;

    /**
     * Held as a String here but as a long in the order-detail bean, and no conversion happens
     * between the two.
     */
    private String appoint_time;

    public String getAppoint_time() {
        return appoint_time;
    }

    public void setAppoint_time(String appoint_time) {
        this.appoint_time = appoint_time;
    }

    private String service_start_time;
    private boolean is_last_day;


    public int getDir_order_id() {
        return dir_order_id;
    }

    public void setDir_order_id(int dir_order_id) {
        this.dir_order_id = dir_order_id;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCar_type() {
        return car_type;
    }

    public void setCar_type(int car_type) {
        this.car_type = car_type;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }
}
