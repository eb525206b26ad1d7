package app.discover;

import android.content.Context;

import com.dorravex.android.ui.discover.SearchActivity;

import k.b;

/**
 * Runs when the activity's context becomes available; the owner's injected flag keeps injection to
 * a single run.
 */
public final class SearchContextListener implements b {
    public final HiltSearchActivityBase owner;

    public SearchContextListener(HiltSearchActivityBase hiltSearchActivityBase) {
        this.owner = hiltSearchActivityBase;
    }

    @Override
    public final void a(Context context) {
        HiltSearchActivityBase hiltSearchActivityBase = this.owner;
        if (!hiltSearchActivityBase.injected) {
            hiltSearchActivityBase.injected = true;
            ((SearchInjector) hiltSearchActivityBase.l()).injectSearch((SearchActivity) this.owner);
        }
    }
}
