// Stand-in for Google Play services (play-services-base): the pending result of a call made through a
// GoogleApiClient.
package com.google.android.gms.common.api;

public abstract class PendingResult<R> {

    public abstract boolean isCanceled();
}
