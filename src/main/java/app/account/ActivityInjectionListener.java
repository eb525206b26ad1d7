/*
 * Injects an activity once, when its context becomes available. BaseInjectedActivity registers
 * this listener in its constructor. The first callback casts the activity's component to
 * AccountActivityInjector and the activity to AccountActivity.
 */
package app.account;

import android.content.Context;

import com.dorravex.android.ui.account.AccountActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityInjectionListener implements OnContextAvailableListener {
   public final BaseInjectedActivity activity;

   public ActivityInjectionListener(final BaseInjectedActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      BaseInjectedActivity injectedActivity = this.activity;
      // The flag is set before injecting, so any later callback for the same activity skips
      // injection.
      if(!injectedActivity.injected) {
         injectedActivity.injected = true;
         ((AccountActivityInjector)injectedActivity.generatedComponent()).injectAccountActivity((AccountActivity)injectedActivity);
      }

   }
}
