package app.calendar;

import com.dorravex.android.ui.PodcastActivity;

/**
 * Single-method callback that receives the PodcastActivity instance.
 */
public interface PodcastCallback {
    void onPodcast(PodcastActivity podcastActivity);
}
