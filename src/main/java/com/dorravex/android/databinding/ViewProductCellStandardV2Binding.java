/*
 * Maps the children of the view_product_cell_standard_v2 layout onto typed fields so callers need
 * no lookups of their own. The static inflate methods create the tree and pass its root to bind,
 * and bind can also be called directly on a view that is already inflated. bind resolves ten
 * children by id, takes the root itself as clickableLayout, and builds the binding in one
 * constructor call. Any missing id stops the process with an exception that names it.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorravex.android.R;
import com.dorravex.android.ui.common.widget.BookmarkView;

/**
 * Instances are immutable holders of view references, while the views themselves stay mutable and
 * remain part of their tree.
 */
public final class ViewProductCellStandardV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BookmarkView bookmarkView;

  /**
   * Not a child lookup: bind assigns the root here, so it is the same ConstraintLayout that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clickableLayout;

  @NonNull
  public final SimpleDraweeView cornerTagV2ImageView;

  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final TextView originalPriceTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final LinearLayout productCellTagLayout;

  @NonNull
  public final TextView quickAdd;

  @NonNull
  public final FrameLayout quickAddButton;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView vendorTextView;

  /**
   * Reached only from bind, which has already found and cast every argument, so the constructor
   * only stores them.
   */
  private ViewProductCellStandardV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull BookmarkView bookmarkView, @NonNull ConstraintLayout clickableLayout,
      @NonNull SimpleDraweeView cornerTagV2ImageView, @NonNull SimpleDraweeView imageView,
      @NonNull TextView originalPriceTextView, @NonNull TextView priceTextView,
      @NonNull LinearLayout productCellTagLayout, @NonNull TextView quickAdd,
      @NonNull FrameLayout quickAddButton, @NonNull TextView subtitleTextView,
      @NonNull TextView vendorTextView) {
    this.rootView = rootView;
    this.bookmarkView = bookmarkView;
    this.clickableLayout = clickableLayout;
    this.cornerTagV2ImageView = cornerTagV2ImageView;
    this.imageView = imageView;
    this.originalPriceTextView = originalPriceTextView;
    this.priceTextView = priceTextView;
    this.productCellTagLayout = productCellTagLayout;
    this.quickAdd = quickAdd;
    this.quickAddButton = quickAddButton;
    this.subtitleTextView = subtitleTextView;
    this.vendorTextView = vendorTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductCellStandardV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with no parent and no attaching, so the returned root has no parent until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductCellStandardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the inflated root rather than the parent,
    // which bind's search and root cast depend on. The parent, when given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.view_product_cell_standard_v2, parent, false);
    if (attachToParent) {
      // Calls addView directly on parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids with matching classes, such as a root inflated
   * elsewhere, as long as that root is a ConstraintLayout.
   */
  @NonNull
  public static ViewProductCellStandardV2Binding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block and skips the return, so control reaches the
    // exception only with id set to the first missing view, for example bookmarkView when the tree
    // is empty.
    missingId: {
      View bookmarkView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.bookmarkView);
      if (bookmarkView == null) {
        id = co.tapcart.app.id_QaPyGxehK5.R.id.bookmarkView;
        break missingId;
      }
      // A view that has this id but a different class fails here with ClassCastException, not with
      // the named-id NullPointerException.
      BookmarkView bookmarkView_ = (BookmarkView) bookmarkView;

      ConstraintLayout clickableLayout = (ConstraintLayout) rootView;

      View cornerTagV2ImageView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.cornerTagV2ImageView);
      if (cornerTagV2ImageView == null) {
        id = co.tapcart.app.id_QaPyGxehK5.R.id.cornerTagV2ImageView;
        break missingId;
      }
      SimpleDraweeView cornerTagV2ImageView_ = (SimpleDraweeView) cornerTagV2ImageView;

      View imageView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.imageView);
      if (imageView == null) {
        id = co.tapcart.app.id_QaPyGxehK5.R.id.imageView;
        break missingId;
      }
      SimpleDraweeView imageView_ = (SimpleDraweeView) imageView;

      View originalPriceTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.originalPriceTextView);
      if (originalPriceTextView == null) {
        id = co.tapcart.app.id_QaPyGxehK5.R.id.originalPriceTextView;
        break missingId;
      }
      TextView originalPriceTextView_ = (TextView) originalPriceTextView;

      View priceTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.priceTextView);
      if (priceTextView == null) {
        id = co.tapcart.app.id_QaPyGxehK5.R.id.priceTextView;
        break missingId;
      }
      TextView priceTextView_ = (TextView) priceTextView;

      View productCellTagLayout = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.productCellTagLayout);
      if (productCellTagLayout == null) {
        id = co.tapcart.app.id_QaPyGxehK5.R.id.productCellTagLayout;
        break missingId;
      }
      LinearLayout productCellTagLayout_ = (LinearLayout) productCellTagLayout;

      View quickAdd = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.quickAdd);
      if (quickAdd == null) {
        id = co.tapcart.app.id_QaPyGxehK5.R.id.quickAdd;
        break missingId;
      }
      TextView quickAdd_ = (TextView) quickAdd;

      View quickAddButton = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.quickAddButton);
      if (quickAddButton == null) {
        id = co.tapcart.app.id_QaPyGxehK5.R.id.quickAddButton;
        break missingId;
      }
      FrameLayout quickAddButton_ = (FrameLayout) quickAddButton;

      View subtitleTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.subtitleTextView);
      if (subtitleTextView == null) {
        id = co.tapcart.app.id_QaPyGxehK5.R.id.subtitleTextView;
        break missingId;
      }
      TextView subtitleTextView_ = (TextView) subtitleTextView;

      View vendorTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.vendorTextView);
      if (vendorTextView == null) {
        id = co.tapcart.app.id_QaPyGxehK5.R.id.vendorTextView;
        break missingId;
      }
      TextView vendorTextView_ = (TextView) vendorTextView;

      return new ViewProductCellStandardV2Binding((ConstraintLayout) rootView, bookmarkView_,
          clickableLayout, cornerTagV2ImageView_, imageView_, originalPriceTextView_, priceTextView_,
          productCellTagLayout_, quickAdd_, quickAddButton_, subtitleTextView_, vendorTextView_);
    }
    // Builds the exception message from the resource name, and throws Resources.NotFoundException
    // instead if the id is not in the resource tables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
