package app.ui.widget;

/**
 * Single-method hook that hands a VSingleVariationSelector to the implementer.
 */
public interface ButtonLinkListener {
    void injectVSingleVariationSelector(VSingleVariationSelector vSingleVariationSelector);
}
