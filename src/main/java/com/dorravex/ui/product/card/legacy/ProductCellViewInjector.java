package com.dorravex.ui.product.card.legacy;

/** Injects the legacy product cell from the activity's view component. */
public interface ProductCellViewInjector {
    void injectProductCellView(ProductCellView view);
}
