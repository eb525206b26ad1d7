/*
 * Runs one-time member injection for a HiltBookmarkActivity once its context becomes available.
 * The activity registers this listener from its own constructor, and the listener reads and sets
 * that activity's injected flag.
 */
package app.bookmarks2;

import android.content.Context;

import com.dorravex.android.ui.bookmarks.BookmarkVariantBottomSheetActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final HiltBookmarkActivity activity;

    public ActivityContextListener(HiltBookmarkActivity hiltBookmarkActivity) {
        this.activity = hiltBookmarkActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltBookmarkActivity hiltBookmarkActivity = this.activity;
        // The flag is set before injecting, so a repeated callback skips injection. The casts fail
        // unless the activity is a BookmarkVariantBottomSheetActivity and its component implements
        // the injector.
        if (!hiltBookmarkActivity.injected) {
            hiltBookmarkActivity.injected = true;
            ((BookmarkVariantBottomSheetInjector) hiltBookmarkActivity.generatedComponent()).injectBookmarkVariantBottomSheet((BookmarkVariantBottomSheetActivity) hiltBookmarkActivity);
        }
    }
}
