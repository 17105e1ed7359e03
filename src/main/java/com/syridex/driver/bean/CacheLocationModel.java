package com.syridex.driver.bean;

import java.util.List;

/**
 * The JSON body of a route upload: the driver and the points buffered during a ride.
 */
public class CacheLocationModel {

    private int driver_id;
    private List<LocationModel> polyline;

    public void setDriver_id(int driver_id) {
        this.driver_id = driver_id;
    }

    public void setPolyline(List<LocationModel> polyline) {
        this.polyline = polyline;
    }

    /**
     * One point; time is in seconds.
     */
    public static class LocationModel {

        private double latitude;
        private double longitude;
        private long time;

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
