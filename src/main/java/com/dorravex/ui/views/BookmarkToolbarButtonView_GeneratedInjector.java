package com.dorravex.ui.views;

/**
 * Implemented by the view component that toolbar.ToolbarButtonContainer gets from generatedComponent().
 */
public interface BookmarkToolbarButtonView_GeneratedInjector {
    void injectBookmarkToolbarButtonView(BookmarkToolbarButtonView view);
}
