/*
 * Gives typed, final access to the children of the view_product_cell_reversed_image layout. Both
 * inflate overloads build the view tree and hand its root to bind. bind finds each child by id in
 * a fixed order, casts it to its field type and passes them all to the private constructor. The
 * constructor can only be reached through bind, so a returned binding always has every field
 * filled. A missing child ends bind at the first gap with a NullPointerException naming that id.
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
 * getRoot narrows the ViewBinding return type to ConstraintLayout, and bind casts the root to that
 * class without checking it, so the layout's top element must be a ConstraintLayout.
 */
public final class ViewProductCellReversedImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BookmarkView bookmarkView;

  /**
   * Typed as View, so bind stores the found view with no cast and accepts any view class that
   * carries this id.
   */
  @NonNull
  public final View bottomPaddingView;

  /**
   * Filled from the root view itself rather than from a lookup, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clickableLayout;

  @NonNull
  public final SimpleDraweeView cornerTagV2ImageView;

  @NonNull
  public final FrameLayout hideVendorLayout;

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

  private ViewProductCellReversedImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookmarkView bookmarkView, @NonNull View bottomPaddingView,
      @NonNull ConstraintLayout clickableLayout, @NonNull SimpleDraweeView cornerTagV2ImageView,
      @NonNull FrameLayout hideVendorLayout, @NonNull SimpleDraweeView imageView,
      @NonNull TextView originalPriceTextView, @NonNull TextView priceTextView,
      @NonNull LinearLayout productCellTagLayout, @NonNull TextView quickAdd,
      @NonNull FrameLayout quickAddButton, @NonNull TextView subtitleTextView,
      @NonNull TextView vendorTextView) {
    this.rootView = rootView;
    this.bookmarkView = bookmarkView;
    this.bottomPaddingView = bottomPaddingView;
    this.clickableLayout = clickableLayout;
    this.cornerTagV2ImageView = cornerTagV2ImageView;
    this.hideVendorLayout = hideVendorLayout;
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
  public static ViewProductCellReversedImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params set in the XML on the layout's root are not applied,
    // so the caller must attach the view and give it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductCellReversedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would otherwise return the
    // parent instead of the inflated root, and bind would then search and cast the wrong view. The
    // parent only supplies layout params here, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.view_product_cell_reversed_image, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductCellReversedImageBinding bind(@NonNull View rootView) {
    // Set only on a failure path just before a break. The normal path returns inside the labeled
    // block, so the code after the block runs only when a view is missing.
    int id;
    // Lookups run in field order and the first null breaks out, so only one missing id is
    // reported. If imageView and priceTextView are both absent, the message names imageView, and
    // priceTextView is reported only after imageView is present.
    missingId: {
      View bookmarkView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.bookmarkView);
      if (bookmarkView == null) {
        id = co.tapcart.app.id_QaPyGxehK5.R.id.bookmarkView;
        break missingId;
      }
      // If a view with this id exists but is another class, this cast throws ClassCastException
      // instead of the missing-view NullPointerException.
      BookmarkView bookmarkView_ = (BookmarkView) bookmarkView;

      // bottomPaddingView and hideVendorLayout resolve through com.dorravex.android.R, and the
      // rest through co.tapcart.app.id_QaPyGxehK5.R. Moving a view between them means changing
      // both its lookup and the id it reports on failure.
      View bottomPaddingView = rootView.findViewById(R.id.bottomPaddingView);
      if (bottomPaddingView == null) {
        id = R.id.bottomPaddingView;
        break missingId;
      }

      ConstraintLayout clickableLayout = (ConstraintLayout) rootView;

      View cornerTagV2ImageView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.cornerTagV2ImageView);
      if (cornerTagV2ImageView == null) {
        id = co.tapcart.app.id_QaPyGxehK5.R.id.cornerTagV2ImageView;
        break missingId;
      }
      SimpleDraweeView cornerTagV2ImageView_ = (SimpleDraweeView) cornerTagV2ImageView;

      View hideVendorLayout = rootView.findViewById(R.id.hideVendorLayout);
      if (hideVendorLayout == null) {
        id = R.id.hideVendorLayout;
        break missingId;
      }
      FrameLayout hideVendorLayout_ = (FrameLayout) hideVendorLayout;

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

      // rootView and clickableLayout receive the same root object, cast to the same class.
      return new ViewProductCellReversedImageBinding((ConstraintLayout) rootView, bookmarkView_,
          bottomPaddingView, clickableLayout, cornerTagV2ImageView_, hideVendorLayout_, imageView_,
          originalPriceTextView_, priceTextView_, productCellTagLayout_, quickAdd_, quickAddButton_,
          subtitleTextView_, vendorTextView_);
    }
    // getResourceName turns the int id into its full package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException for an id that is not in the resource
    // tables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
