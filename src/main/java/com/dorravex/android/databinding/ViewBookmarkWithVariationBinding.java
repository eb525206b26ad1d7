/*
 * Binds the view_bookmark_with_variation layout. inflate builds the view tree from that layout and
 * hands its root to bind. bind looks up thirteen child views by ID, uses the root itself as
 * clickableLayout, and passes everything to the private constructor. Callers then reach the views
 * through the public final fields and getRoot. The binding holds only these view references and
 * keeps no other state.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorravex.android.R;
import com.dorravex.android.ui.common.widget.BookmarkView;
import com.dorravex.android.ui.module.widget.ProductVariationButton;

/**
 * Instances come only from bind through the private constructor, so every field of a binding holds
 * a view that was actually found in the tree.
 */
public final class ViewBookmarkWithVariationBinding implements ViewBinding {
  /**
   * rootView and clickableLayout hold the same object, because bind passes the root for both.
   * getRoot returns this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addToBagButton;

  @NonNull
  public final BookmarkView bookmarkView;

  @NonNull
  public final Barrier bottomBarrier;

  /**
   * This is not a child view: bind assigns the root ConstraintLayout here, so anything set on it
   * applies to the whole item.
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
  public final ProgressBar notifyMeProgressBar;

  @NonNull
  public final TextView notifyMeTextView;

  @NonNull
  public final TextView originalPriceTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final ProductVariationButton productVariationButton;

  @NonNull
  public final TextView salePriceTextView;

  @NonNull
  public final TextView subtitleTextView;

  /**
   * The constructor stores each view as given with no checks; bind has already ruled out null for
   * every argument.
   */
  private ViewBookmarkWithVariationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addToBagButton, @NonNull BookmarkView bookmarkView,
      @NonNull Barrier bottomBarrier, @NonNull ConstraintLayout clickableLayout,
      @NonNull TextView discountAmountTextView, @NonNull View dividerView,
      @NonNull SimpleDraweeView imageView, @NonNull ProgressBar notifyMeProgressBar,
      @NonNull TextView notifyMeTextView, @NonNull TextView originalPriceTextView,
      @NonNull TextView priceTextView, @NonNull ProductVariationButton productVariationButton,
      @NonNull TextView salePriceTextView, @NonNull TextView subtitleTextView) {
    this.rootView = rootView;
    this.addToBagButton = addToBagButton;
    this.bookmarkView = bookmarkView;
    this.bottomBarrier = bottomBarrier;
    this.clickableLayout = clickableLayout;
    this.discountAmountTextView = discountAmountTextView;
    this.dividerView = dividerView;
    this.imageView = imageView;
    this.notifyMeProgressBar = notifyMeProgressBar;
    this.notifyMeTextView = notifyMeTextView;
    this.originalPriceTextView = originalPriceTextView;
    this.priceTextView = priceTextView;
    this.productVariationButton = productVariationButton;
    this.salePriceTextView = salePriceTextView;
    this.subtitleTextView = subtitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams for the root, so the
   * layout's layout_ attributes on the root are not applied.
   */
  @NonNull
  public static ViewBookmarkWithVariationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent so it can build the root's LayoutParams, but it is told not to
   * attach. That way the call returns the layout root rather than the parent, and bind receives
   * the right view. When attachToParent is true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ViewBookmarkWithVariationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bookmark_with_variation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind also works on a view inflated elsewhere, but the root must be a ConstraintLayout or the
   * casts throw ClassCastException. Lookups run in a fixed order, and the first failure ends the
   * block. For example, if both dividerView and imageView are absent, only dividerView is
   * reported.
   */
  @NonNull
  public static ViewBookmarkWithVariationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = co.tapcart.app.id_QaPyGxehK5.R.id.addToBagButton;
      TextView addToBagButton = rootView.findViewById(id);
      if (addToBagButton == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.bookmarkView;
      BookmarkView bookmarkView = rootView.findViewById(id);
      if (bookmarkView == null) {
        break missingId;
      }

      // Unlike the other lookups here, this ID is read from com.dorravex.android.R. The lookup
      // only succeeds if the view in the layout carries that exact int.
      id = R.id.bottomBarrier;
      Barrier bottomBarrier = rootView.findViewById(id);
      if (bottomBarrier == null) {
        break missingId;
      }

      // The cast comes after three lookups, so a root of the wrong type shows up as
      // ClassCastException only if those three children were found; otherwise the missing-view
      // exception comes first.
      ConstraintLayout clickableLayout = (ConstraintLayout) rootView;

      id = co.tapcart.app.id_QaPyGxehK5.R.id.discountAmountTextView;
      TextView discountAmountTextView = rootView.findViewById(id);
      if (discountAmountTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.dividerView;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.imageView;
      SimpleDraweeView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.notifyMeProgressBar;
      ProgressBar notifyMeProgressBar = rootView.findViewById(id);
      if (notifyMeProgressBar == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.notifyMeTextView;
      TextView notifyMeTextView = rootView.findViewById(id);
      if (notifyMeTextView == null) {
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

      id = co.tapcart.app.id_QaPyGxehK5.R.id.productVariationButton;
      ProductVariationButton productVariationButton = rootView.findViewById(id);
      if (productVariationButton == null) {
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

      return new ViewBookmarkWithVariationBinding((ConstraintLayout) rootView, addToBagButton,
          bookmarkView, bottomBarrier, clickableLayout, discountAmountTextView, dividerView,
          imageView, notifyMeProgressBar, notifyMeTextView, originalPriceTextView, priceTextView,
          productVariationButton, salePriceTextView, subtitleTextView);
    }
    // When this line runs, id still holds the ID whose lookup returned null. getResourceName turns
    // it into the package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers never receive a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
