/*
 * Gives callers typed references to the views of R.layout.view_basket_item_v2_reversed. bind here
 * requires the same ids, view types and lookup order as ViewBasketItemV2Binding, so the two
 * bindings expose identical fields. inflate builds the tree and passes its root to bind, which
 * throws at the first missing id and otherwise calls the private constructor. The root
 * ConstraintLayout serves both as getRoot() and as clickableLayout.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorravex.android.R;
import com.dorravex.android.ui.common.widget.BookmarkView;
import com.dorravex.android.ui.common.widget.QuantityPickerView;
import com.dorravex.android.ui.module.widget.ProductVariationButton;

/**
 * Created only by bind. The references are final and tied to the one tree they were found in.
 */
public final class ViewBasketItemV2ReversedBinding implements ViewBinding {
  /**
   * The same object as clickableLayout, since bind takes both from rootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addToWishlistTextView;

  @NonNull
  public final BookmarkView bookmarkView;

  /**
   * The root itself, cast rather than found by id.
   */
  @NonNull
  public final ConstraintLayout clickableLayout;

  @NonNull
  public final TextView discountAmountTextView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final TextView lowInStockTextView;

  @NonNull
  public final Space margin;

  @NonNull
  public final TextView originalPriceTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final ProductVariationButton productVariationButton;

  @NonNull
  public final QuantityPickerView quantityView;

  @NonNull
  public final TextView salePriceTextView;

  @NonNull
  public final TextView subtitleTextView;

  /**
   * Private, so every instance has passed bind's checks that no view is null. No checks run here.
   */
  private ViewBasketItemV2ReversedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addToWishlistTextView, @NonNull BookmarkView bookmarkView,
      @NonNull ConstraintLayout clickableLayout, @NonNull TextView discountAmountTextView,
      @NonNull View dividerView, @NonNull SimpleDraweeView imageView,
      @NonNull TextView lowInStockTextView, @NonNull Space margin,
      @NonNull TextView originalPriceTextView, @NonNull TextView priceTextView,
      @NonNull ProductVariationButton productVariationButton,
      @NonNull QuantityPickerView quantityView, @NonNull TextView salePriceTextView,
      @NonNull TextView subtitleTextView) {
    this.rootView = rootView;
    this.addToWishlistTextView = addToWishlistTextView;
    this.bookmarkView = bookmarkView;
    this.clickableLayout = clickableLayout;
    this.discountAmountTextView = discountAmountTextView;
    this.dividerView = dividerView;
    this.imageView = imageView;
    this.lowInStockTextView = lowInStockTextView;
    this.margin = margin;
    this.originalPriceTextView = originalPriceTextView;
    this.priceTextView = priceTextView;
    this.productVariationButton = productVariationButton;
    this.quantityView = quantityView;
    this.salePriceTextView = salePriceTextView;
    this.subtitleTextView = subtitleTextView;
  }

  /**
   * Returns the ConstraintLayout root, which is also clickableLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBasketItemV2ReversedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root's layout_ attributes are not resolved against
    // any parent.
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ViewBasketItemV2ReversedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because inflate would otherwise hand back the parent, and bind needs this
    // layout's own root.
    View root = inflater.inflate(R.layout.view_basket_item_v2_reversed, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so if bind then throws, the root is already in the parent.
      parent.addView(root);
    }
    // Either returns a full binding or throws from bind.
    return bind(root);
  }

  /**
   * Takes any inflated tree with a ConstraintLayout root. Other root types throw
   * ClassCastException when cast.
   */
  @NonNull
  public static ViewBasketItemV2ReversedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from this block skips the return and lands on the error code below, with id naming
    // the lookup that returned null.
    missingId: {
      // Order matters: if quantityView and subtitleTextView are both missing, quantityView is
      // reported because it is tried first.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.addToWishlistTextView;
      // The search covers rootView and its descendants. A view of another class under this id
      // throws ClassCastException rather than breaking out.
      TextView addToWishlistTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.addToWishlistTextView);
      if (addToWishlistTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.bookmarkView;
      BookmarkView bookmarkView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.bookmarkView);
      if (bookmarkView == null) {
        break missingId;
      }

      // No lookup here, so id keeps the bookmarkView constant until the next assignment.
      ConstraintLayout clickableLayout = (ConstraintLayout) rootView;

      id = co.tapcart.app.id_QaPyGxehK5.R.id.discountAmountTextView;
      TextView discountAmountTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.discountAmountTextView);
      if (discountAmountTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.dividerView;
      View dividerView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.dividerView);
      if (dividerView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.imageView;
      SimpleDraweeView imageView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.lowInStockTextView;
      TextView lowInStockTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.lowInStockTextView);
      if (lowInStockTextView == null) {
        break missingId;
      }

      // This id comes from com.dorravex.android.R, unlike the others. The recorded id and the
      // lookup must stay the same constant so the error names the right view.
      id = R.id.margin;
      Space margin = rootView.findViewById(R.id.margin);
      if (margin == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.originalPriceTextView;
      TextView originalPriceTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.originalPriceTextView);
      if (originalPriceTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.priceTextView;
      TextView priceTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.priceTextView);
      if (priceTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.productVariationButton;
      ProductVariationButton productVariationButton = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.productVariationButton);
      if (productVariationButton == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.quantityView;
      QuantityPickerView quantityView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.quantityView);
      if (quantityView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.salePriceTextView;
      TextView salePriceTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.salePriceTextView);
      if (salePriceTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.subtitleTextView;
      TextView subtitleTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.subtitleTextView);
      if (subtitleTextView == null) {
        break missingId;
      }

      // The cast root and clickableLayout passed here are the same object.
      return new ViewBasketItemV2ReversedBinding((ConstraintLayout) rootView, addToWishlistTextView,
          bookmarkView, clickableLayout, discountAmountTextView, dividerView, imageView,
          lowInStockTextView, margin, originalPriceTextView, priceTextView, productVariationButton,
          quantityView, salePriceTextView, subtitleTextView);
    }
    // Reached only via break. For example, if salePriceTextView was missing, id holds its
    // constant, and getResourceName returns package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The message then ends in :id/salePriceTextView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
