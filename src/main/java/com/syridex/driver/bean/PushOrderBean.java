/*
 * Plain holder for a pushed order offer: code, msg, order_id, order_type, car_type and status,
 * departure coordinates and names, distance values, an appoint_time string and a tip_fee. Each
 * getter returns exactly what its setter stored, and unset fields read as 0, 0.0 or null. Nothing
 * is computed or validated.
 */
package com.syridex.driver.bean;

/**
 * Not Serializable, unlike the order-detail beans. Storing it in a field of an object written with
 * Java object serialization throws NotSerializableException.
 */
public class PushOrderBean {

    private int code;
    private String msg;
    private int order_id;
    private String destination;
    private int order_type;

    private int car_type;
    private int status;

    public double getDep_latitude() {
        return dep_latitude;
    }

    public void setDep_latitude(double dep_latitude) {
        this.dep_latitude = dep_latitude;
    }

    public double getDep_longitude() {
        return dep_longitude;
    }

    public void setDep_longitude(double dep_longitude) {
        this.dep_longitude = dep_longitude;
    }

    /**
     * Declared after their accessors. Java resolves fields across the whole class body, so moving
     * these lines changes nothing.
     */
    private double dep_latitude;
    private double dep_longitude;

    //备注  （确定）<订单距离>始发地点到目的地点的路线。<用户距离始发地点距离>。 （确定）预估车费

    private double est_distance;//预估车费
    private double order_distance;//订单距离
    /**
     * order_distance and user_distance are stored separately. The class does not compute either
     * one from the departure coordinates or the destination.
     */
    private double user_distance;//用户距离始发地点距离

    private String destination_name;
    private String departure_name;

    /**
     * departure and departure_name are separate strings, and setting one leaves the other
     * untouched. The same holds for destination and destination_name.
     */
    private String departure;

    /**
     * Held as a String here but as a long in the order-detail bean. This class does no parsing or
     * conversion between the two.
     */
    private String appoint_time;

    private double tip_fee;

    public int getCar_type() {
        return car_type;
    }

    public void setCar_type(int car_type) {
        this.car_type = car_type;
    }

    public double getEst_distance() {
        return est_distance;
    }

    public void setEst_distance(double est_distance) {
        this.est_distance = est_distance;
    }

    public String getDestination_name() {
        return destination_name;
    }

    public void setDestination_name(String destination_name) {
        this.destination_name = destination_name;
    }

    public String getDeparture_name() {
        return departure_name;
    }

    public void setDeparture_name(String departure_name) {
        this.departure_name = departure_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAppoint_time() {
        return appoint_time;
    }

    public void setAppoint_time(String appoint_time) {
        this.appoint_time = appoint_time;
    }

    public double getOrder_distance() {
        return order_distance;
    }

    public void setOrder_distance(double order_distance) {
        this.order_distance = order_distance;
    }

    public double getUser_distance() {
        return user_distance;
    }

    public void setUser_distance(double user_distance) {
        this.user_distance = user_distance;
    }

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public double getTip_fee() {
        return tip_fee;
    }

    public void setTip_fee(double tip_fee) {
        this.tip_fee = tip_fee;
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

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }
}
