/*
 * Gives callers typed references to the views of R.layout.view_basket_item_v2_lebs, whose root is
 * a CardView. inflate builds the tree and passes its root to bind, which finds each required child
 * by id in a fixed order. The first view it cannot find ends the search with a
 * NullPointerException naming that id; a full pass ends in the private constructor. The root is
 * stored both as the getRoot() value and as cardView, while clickableLayout is a separate
 * ConstraintLayout found by id. Unlike ViewBasketItemV2Binding, bind here also requires
 * brandTextView and imageBottomMargin.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorravex.android.R;
import com.dorravex.android.ui.common.widget.BookmarkView;
import com.dorravex.android.ui.common.widget.QuantityPickerView;
import com.dorravex.android.ui.module.widget.ProductVariationButton;

/**
 * Built only by bind; fields are final and fixed to one inflated tree.
 */
public final class ViewBasketItemV2LebsBinding implements ViewBinding {
  /**
   * The same object as cardView, because bind takes both from rootView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView addToWishlistTextView;

  @NonNull
  public final BookmarkView bookmarkView;

  @NonNull
  public final TextView brandTextView;

  /**
   * Not found by id. It is the root itself cast to CardView, so it equals getRoot().
   */
  @NonNull
  public final CardView cardView;

  /**
   * Unlike the other two item bindings, this is a child of the root found by id rather than the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout clickableLayout;

  @NonNull
  public final TextView discountAmountTextView;

  @NonNull
  public final View dividerView;

  /**
   * A Space found through the same R class as margin, not the one used for most other ids.
   */
  @NonNull
  public final Space imageBottomMargin;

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
   * Private so that only bind, after its null checks, can create an instance. The constructor only
   * copies references.
   */
  private ViewBasketItemV2LebsBinding(@NonNull CardView rootView,
      @NonNull TextView addToWishlistTextView, @NonNull BookmarkView bookmarkView,
      @NonNull TextView brandTextView, @NonNull CardView cardView,
      @NonNull ConstraintLayout clickableLayout, @NonNull TextView discountAmountTextView,
      @NonNull View dividerView, @NonNull Space imageBottomMargin,
      @NonNull SimpleDraweeView imageView, @NonNull TextView lowInStockTextView,
      @NonNull Space margin, @NonNull TextView originalPriceTextView,
      @NonNull TextView priceTextView, @NonNull ProductVariationButton productVariationButton,
      @NonNull QuantityPickerView quantityView, @NonNull TextView salePriceTextView,
      @NonNull TextView subtitleTextView) {
    this.rootView = rootView;
    this.addToWishlistTextView = addToWishlistTextView;
    this.bookmarkView = bookmarkView;
    this.brandTextView = brandTextView;
    this.cardView = cardView;
    this.clickableLayout = clickableLayout;
    this.discountAmountTextView = discountAmountTextView;
    this.dividerView = dividerView;
    this.imageBottomMargin = imageBottomMargin;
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
   * Returns the CardView root. The covariant return type lets callers use CardView methods without
   * a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBasketItemV2LebsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach. The root's layout_ attributes therefore have no parent to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent makes parent.addView throw a NullPointerException.
   */
  @NonNull
  public static ViewBasketItemV2LebsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false because inflate would otherwise return the parent, and bind would look
    // for the ids from the parent rather than from this card.
    View root = inflater.inflate(R.layout.view_basket_item_v2_lebs, parent, false);
    if (attachToParent) {
      // The card joins the parent before bind runs, so if bind then throws, the card stays
      // attached.
      parent.addView(root);
    }
    // Returns the binding, or throws from bind if a required id is absent.
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a CardView. Any other root type throws
   * ClassCastException at the casts.
   */
  @NonNull
  public static ViewBasketItemV2LebsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every null result breaks out of this block with id set to the constant just tried. The code
    // after the block turns that id into the error message.
    missingId: {
      // The order of these lookups decides which view is reported when several are missing. For
      // example, with brandTextView and priceTextView both absent, only brandTextView is named.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.addToWishlistTextView;
      // The search covers rootView and all its descendants. A match of the wrong class fails with
      // ClassCastException, not through the null check.
      TextView addToWishlistTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.addToWishlistTextView);
      if (addToWishlistTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.bookmarkView;
      BookmarkView bookmarkView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.bookmarkView);
      if (bookmarkView == null) {
        break missingId;
      }

      // Required only in this binding's layout; its absence throws just like the shared views.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.brandTextView;
      TextView brandTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.brandTextView);
      if (brandTextView == null) {
        break missingId;
      }

      // No id is assigned before this cast, so if a later lookup fails, id already holds that
      // later constant.
      CardView cardView = (CardView) rootView;

      // Found by id because the root here is a CardView, not the ConstraintLayout that the other
      // item bindings use as clickableLayout.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.clickableLayout;
      // A view under this id that is not a ConstraintLayout throws ClassCastException at this
      // assignment.
      ConstraintLayout clickableLayout = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.clickableLayout);
      if (clickableLayout == null) {
        break missingId;
      }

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

      // Both this id and margin below come from com.dorravex.android.R, while the other ids come
      // from co.tapcart.app.id_QaPyGxehK5.R. The recorded id must match the looked-up id for the
      // error message to name the right view.
      id = R.id.imageBottomMargin;
      Space imageBottomMargin = rootView.findViewById(R.id.imageBottomMargin);
      if (imageBottomMargin == null) {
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

      // rootView is cast a second time, giving the same object already held in cardView.
      return new ViewBasketItemV2LebsBinding((CardView) rootView, addToWishlistTextView, bookmarkView,
          brandTextView, cardView, clickableLayout, discountAmountTextView, dividerView,
          imageBottomMargin, imageView, lowInStockTextView, margin, originalPriceTextView,
          priceTextView, productVariationButton, quantityView, salePriceTextView,
          subtitleTextView);
    }
    // Only a break reaches this line. For example, if imageBottomMargin was missing, id holds that
    // constant, and getResourceName gives it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends in the resource name, here for instance :id/imageBottomMargin.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
