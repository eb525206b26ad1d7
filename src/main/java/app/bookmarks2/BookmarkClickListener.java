/*
 * Click handler that forwards a tap to one of two static actions on a BookmarkWithVariationView,
 * chosen by the action code fixed at construction.
 */
package app.bookmarks2;

import android.view.View;

import com.dorravex.android.ui.bookmarks.BookmarkWithVariationView;

public final class BookmarkClickListener implements View.OnClickListener {
    public final int action;
    public final BookmarkWithVariationView bookmarkView;

    public BookmarkClickListener(BookmarkWithVariationView bookmarkView, int action) {
        this.action = action;
        this.bookmarkView = bookmarkView;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 adds the variant to the basket; every other code, negative ones included, opens
        // the variant sheet.
        switch (this.action) {
            case 0:
                BookmarkWithVariationView.addVariantToBasket(this.bookmarkView);
                break;
            default:
                BookmarkWithVariationView.openBookmarkVariantSheet(this.bookmarkView);
                break;
        }
    }
}
