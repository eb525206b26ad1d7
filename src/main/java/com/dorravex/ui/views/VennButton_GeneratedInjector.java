package com.dorravex.ui.views;

/**
 * Implemented by the view component that base.BaseVennView gets from generatedComponent().
 */
public interface VennButton_GeneratedInjector {
    void injectVennButton(VennButton view);
}
