package com.syridex.driver.bean;

/**
 * A latitude/longitude pair produced by a coordinate conversion.
 */
public class GpsModel {

    private double wgLat;
    private double wgLon;

    public GpsModel(double wgLat, double wgLon) {
        this.wgLat = wgLat;
        this.wgLon = wgLon;
    }

    public double getWgLat() {
        return wgLat;
    }

    public double getWgLon() {
        return wgLon;
    }
}
