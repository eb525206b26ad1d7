/*
 * Declares a single callback that receives a VSingleVariationSelector to act upon.
 */
package app.ui.widget;

public interface VSingleVariationSelectorInjector {
    void injectVSingleVariationSelector(VSingleVariationSelector vSingleVariationSelector);
}
