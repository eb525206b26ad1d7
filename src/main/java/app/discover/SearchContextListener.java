/*
 * Injects a SearchActivity once, when its context first becomes available, through the owner's
 * component cast to SearchInjector.
 */
package app.discover;

import android.content.Context;

import com.dorravex.android.ui.discover.SearchActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SearchContextListener implements OnContextAvailableListener {
    public final HiltSearchActivityBase owner;

    public SearchContextListener(HiltSearchActivityBase hiltSearchActivityBase) {
        this.owner = hiltSearchActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Setting the owner's flag first keeps repeat callbacks from injecting again.
        if (!owner.injected) {
            owner.injected = true;
            ((SearchInjector) owner.generatedComponent()).injectSearch((SearchActivity) owner);
        }
    }
}
