/*
 * Context-available callback that injects its RestockHiltActivity once. It casts the generated
 * component to RestockInjector and the activity to RestockNotificationBottomSheetActivity.
 */
package app.hilt.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorravex.android.ui.product.RestockNotificationBottomSheetActivity;

public final class RestockListener implements OnContextAvailableListener {
  public final RestockHiltActivity activity;

  public RestockListener(RestockHiltActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!activity.injected) {
      // The flag is set first so repeated callbacks skip injection; the cast requires the matching
      // activity subclass.
      activity.injected = true;
      ((RestockInjector)activity.generatedComponent())
          .injectRestock((RestockNotificationBottomSheetActivity)activity);
    }
  }
}
