/*
 * Binds the views of the view_product_cell_single_line_prices layout to final, typed fields.
 * inflate builds the tree and calls bind, which looks up eleven ids one at a time with
 * findViewById, a search that also matches the root and covers all its descendants. Each view
 * found is cast to its field type, and all of them go to the private constructor together, so a
 * binding never exists with a field left null. The first id that is not found stops the walk and
 * is reported by name in a NullPointerException.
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
 * Keeps no state beyond the references set at construction, and each field is assigned once
 * through the constructor.
 */
public final class ViewProductCellSingleLinePricesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BookmarkView bookmarkView;

  /**
   * Same object as rootView, because bind fills both from the root, so no separate child with this
   * id is searched for.
   */
  @NonNull
  public final ConstraintLayout clickableLayout;

  @NonNull
  public final SimpleDraweeView cornerTagV2ImageView;

  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final TextView originalPriceTextView;

  /**
   * Looked up after originalPriceTextView and before priceTextView, so its absence is reported
   * only once originalPriceTextView exists, and ahead of any gap at priceTextView.
   */
  @NonNull
  public final TextView percentageDiscountTextView;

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
   * Private, so callers must go through inflate or bind. It stores its arguments without checking
   * them and relies on bind for the non-null guarantee.
   */
  private ViewProductCellSingleLinePricesBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookmarkView bookmarkView, @NonNull ConstraintLayout clickableLayout,
      @NonNull SimpleDraweeView cornerTagV2ImageView, @NonNull SimpleDraweeView imageView,
      @NonNull TextView originalPriceTextView, @NonNull TextView percentageDiscountTextView,
      @NonNull TextView priceTextView, @NonNull LinearLayout productCellTagLayout,
      @NonNull TextView quickAdd, @NonNull FrameLayout quickAddButton,
      @NonNull TextView subtitleTextView, @NonNull TextView vendorTextView) {
    this.rootView = rootView;
    this.bookmarkView = bookmarkView;
    this.clickableLayout = clickableLayout;
    this.cornerTagV2ImageView = cornerTagV2ImageView;
    this.imageView = imageView;
    this.originalPriceTextView = originalPriceTextView;
    this.percentageDiscountTextView = percentageDiscountTextView;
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
  public static ViewProductCellSingleLinePricesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with no parent and no attaching, so the returned root has no parent until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductCellSingleLinePricesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params of the
    // parent's type from the XML attributes. It still returns the inflated root, which is what
    // bind expects, and attaching happens separately below.
    View root = inflater.inflate(R.layout.view_product_cell_single_line_prices, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so a true attachToParent with a null parent fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductCellSingleLinePricesBinding bind(@NonNull View rootView) {
    // Holds the id of the first missing view and is read only on the path after the labeled block.
    int id;
    missingId: {
      View bookmarkView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.bookmarkView);
      // bookmarkView is checked first, so a tree that has none of the ids reports this one.
      if (bookmarkView == null) {
        id = co.tapcart.app.id_QaPyGxehK5.R.id.bookmarkView;
        break missingId;
      }
      // Throws ClassCastException if the id belongs to a view of another class; only a missing
      // view leads to the named-id exception.
      BookmarkView bookmarkView_ = (BookmarkView) bookmarkView;

      // There is no lookup here, so this step cannot miss; only the root's class matters.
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

      View percentageDiscountTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.percentageDiscountTextView);
      if (percentageDiscountTextView == null) {
        id = co.tapcart.app.id_QaPyGxehK5.R.id.percentageDiscountTextView;
        break missingId;
      }
      TextView percentageDiscountTextView_ = (TextView) percentageDiscountTextView;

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

      return new ViewProductCellSingleLinePricesBinding((ConstraintLayout) rootView, bookmarkView_,
          clickableLayout, cornerTagV2ImageView_, imageView_, originalPriceTextView_,
          percentageDiscountTextView_, priceTextView_, productCellTagLayout_, quickAdd_,
          quickAddButton_, subtitleTextView_, vendorTextView_);
    }
    // Turns the int id into its full resource name so the message shows a name instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the prefix and the resource name directly, giving a message of the form
    // "Missing required view with ID: " followed by the name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
