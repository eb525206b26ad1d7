/*
 * Context-available callback that injects its QuickAddHiltActivity once. It casts the generated
 * component to QuickAddInjector and the activity to QuickAddBottomSheetActivity.
 */
package app.hilt.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorravex.android.ui.product.QuickAddBottomSheetActivity;

public final class QuickAddListener implements OnContextAvailableListener {
  public final QuickAddHiltActivity activity;

  public QuickAddListener(QuickAddHiltActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!activity.injected) {
      // The flag is set first so a second callback skips injection; the activity cast throws if
      // the subclass is another type.
      activity.injected = true;
      ((QuickAddInjector)activity.generatedComponent())
          .injectQuickAdd((QuickAddBottomSheetActivity)activity);

    }
  }
}
