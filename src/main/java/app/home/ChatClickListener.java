/*
 * Handles clicks by type code: type 0 opens the chat messenger when IntercomSupport.enabled is
 * set, and any other type passes the view to SocketErrorToast.a.
 */
package app.home;

import android.view.View;

import com.dordavel.channel.plugin.android.view.toast.SocketErrorToast;

import app.intercom.IntercomSupport;

import io.intercom.android.sdk.Intercom;

public final class ChatClickListener implements View.OnClickListener {
   public final int type;

   public ChatClickListener(int type) {
      this.type = type;
   }

   @Override
   public final void onClick(View view) {
      switch(this.type) {
      case 0:
         int index = HomeFragment.DEFAULT_INDEX;
         if (IntercomSupport.enabled) {
            Intercom.client().displayMessenger();
            return;
         }
         // With the flag off, type 0 does nothing.
         break;
      default:
         SocketErrorToast.a(view);
      }

   }
}
