/*
 * Injects the overlay activity the first time its context becomes available, by fetching the
 * activity's generated component and calling injectActivity on it.
 */
package app.dorsator;

import android.content.Context;

import com.dorravex.android.ui.dorsator.DorsaTorOverlayActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
   public final InjectableActivity activity;

   public ActivityContextListener(InjectableActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onContextAvailable(Context context) {
      if (!activity.injected) {
         // Set before injecting, so later context callbacks on the same activity skip injection.
         activity.injected = true;
         DorsaTorOverlayActivityInjector component = (DorsaTorOverlayActivityInjector) activity.generatedComponent();
         // The cast verifies that this is the overlay activity before injecting
         DorsaTorOverlayActivity overlayActivity = (DorsaTorOverlayActivity) activity;
         component.injectActivity();
      }
   }
}
