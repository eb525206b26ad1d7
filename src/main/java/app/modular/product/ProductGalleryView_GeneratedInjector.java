package app.modular.product;

/**
 * Used by BaseCustomView.inject() when viewType is 10. It is called without the view instance.
 */
public interface ProductGalleryView_GeneratedInjector {
  void injectProductGalleryView();
}
