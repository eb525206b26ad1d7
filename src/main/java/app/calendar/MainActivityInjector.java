/*
 * Injects a MainActivityBase once its context is available, casting its component to
 * MainActivityComponent and itself to MainActivity.
 */
package app.calendar;

import android.content.Context;

import com.dorravex.android.ui.MainActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MainActivityInjector implements OnContextAvailableListener {
  public final MainActivityBase activity;

  public MainActivityInjector(MainActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!activity.injected) {
      // Marked before injecting, so further context callbacks leave the activity alone.
      activity.injected = true;
      ((MainActivityComponent) activity.generatedComponent()).injectMainActivity((MainActivity) activity);
    }
  }
}
