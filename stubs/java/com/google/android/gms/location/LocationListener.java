// Stand-in for Google Play services (play-services-location): receives the fused location's fixes.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
