/*
 * Gives callers typed references to the views of the basket item layout, so they do not search the
 * tree themselves. Both inflate methods build the tree from R.layout.view_basket_item_v2 and pass
 * its root to bind. bind looks up each child by id in a fixed order and stops at the first one it
 * cannot find, throwing with that id's resource name; otherwise it hands every view to the private
 * constructor. The root ConstraintLayout is stored twice, as the getRoot() value and as
 * clickableLayout. Every field is final, so a binding stays tied to the tree it was built from.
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
 * Instances come only from bind, through the private constructor. Each one wraps a single inflated
 * tree and is never refreshed if views are later added or removed.
 */
public final class ViewBasketItemV2Binding implements ViewBinding {
  /**
   * bind stores the same object here and in clickableLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addToWishlistTextView;

  @NonNull
  public final BookmarkView bookmarkView;

  /**
   * Not looked up by id. bind casts the root itself, so this is the very ConstraintLayout that
   * getRoot() returns.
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
   * Private, so every instance passes through bind, which has already checked that each argument
   * is non-null. The constructor itself checks nothing.
   */
  private ViewBasketItemV2Binding(@NonNull ConstraintLayout rootView,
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
   * Fulfils ViewBinding by returning the root this binding was built on. That root is also
   * clickableLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBasketItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. LayoutInflater then has no parent to resolve the root's
    // layout_ attributes against.
    return inflate(inflater, null, false);
  }

  /**
   * An attachToParent of true needs a non-null parent, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ViewBasketItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when the caller asks to attach. With attach true, inflate would
    // return the parent, and bind would then search from the parent instead of the new root.
    View root = inflater.inflate(R.layout.view_basket_item_v2, parent, false);
    if (attachToParent) {
      // Adds the root using the layout params that inflate generated from the parent.
      parent.addView(root);
    }
    // If a required id is missing, bind throws after the root has already been added when
    // attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only one from inflate. rootView must be a
   * ConstraintLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static ViewBasketItemV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks straight to the shared error code after this block, with id still
    // holding the constant that was not found. Only a full pass reaches the return inside.
    missingId: {
      // Because lookups run in this order, only the first missing view is reported. For example,
      // with bookmarkView and imageView both absent, the message names bookmarkView.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.addToWishlistTextView;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type. A view of another class under this id therefore throws ClassCastException instead of
      // breaking out.
      TextView addToWishlistTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.addToWishlistTextView);
      if (addToWishlistTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.bookmarkView;
      BookmarkView bookmarkView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.bookmarkView);
      if (bookmarkView == null) {
        break missingId;
      }

      // No lookup happens here, so id is left at the bookmarkView constant.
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

      // The lookup uses R.id.margin from com.dorravex.android.R, unlike the ids around it. The
      // recorded id and the lookup must use the same constant, or the reported name will not match
      // the view that was missing.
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

      // The second cast of rootView yields the same object as clickableLayout.
      return new ViewBasketItemV2Binding((ConstraintLayout) rootView, addToWishlistTextView,
          bookmarkView, clickableLayout, discountAmountTextView, dividerView, imageView,
          lowInStockTextView, margin, originalPriceTextView, priceTextView, productVariationButton,
          quantityView, salePriceTextView, subtitleTextView);
    }
    // Reached only through a break. For example, if discountAmountTextView was missing, id holds
    // its constant, and getResourceName returns it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, for example ending in
    // :id/discountAmountTextView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
