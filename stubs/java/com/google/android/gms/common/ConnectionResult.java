// Stand-in for Google Play services (play-services-base, whose client needs the Play services app): the
// reason a GoogleApiClient failed to connect. This stand-in's client always connects, so none is made.
package com.google.android.gms.common;

public final class ConnectionResult {
}
