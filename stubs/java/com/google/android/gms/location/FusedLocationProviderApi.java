// Stand-in for Google Play services (play-services-location; the fused provider lives in the Play
// services app): hands on the fixes of Android's LocationManager - GPS and network for high accuracy,
// network otherwise - no faster than the request's fastest interval, on the main looper.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.Map;

public final class FusedLocationProviderApi {

    FusedLocationProviderApi() {
    }

    /** A second request with the same listener replaces the first, as in the library. */
    public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                                        final LocationListener listener) {
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        Map<LocationListener, android.location.LocationListener> listeners = client.getLocationListeners();
        android.location.LocationListener old = listeners.remove(listener);
        if (old != null) {
            manager.removeUpdates(old);
        }
        android.location.LocationListener forward = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(location);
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
        };
        listeners.put(listener, forward);
        if (request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY) {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.fastestInterval, 0, forward,
                    Looper.getMainLooper());
        }
        manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, request.fastestInterval, 0, forward,
                Looper.getMainLooper());
        // The request is registered before this returns, so there is nothing left to cancel.
        return new PendingResult<Status>() {
            @Override
            public boolean isCanceled() {
                return false;
            }
        };
    }
}
