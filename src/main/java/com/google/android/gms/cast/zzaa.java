/*
 * Completion callback for a task with no result value. It picks a failure or success message from
 * task.isSuccessful(), passes it to the service's zzdn, then calls access$7600 with the service
 * and null.
 */
package com.google.android.gms.cast;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class zzaa implements OnCompleteListener<Void> {
   private CastRemoteDisplayLocalService zzekf;

   zzaa(CastRemoteDisplayLocalService service) {
      this.zzekf = service;
   }

   @Override
   public final void onComplete(@NonNull Task<Void> task) {
      CastRemoteDisplayLocalService target;
      String message;
      if(!task.isSuccessful()) {
         target = this.zzekf;
         message = "Unable to stop the remote display, result unsuccessful";
      } else {
         target = this.zzekf;
         message = "remote display stopped";
      }

      target.zzdn(message);
      // Runs on both outcomes, always after the message has been passed on.
      CastRemoteDisplayLocalService.access$7600(this.zzekf, null);
   }
}
