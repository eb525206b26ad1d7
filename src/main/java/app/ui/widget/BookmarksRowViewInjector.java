package app.ui.widget;

/**
 * Single-method hook that hands a BookmarksRowView to the implementer.
 */
public interface BookmarksRowViewInjector {
    void injectBookmarksRowView(BookmarksRowView bookmarksRowView);
}
