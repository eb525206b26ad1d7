package app.hilt.base;

/**
 * Implemented by the view component that BaseCardView gets from generatedComponent().
 */
public interface ProductOutfitCardViewInjector {
    void injectProductOutfitCardView(ProductOutfitCardView productOutfitCardView);
}
