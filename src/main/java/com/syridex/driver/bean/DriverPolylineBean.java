package com.syridex.driver.bean;

import java.util.List;

/**
 * The driver's latest fix and the points collected since the last accepted upload. The location
 * request sends only the latest fix.
 */
public class DriverPolylineBean {

    private int driver_id;
    private double latitude;
    private double longitude;
    private List<PolylineBean> polyline;

    public void setDriver_id(int driver_id) {
        this.driver_id = driver_id;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public List<PolylineBean> getPolyline() {
        return polyline;
    }

    public void setPolyline(List<PolylineBean> polyline) {
        this.polyline = polyline;
    }

    /**
     * One collected point; time is in seconds.
     */
    public static class PolylineBean {

        private double latitude;
        private double longitude;
        private int time;

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }
}
