package app.ui.widget;

/**
 * Single-method hook that hands a PolicyViolation to the implementer.
 */
public interface MessageListener {
    void onMessage(BookmarksRowView bookmarksRowView);
}
