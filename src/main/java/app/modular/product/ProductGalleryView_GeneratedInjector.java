package app.modular.product;

/**
 * Used by BaseCustomView.inject() when viewType is 10.
 */
public interface ProductGalleryView_GeneratedInjector {
  void injectProductGalleryView(ProductGalleryView productGalleryView);
}
