/*
 * Declares one inject method that takes a BookmarksActivity; BookmarksActivityInjector calls it.
 */
package app.basket5;

import com.dorravex.android.ui.basket.BookmarksActivity;

public interface BookmarksComponent {
    void inject(BookmarksActivity activity);
}
