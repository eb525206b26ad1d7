/*
 * Declares the component callback that injects members into a GalleryActivity.
 */
package app.hilt.base;

import com.dorravex.android.ui.product.GalleryActivity;

public interface GalleryActivityInjector {
  void injectGalleryActivity(GalleryActivity galleryActivity);
}
