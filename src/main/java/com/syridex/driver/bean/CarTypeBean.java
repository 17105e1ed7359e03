/*
 * Holds one car type's id, name, passenger text and pack value as public strings, which the
 * car-type list adapter reads directly.
 */
package com.syridex.driver.bean;

public class CarTypeBean {

    public CarTypeBean(String id, String name, String peopel, String pack) {
        this.id = id;
        this.name = name;
        this.peopel = peopel;
        this.pack = pack;
    }

    //车型id
    public String id;
    //车型名称
    public String name;
    //可乘
    public String peopel;
    public String pack;
}
