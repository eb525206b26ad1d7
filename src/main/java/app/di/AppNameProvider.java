package app.di;

import android.content.Context;
import android.util.Log;

import co.tapcart.app.id_QaPyGxehK5.R;

/**
 * App-wide constants read from resources: the app name (also the notification channel id) and the
 * API host. Tracking events go to the log, as no analytics backend runs here.
 */
public final class AppNameProvider {
  public final Context context;

  public AppNameProvider(Context context) {
    this.context = context;
  }

  public String getAppName() {
    return context.getString(R.string.app_name);
  }

  public String getApiUrl() {
    return "https://api.store-platform.example";
  }

  public void trackEvent(String title, String category, String action) {
    Log.d("Tracking", category + " / " + action + ": " + title);
  }
}
