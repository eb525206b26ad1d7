package app.ui.widget;

/**
 * Single-method hook that hands a BlogService to the implementer.
 */
public interface ReviewListener {
    void onReviewEvent(CategoryGridView categoryGridView);
}
