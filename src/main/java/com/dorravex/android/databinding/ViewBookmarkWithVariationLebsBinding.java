/*
 * Binds the view_bookmark_with_variation_lebs layout, whose root is a CardView. inflate builds the
 * tree and passes its root to bind. bind resolves eleven children by ID, assigns the root itself
 * to cardView, and builds the binding through the private constructor. Here clickableLayout is a
 * child found inside the card rather than the root. The binding keeps no state beyond these view
 * references.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ViewBookmarkWithVariationLebsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * In this layout addToBagButton is typed ImageView, not TextView as in
   * ViewBookmarkWithVariationBinding. Code handling both bindings cannot treat this field the same
   * way.
   */
  @NonNull
  public final ImageView addToBagButton;

  @NonNull
  public final BookmarkView bookmarkView;

  @NonNull
  public final TextView brandTextView;

  /**
   * cardView holds the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final CardView cardView;

  /**
   * clickableLayout is found by ID inside the card, unlike the other bookmark binding, where the
   * root fills this role.
   */
  @NonNull
  public final ConstraintLayout clickableLayout;

  @NonNull
  public final TextView discountAmountTextView;

  /**
   * imageBottomMargin is a Space view, and bind still requires it, so removing it from the layout
   * makes bind throw.
   */
  @NonNull
  public final Space imageBottomMargin;

  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final TextView originalPriceTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView salePriceTextView;

  @NonNull
  public final TextView subtitleTextView;

  private ViewBookmarkWithVariationLebsBinding(@NonNull CardView rootView,
      @NonNull ImageView addToBagButton, @NonNull BookmarkView bookmarkView,
      @NonNull TextView brandTextView, @NonNull CardView cardView,
      @NonNull ConstraintLayout clickableLayout, @NonNull TextView discountAmountTextView,
      @NonNull Space imageBottomMargin, @NonNull SimpleDraweeView imageView,
      @NonNull TextView originalPriceTextView, @NonNull TextView priceTextView,
      @NonNull TextView salePriceTextView, @NonNull TextView subtitleTextView) {
    this.rootView = rootView;
    this.addToBagButton = addToBagButton;
    this.bookmarkView = bookmarkView;
    this.brandTextView = brandTextView;
    this.cardView = cardView;
    this.clickableLayout = clickableLayout;
    this.discountAmountTextView = discountAmountTextView;
    this.imageBottomMargin = imageBottomMargin;
    this.imageView = imageView;
    this.originalPriceTextView = originalPriceTextView;
    this.priceTextView = priceTextView;
    this.salePriceTextView = salePriceTextView;
    this.subtitleTextView = subtitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookmarkWithVariationLebsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only to create the root's LayoutParams; attaching is done
   * separately so the call returns the CardView root. A null parent with attachToParent true
   * throws at addView.
   */
  @NonNull
  public static ViewBookmarkWithVariationLebsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bookmark_with_variation_lebs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CardView, or the casts throw ClassCastException. Lookup order decides which
   * missing ID is reported. For example, with brandTextView and imageView both absent, the message
   * names brandTextView.
   */
  @NonNull
  public static ViewBookmarkWithVariationLebsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = co.tapcart.app.id_QaPyGxehK5.R.id.addToBagButton;
      ImageView addToBagButton = rootView.findViewById(id);
      if (addToBagButton == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.bookmarkView;
      BookmarkView bookmarkView = rootView.findViewById(id);
      if (bookmarkView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.brandTextView;
      TextView brandTextView = rootView.findViewById(id);
      if (brandTextView == null) {
        break missingId;
      }

      // The cast sits after three lookups, so a root of the wrong type is only detected once
      // addToBagButton, bookmarkView and brandTextView were all found.
      CardView cardView = (CardView) rootView;

      id = co.tapcart.app.id_QaPyGxehK5.R.id.clickableLayout;
      ConstraintLayout clickableLayout = rootView.findViewById(id);
      if (clickableLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.discountAmountTextView;
      TextView discountAmountTextView = rootView.findViewById(id);
      if (discountAmountTextView == null) {
        break missingId;
      }

      // This ID comes from com.dorravex.android.R, while the other lookups use the co.tapcart.app
      // R class.
      id = R.id.imageBottomMargin;
      Space imageBottomMargin = rootView.findViewById(id);
      if (imageBottomMargin == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.imageView;
      SimpleDraweeView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.originalPriceTextView;
      TextView originalPriceTextView = rootView.findViewById(id);
      if (originalPriceTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.priceTextView;
      TextView priceTextView = rootView.findViewById(id);
      if (priceTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.salePriceTextView;
      TextView salePriceTextView = rootView.findViewById(id);
      if (salePriceTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.subtitleTextView;
      TextView subtitleTextView = rootView.findViewById(id);
      if (subtitleTextView == null) {
        break missingId;
      }

      return new ViewBookmarkWithVariationLebsBinding((CardView) rootView, addToBagButton,
          bookmarkView, brandTextView, cardView, clickableLayout, discountAmountTextView,
          imageBottomMargin, imageView, originalPriceTextView, priceTextView, salePriceTextView,
          subtitleTextView);
    }
    // id holds the last ID attempted, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
