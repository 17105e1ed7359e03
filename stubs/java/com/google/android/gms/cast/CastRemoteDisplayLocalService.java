// Stand-in for Google Play services (play-services-cast, not usable without the Play services app): the
// members that the library's inner classes zzaa and zzy in src/main/java call. javac cannot see the
// synthetic access$ methods of the real library, so they are ordinary static methods here.
package com.google.android.gms.cast;

import android.app.Service;
import android.util.Log;
import android.view.Display;

public abstract class CastRemoteDisplayLocalService extends Service {

    private static final String TAG = "CastRemoteDisplayLocalService";

    private Display display;
    private NotificationSettings notificationSettings;

    void zzdn(String message) {
        Log.d(TAG, message);
    }

    /** Sets the display shown on the cast device; null once the remote display has stopped. */
    static void access$7600(CastRemoteDisplayLocalService service, Display display) {
        service.display = display;
    }

    static void access$6200(CastRemoteDisplayLocalService service, NotificationSettings settings) {
        service.notificationSettings = settings;
    }

    public static class NotificationSettings {
    }
}
