/*
 * Context-available callback that injects its QuickAddV2HiltActivity once. It casts the generated
 * component to QuickAddV2Injector and the activity to QuickAddBottomSheetActivityV2.
 */
package app.hilt.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorravex.android.ui.product.QuickAddBottomSheetActivityV2;

public final class QuickAddV2Listener implements OnContextAvailableListener {
  public final QuickAddV2HiltActivity activity;

  public QuickAddV2Listener(QuickAddV2HiltActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!activity.injected) {
      // The flag is set before injecting so a repeated callback does nothing; the cast requires
      // the matching activity subclass.
      activity.injected = true;
      ((QuickAddV2Injector)activity.generatedComponent())
          .injectQuickAddV2((QuickAddBottomSheetActivityV2)activity);
    }
  }
}
