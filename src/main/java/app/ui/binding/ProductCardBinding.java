/*
 * Binds a product card inflated from one of three layouts, each with its own constructor that
 * records layoutVariant as 0, 1 or 2. All variants share field names, but the view types behind
 * them differ; cardContainer, for example, is a CardView, a ConstraintLayout or a RecyclerView.
 * getRoot uses the variant to choose between cardContainer and contentLayout, so callers should
 * not assume a field's concrete type without knowing the variant.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorravex.ui.modular.product.ProductShareButtonsView;

public final class ProductCardBinding implements ViewBinding {
  // Which of the three layouts this binding was built from; selects the root view.
  public final int layoutVariant;

  public final ViewGroup cardContainer;

  public final ViewGroup secondaryContainer;

  public final ConstraintLayout contentLayout;

  public final TextView titleView;

  /**
   * Typed as View because variants 0 and 2 pass a RatingBar while variant 1 passes a TextView.
   * RatingBar methods need a cast and a known variant.
   */
  public final View ratingBar;

  public final TextView priceView;

  @Override
  public final View getRoot() {
    // Trace: variant 0 returns cardContainer, and variant 1 returns contentLayout from the inner
    // switch. Variant 2, and any other value, breaks out and reaches the second switch, which
    // returns contentLayout on every path.
    switch (this.layoutVariant) {
      case 0:
        return this.cardContainer;
      case 1:
        switch (this.layoutVariant) {
          default:
            return this.contentLayout;
          case 1:
            break;
        }
        return this.contentLayout;
      default:
        break;
      case 2:
        break;
    } 
    switch (this.layoutVariant) {
      default:
        return this.contentLayout;
      case 1:
        break;
    } 
    return this.contentLayout;
  }

  /**
   * Variant 0: the first CardView argument becomes cardContainer and therefore the root. The
   * second CardView argument is stored in secondaryContainer.
   */
  public ProductCardBinding(CardView rootView, CardView cardContainer, ConstraintLayout contentLayout, TextView titleView, RatingBar ratingBar, TextView priceView) {
    this.layoutVariant = 0;
    this.cardContainer = rootView;
    this.secondaryContainer = cardContainer;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.ratingBar = ratingBar;
    this.priceView = priceView;
  }

  /**
   * Variant 1: the root is contentLayout, and secondaryContainer holds the share buttons view.
   */
  public ProductCardBinding(ConstraintLayout contentLayout, ConstraintLayout cardContainer, TextView titleView, TextView priceView, ProductShareButtonsView secondaryContainer, TextView ratingBar) {
    this.layoutVariant = 1;
    this.contentLayout = contentLayout;
    this.cardContainer = cardContainer;
    this.titleView = titleView;
    this.priceView = priceView;
    this.secondaryContainer = secondaryContainer;
    this.ratingBar = ratingBar;
  }

  /**
   * Variant 2: the root is contentLayout, and cardContainer holds a RecyclerView rather than a
   * card.
   */
  public ProductCardBinding(ConstraintLayout contentLayout, RatingBar ratingBar, RecyclerView cardContainer, TextView titleView, ConstraintLayout secondaryContainer, TextView priceView) {
    this.layoutVariant = 2;
    this.contentLayout = contentLayout;
    this.ratingBar = ratingBar;
    this.cardContainer = cardContainer;
    this.titleView = titleView;
    this.secondaryContainer = secondaryContainer;
    this.priceView = priceView;
  }
}
