/*
 * Entry point SplashActivityInjector calls to inject a SplashActivity instance.
 */
package app.calendar;

import com.dorravex.android.ui.SplashActivity;

public interface SplashActivityComponent {
  void injectSplash(SplashActivity splashActivity);
}
