package app.calendar;

import com.dorravex.android.ui.PodcastActivity;

/**
 * PodcastActivityInjector calls this at most once per activity instance.
 */
public interface PodcastActivityComponent {
    void injectPodcast(PodcastActivity podcastActivity);
}
