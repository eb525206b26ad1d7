package app.discover;

import com.dorravex.android.ui.discover.RecentlyViewedActivity;

/**
 * HiltRecentlyViewedActivityBase casts its component from generatedComponent() to this type.
 */
public interface RecentlyViewedInjector {
    void injectRecentlyViewed(RecentlyViewedActivity recentlyViewedActivity);
}
