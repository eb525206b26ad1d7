/*
 * Injects a BookmarksInjectableActivity once. Its constructor registers this listener, and the
 * context callback passes the activity to the component's inject method.
 */
package app.basket5;

import android.content.Context;

import com.dorravex.android.ui.basket.BookmarksActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity once, when its context becomes available.
public final class BookmarksActivityInjector implements OnContextAvailableListener {
    public final BookmarksInjectableActivity activity;

    public BookmarksActivityInjector(BookmarksInjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!(activity.injected)) {
            // The component must implement BookmarksComponent and the activity must be a
            // BookmarksActivity, or the casts in the next call throw ClassCastException.
            activity.injected = true;
            ((BookmarksComponent) activity.generatedComponent()).inject((BookmarksActivity) activity);
        }
    }
}
