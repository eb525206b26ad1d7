/*
 * Holds the views of a product image block: an outer ConstraintLayout returned by getRoot, an
 * inner content layout and four ImageViews. The constructor only stores the references it
 * receives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProductImageBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final ConstraintLayout contentLayout;

  public final ImageView primaryImage;

  public final ImageView secondaryImage;

  public final ImageView thumbnailImage;

  public final ImageView badgeImage;

  @Override
  public final View getRoot() {
    return this.rootLayout;
  }

  /**
   * No argument is checked, so a null view only fails later, where a caller uses that field.
   */
  public ProductImageBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, ImageView primaryImage, ImageView secondaryImage, ImageView thumbnailImage, ImageView badgeImage) {
    this.rootLayout = rootView;
    this.contentLayout = contentLayout;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.thumbnailImage = thumbnailImage;
    this.badgeImage = badgeImage;
  }
}
