/*
 * Injects a RecentlyViewedActivity the first time its context becomes available, using the owner's
 * generated component cast to RecentlyViewedInjector.
 */
package app.discover;

import android.content.Context;

import com.dorravex.android.ui.discover.RecentlyViewedActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class RecentlyViewedContextListener implements OnContextAvailableListener {
    public final HiltRecentlyViewedActivityBase owner;

    public RecentlyViewedContextListener(HiltRecentlyViewedActivityBase hiltRecentlyViewedActivityBase) {
        this.owner = hiltRecentlyViewedActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The shared injected flag is set before injecting, so later context callbacks do nothing.
        if (!owner.injected) {
            owner.injected = true;
            ((RecentlyViewedInjector) owner.generatedComponent()).injectRecentlyViewed((RecentlyViewedActivity) owner);
        }
    }
}
