package app.discover;

import android.content.Context;

import com.dorravex.android.ui.discover.FilterActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs when the activity's context becomes available; the owner's injected flag keeps injection to
 * a single run.
 */
public final class FilterActivityContextListener implements OnContextAvailableListener {
    public final HiltFilterActivityBase owner;

    public FilterActivityContextListener(HiltFilterActivityBase hiltFilterActivityBase) {
        this.owner = hiltFilterActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltFilterActivityBase hiltFilterActivityBase = this.owner;
        if (!hiltFilterActivityBase.injected) {
            hiltFilterActivityBase.injected = true;
            ((FilterCallback) hiltFilterActivityBase.generatedComponent()).update((FilterActivity) this.owner);
        }
    }
}
