/*
 * Runnable that captures a service and its NotificationSettings when constructed and, when run,
 * passes both to access$6200. It keeps no other state.
 */
package com.google.android.gms.cast;

final class zzy implements Runnable {
   private CastRemoteDisplayLocalService zzekf;
   private CastRemoteDisplayLocalService.NotificationSettings zzeki;

   zzy(CastRemoteDisplayLocalService service, CastRemoteDisplayLocalService.NotificationSettings settings) {
      this.zzekf = service;
      this.zzeki = settings;
   }

   @Override
   public final void run() {
      CastRemoteDisplayLocalService.access$6200(this.zzekf, this.zzeki);
   }
}
