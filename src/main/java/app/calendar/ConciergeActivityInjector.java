/*
 * Injects a ConciergeActivityBase when its context first becomes available, through
 * ConciergeActivityComponent.injectConcierge with the activity cast to ConciergeActivity.
 */
package app.calendar;

import android.content.Context;

import com.dorravex.android.ui.ConciergeActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ConciergeActivityInjector implements OnContextAvailableListener {
  public final ConciergeActivityBase activity;

  public ConciergeActivityInjector(ConciergeActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!activity.injected) {
      // The flag is set first, so repeated context callbacks on the same activity do nothing.
      activity.injected = true;
      ((ConciergeActivityComponent) activity.generatedComponent()).injectConcierge((ConciergeActivity) activity);
    }
  }
}
