package com.dorravex.ui.views;

/**
 * Implemented by the view component that components.BaseComponentView gets from generatedComponent().
 */
public interface StyledButton_GeneratedInjector {
    void injectStyledButton(StyledButton view);
}
