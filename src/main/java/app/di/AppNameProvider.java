package app.di;

import android.content.Context;
import android.util.Log;

import app.network.ApiHost;
import co.tapcart.app.id_QaPyGxehK5.R;

/**
 * App-wide constants: the app name (also the notification channel id) and the API host (through
 * ApiHost). Tracking events go to the log, as no analytics backend runs here.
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
    return ApiHost.INSTANCE.resolve("https://api.store-platform.example");
  }

  public void trackEvent(String title, String category, String action) {
    Log.d("Tracking", category + " / " + action + ": " + title);
  }
}
