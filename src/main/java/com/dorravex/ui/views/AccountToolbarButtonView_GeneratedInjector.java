package com.dorravex.ui.views;

/**
 * Implemented by the view component that toolbar.ToolbarButtonBase gets from generatedComponent().
 */
public interface AccountToolbarButtonView_GeneratedInjector {
    void injectAccountToolbarButtonView(AccountToolbarButtonView view);
}
