/*
 * Runs the lockout component's injectLockout the first time the LockoutActivityBase's context
 * becomes available; the component comes from the activity's generatedComponent.
 */
package app.calendar;

import android.content.Context;

import com.dorravex.android.ui.LockoutActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class LockoutActivityInjector implements OnContextAvailableListener {
  public final LockoutActivityBase activity;

  public LockoutActivityInjector(LockoutActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!activity.injected) {
      // The flag is set first, so later context callbacks on this activity skip the call.
      activity.injected = true;
      LockoutActivityComponent component = (LockoutActivityComponent) activity.generatedComponent();
      LockoutActivity lockoutActivity = (LockoutActivity) activity;
      component.injectLockout();
    }
  }
}
