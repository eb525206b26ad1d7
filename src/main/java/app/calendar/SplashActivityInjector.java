/*
 * Injects a SplashActivityBase the first time its context becomes available, casting its component
 * to SplashActivityComponent and the activity to SplashActivity.
 */
package app.calendar;

import android.content.Context;

import com.dorravex.android.ui.SplashActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SplashActivityInjector implements OnContextAvailableListener {
  public final SplashActivityBase activity;

  public SplashActivityInjector(SplashActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!activity.injected) {
      // Set before the component call, so any later context callback on this instance skips
      // injection.
      activity.injected = true;
      SplashActivityComponent component = (SplashActivityComponent) activity.generatedComponent();
      SplashActivity splashActivity = (SplashActivity) activity;
      component.injectSplash(splashActivity);
    }
  }
}
