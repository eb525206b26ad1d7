/*
 * Wraps the outfit-picker card layout, whose root is a CardView, and holds direct references to
 * its add-to-bag button, price and title labels, image container, image and variation-selector
 * container. Callers either use one of the inflate methods, which both end in bind, or pass an
 * already inflated root straight to bind. bind looks each child up by ID once. It either returns a
 * binding with every field set, or throws naming the first ID it could not find, so a returned
 * binding never holds a null view.
 */
package co.tapcart.app.id_QaPyGxehK5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import android.widget.ImageView;
import co.tapcart.app.id_QaPyGxehK5.R;
import com.dorravex.ui.views.VennButton;

public final class ViewOutfitPickerCardBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and reachable only through getRoot, the one method the
   * ViewBinding interface requires.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final VennButton addToBagButton;

  @NonNull
  public final TextView productCardPriceTextView;

  @NonNull
  public final TextView productCardTitleTextView;

  @NonNull
  public final ConstraintLayout productImageConstraintLayout;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final FrameLayout productVariationSelectorContainerLayout;

  private ViewOutfitPickerCardBinding(@NonNull CardView rootView,
      @NonNull VennButton addToBagButton, @NonNull TextView productCardPriceTextView,
      @NonNull TextView productCardTitleTextView,
      @NonNull ConstraintLayout productImageConstraintLayout,
      @NonNull ImageView productImageView,
      @NonNull FrameLayout productVariationSelectorContainerLayout) {
    this.rootView = rootView;
    this.addToBagButton = addToBagButton;
    this.productCardPriceTextView = productCardPriceTextView;
    this.productCardTitleTextView = productCardTitleTextView;
    this.productImageConstraintLayout = productImageConstraintLayout;
    this.productImageView = productImageView;
    this.productVariationSelectorContainerLayout = productVariationSelectorContainerLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOutfitPickerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is neither attached nor given layout params from a parent;
    // the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOutfitPickerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make inflate return the
    // parent instead of the layout root that bind needs. A non-null parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.view_outfit_picker_card, parent, false);
    // When attachToParent is true the parent must be non-null, or addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOutfitPickerCardBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still holds the ID whose lookup failed.
    int id;
    missingId: {
      id = co.tapcart.app.id_QaPyGxehK5.R.id.addToBagButton;
      VennButton addToBagButton = rootView.findViewById(id);
      if (addToBagButton == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.productCardPriceTextView;
      TextView productCardPriceTextView = rootView.findViewById(id);
      if (productCardPriceTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.productCardTitleTextView;
      TextView productCardTitleTextView = rootView.findViewById(id);
      if (productCardTitleTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.productImageConstraintLayout;
      ConstraintLayout productImageConstraintLayout = rootView.findViewById(id);
      if (productImageConstraintLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.productImageView;
      ImageView productImageView = rootView.findViewById(id);
      if (productImageView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.productVariationSelectorContainerLayout;
      FrameLayout productVariationSelectorContainerLayout = rootView.findViewById(id);
      if (productVariationSelectorContainerLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a CardView, even when
      // all six children were found.
      return new ViewOutfitPickerCardBinding((CardView) rootView, addToBagButton,
          productCardPriceTextView, productCardTitleTextView, productImageConstraintLayout,
          productImageView, productVariationSelectorContainerLayout);
    }
    // getResourceName returns the package:id/name form. For example, a card missing only its title
    // view passes the first two lookups, breaks at the third, and reports a name ending in
    // id/productCardTitleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
