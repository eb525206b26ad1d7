/*
 * Contract the activity component is cast to when injecting a bottom-sheet activity.
 */
package app.bookmarks2;

import com.dorravex.android.ui.bookmarks.BookmarkVariantBottomSheetActivity;

public interface BookmarkVariantBottomSheetInjector {

    void injectBookmarkVariantBottomSheet(BookmarkVariantBottomSheetActivity activity);

}
