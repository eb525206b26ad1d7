/*
 * Injector that BaseCustomView.inject() uses when viewType is 6.
 */
package app.modular.product;

public interface GalleryImageView_GeneratedInjector {
  void injectGalleryImageView(GalleryImageView galleryImageView);
}
