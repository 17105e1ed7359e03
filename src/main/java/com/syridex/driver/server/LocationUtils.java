package com.syridex.driver.server;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.syridex.driver.bean.GpsModel;

/**
 * Coordinate conversion and one-off fixes from Android's LocationManager.
 */
public class LocationUtils {

    private static final double PI = 3.1415926535897932384626;
    /** Krasovsky 1940 ellipsoid: semi-major axis and eccentricity squared. */
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    /** The listener that addLocationListener left waiting for the provider's next fix. */
    private static LocationListener sListener;

    public interface ILocationListener {
        void onSuccessLocation(Location location);
    }

    /**
     * WGS-84 (GPS) to GCJ-02 (the offset coordinates of maps in mainland China). Returns null outside
     * China, where no offset applies.
     */
    public static GpsModel gps84_To_Gcj02(double lat, double lon) {
        if (lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271) {
            return null;
        }
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI);
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * PI);
        return new GpsModel(lat + dLat, lon + dLon);
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * Hands the provider's last known location to the listener; without one, waits for the
     * provider's next fix (delivered on the main looper). The caller checks the location permission.
     */
    @SuppressLint("MissingPermission")
    public static void addLocationListener(Context context, String provider, final ILocationListener listener) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = manager.getLastKnownLocation(provider);
        if (last != null) {
            listener.onSuccessLocation(last);
            return;
        }
        manager.requestSingleUpdate(provider, sListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onSuccessLocation(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        }, Looper.getMainLooper());
    }

    /** Removes the listener that is still waiting for a fix, so that the fix reaches no one. */
    public static void unRegisterListener(Context context) {
        if (sListener != null) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(sListener);
            sListener = null;
        }
    }
}
