/*
 * Keeps typed references to one cart row's views: two image views, three text views, an action
 * area, a divider and an overlay frame. The constructor stores them unchanged, and getRoot returns
 * the outer ConstraintLayout that contains them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CartRowBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final TextView titleView;

  public final ImageView iconImage;

  public final ConstraintLayout actionLayout;

  public final ImageView badgeImage;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  public final View dividerView;

  public final TextView subtitleView;

  public final TextView priceView;

  public final FrameLayout overlayFrame;

  @Override
  public final View getRoot() {
    return this.rootLayout;
  }

  /**
   * Assigns each field straight from its matching argument, with no checks or extra setup. Passing
   * views from different inflations would leave the row's fields pointing at unrelated views.
   */
  public CartRowBinding(ConstraintLayout rootView, TextView titleView, ImageView iconImage, ConstraintLayout actionLayout, ImageView badgeImage, View dividerView, TextView subtitleView, TextView priceView, FrameLayout overlayFrame) {
    this.rootLayout = rootView;
    this.titleView = titleView;
    this.iconImage = iconImage;
    this.actionLayout = actionLayout;
    this.badgeImage = badgeImage;
    this.dividerView = dividerView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.overlayFrame = overlayFrame;
  }
}
