// Stand-in for Google Play services (play-services-base): the result type of a PendingResult.
package com.google.android.gms.common.api;

public final class Status {
}
