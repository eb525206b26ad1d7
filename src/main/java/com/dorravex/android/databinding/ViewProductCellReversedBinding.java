/*
 * Binds the children of the view_product_cell_reversed layout, the variant that carries both a
 * bottomMargin view and a minimumSectionHeightView. Both inflate methods inflate the layout
 * without attaching, optionally add the root to a parent, and then defer to bind. bind resolves
 * twelve children by id in declaration order and exits the labelled block at the first null,
 * turning that id into its resource name for the exception. Only when every lookup succeeds does
 * it build an instance, using the root both as rootView and as clickableLayout.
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

public final class ViewProductCellReversedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BookmarkView bookmarkView;

  /**
   * One of the two ids taken from com.dorravex.android.R, together with minimumSectionHeightView;
   * every other looked-up id comes from the other R class.
   */
  @NonNull
  public final View bottomMargin;

  /**
   * Filled from the root itself, not from a lookup, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clickableLayout;

  @NonNull
  public final SimpleDraweeView cornerTagV2ImageView;

  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final View minimumSectionHeightView;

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
   * Private; bind calls it only after all twelve lookups return views, so every public field is
   * non-null.
   */
  private ViewProductCellReversedBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookmarkView bookmarkView, @NonNull View bottomMargin,
      @NonNull ConstraintLayout clickableLayout, @NonNull SimpleDraweeView cornerTagV2ImageView,
      @NonNull SimpleDraweeView imageView, @NonNull View minimumSectionHeightView,
      @NonNull TextView originalPriceTextView, @NonNull TextView priceTextView,
      @NonNull LinearLayout productCellTagLayout, @NonNull TextView quickAdd,
      @NonNull FrameLayout quickAddButton, @NonNull TextView subtitleTextView,
      @NonNull TextView vendorTextView) {
    this.rootView = rootView;
    this.bookmarkView = bookmarkView;
    this.bottomMargin = bottomMargin;
    this.clickableLayout = clickableLayout;
    this.cornerTagV2ImageView = cornerTagV2ImageView;
    this.imageView = imageView;
    this.minimumSectionHeightView = minimumSectionHeightView;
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
  public static ViewProductCellReversedBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductCellReversedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the result is the cell root; a non-null parent only
    // lends its layout params.
    View root = inflater.inflate(R.layout.view_product_cell_reversed, parent, false);
    // Requires a non-null parent whenever the flag is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows the add, so a missing child raises its exception after the root is already
    // in the parent.
    return bind(root);
  }

  /**
   * The root need not come from inflate: any view is accepted whose own id or descendants carry
   * the ids below.
   */
  @NonNull
  public static ViewProductCellReversedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = co.tapcart.app.id_QaPyGxehK5.R.id.bookmarkView;
      BookmarkView bookmarkView = rootView.findViewById(id);
      if (bookmarkView == null) {
        break missingId;
      }

      // Checked second, right after bookmarkView, so if both bottomMargin and imageView are
      // missing, the error names bottomMargin.
      id = R.id.bottomMargin;
      View bottomMargin = rootView.findViewById(id);
      if (bottomMargin == null) {
        break missingId;
      }

      // Runs after bookmarkView and bottomMargin are found, so a root that is not a
      // ConstraintLayout throws ClassCastException only once both of those exist.
      ConstraintLayout clickableLayout = (ConstraintLayout) rootView;

      id = co.tapcart.app.id_QaPyGxehK5.R.id.cornerTagV2ImageView;
      SimpleDraweeView cornerTagV2ImageView = rootView.findViewById(id);
      if (cornerTagV2ImageView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.imageView;
      SimpleDraweeView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.minimumSectionHeightView;
      View minimumSectionHeightView = rootView.findViewById(id);
      if (minimumSectionHeightView == null) {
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

      id = co.tapcart.app.id_QaPyGxehK5.R.id.productCellTagLayout;
      LinearLayout productCellTagLayout = rootView.findViewById(id);
      if (productCellTagLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.quickAdd;
      TextView quickAdd = rootView.findViewById(id);
      if (quickAdd == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.quickAddButton;
      FrameLayout quickAddButton = rootView.findViewById(id);
      if (quickAddButton == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.subtitleTextView;
      TextView subtitleTextView = rootView.findViewById(id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.vendorTextView;
      TextView vendorTextView = rootView.findViewById(id);
      if (vendorTextView == null) {
        break missingId;
      }

      // Receives the root twice, as rootView and as clickableLayout.
      return new ViewProductCellReversedBinding((ConstraintLayout) rootView, bookmarkView,
          bottomMargin, clickableLayout, cornerTagV2ImageView, imageView, minimumSectionHeightView,
          originalPriceTextView, priceTextView, productCellTagLayout, quickAdd, quickAddButton,
          subtitleTextView, vendorTextView);
    }
    // id was last set to the failed lookup's id; getResourceName gives the package:type/entry name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
