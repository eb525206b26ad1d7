package app.discover;

import android.content.Context;

import com.dorravex.android.ui.discover.RecentlyViewedActivity;

import k.b;

/**
 * Runs when the activity's context becomes available; the owner's injected flag keeps injection to
 * a single run, even if the listener fires again.
 */
public final class RecentlyViewedContextListener implements b {
    public final HiltRecentlyViewedActivityBase owner;

    public RecentlyViewedContextListener(HiltRecentlyViewedActivityBase hiltRecentlyViewedActivityBase) {
        this.owner = hiltRecentlyViewedActivityBase;
    }

    @Override
    public final void a(Context context) {
        HiltRecentlyViewedActivityBase hiltRecentlyViewedActivityBase = this.owner;
        if (!hiltRecentlyViewedActivityBase.injected) {
            hiltRecentlyViewedActivityBase.injected = true;
            ((RecentlyViewedInjector) hiltRecentlyViewedActivityBase.l()).injectRecentlyViewed((RecentlyViewedActivity) this.owner);
        }
    }
}
