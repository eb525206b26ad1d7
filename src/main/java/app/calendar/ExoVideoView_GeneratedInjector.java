package app.calendar;

import com.dorravex.android.ui.ExoVideoView;

/**
 * Injector that HiltExoVideoView casts its view component to.
 */
public interface ExoVideoView_GeneratedInjector {
    void injectExoVideoView(ExoVideoView exoVideoView);
}
