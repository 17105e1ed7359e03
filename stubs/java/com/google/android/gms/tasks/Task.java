// Stand-in for Google Play services (play-services-tasks): the outcome of an asynchronous operation.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    public abstract boolean isSuccessful();
}
