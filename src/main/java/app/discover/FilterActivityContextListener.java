/*
 * Injects a FilterActivity once, when its context first becomes available, by casting the owner's
 * generated component to FilterCallback and passing it the owner.
 */
package app.discover;

import android.content.Context;

import com.dorravex.android.ui.discover.FilterActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class FilterActivityContextListener implements OnContextAvailableListener {
    public final HiltFilterActivityBase owner;

    public FilterActivityContextListener(HiltFilterActivityBase hiltFilterActivityBase) {
        this.owner = hiltFilterActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so repeat callbacks skip.
        if (!owner.injected) {
            owner.injected = true;
            ((FilterCallback) owner.generatedComponent()).update((FilterActivity) owner);
        }
    }
}
