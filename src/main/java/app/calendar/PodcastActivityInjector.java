/*
 * Injects a PodcastActivityBase once its context is available, through
 * PodcastActivityComponent.injectPodcast with the activity cast to PodcastActivity.
 */
package app.calendar;

import android.content.Context;

import com.dorravex.android.ui.PodcastActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class PodcastActivityInjector implements OnContextAvailableListener {
  public final PodcastActivityBase activity;

  public PodcastActivityInjector(PodcastActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!activity.injected) {
      // Set first so that repeated context callbacks are no-ops.
      activity.injected = true;
      ((PodcastActivityComponent) activity.generatedComponent()).injectPodcast((PodcastActivity) activity);
    }
  }
}
