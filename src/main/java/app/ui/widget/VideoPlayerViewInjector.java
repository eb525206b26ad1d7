/*
 * Injection callback ComponentFrameLayout uses for classId 22, receiving a VideoPlayerView.
 */
package app.ui.widget;

public interface VideoPlayerViewInjector {
  void injectVideoPlayerView(VideoPlayerView comp);
}
