package com.dorravex.ui.product.card.legacy;

/** Injects the legacy cell's bookmark button from the activity's view component. */
public interface BookmarkViewInjector {
    void injectBookmarkView(BookmarkView view);
}
