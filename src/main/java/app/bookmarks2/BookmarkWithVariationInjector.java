/*
 * Contract the view's generated component is cast to when injecting a BookmarkWithVariationView.
 */
package app.bookmarks2;

import com.dorravex.android.ui.bookmarks.BookmarkWithVariationView;

public interface BookmarkWithVariationInjector {

    void injectBookmarkWithVariationView(BookmarkWithVariationView bookmarkWithVariationView);

}
