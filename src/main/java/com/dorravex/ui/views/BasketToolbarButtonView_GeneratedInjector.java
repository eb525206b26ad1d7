package com.dorravex.ui.views;

/**
 * Implemented by the view component that toolbar.ToolbarButtonHolder gets from generatedComponent().
 */
public interface BasketToolbarButtonView_GeneratedInjector {
    void injectBasketToolbarButtonView(BasketToolbarButtonView view);
}
