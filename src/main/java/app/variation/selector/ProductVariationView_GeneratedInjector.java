package app.variation.selector;

/**
 * Implemented by the view component that BaseVariationView gets from generatedComponent().
 */
public interface ProductVariationView_GeneratedInjector {
    void injectStoreModel(ProductVariationView productVariationView);
}
