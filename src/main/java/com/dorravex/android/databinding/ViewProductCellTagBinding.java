/*
 * Binds the FrameLayout root of the view_product_cell_tag layout and its two children, a TextView
 * and a SimpleDraweeView. inflate creates the tree and calls bind, which finds each child by id,
 * casts it and constructs the binding; a missing id ends in a NullPointerException naming it.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorravex.android.R;

public final class ViewProductCellTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set from the root view, so it and getRoot refer to the same FrameLayout.
   */
  @NonNull
  public final FrameLayout cellTagRootLayout;

  @NonNull
  public final TextView cellTagTextView;

  @NonNull
  public final SimpleDraweeView tagImageView;

  private ViewProductCellTagBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cellTagRootLayout, @NonNull TextView cellTagTextView,
      @NonNull SimpleDraweeView tagImageView) {
    this.rootView = rootView;
    this.cellTagRootLayout = cellTagRootLayout;
    this.cellTagTextView = cellTagTextView;
    this.tagImageView = tagImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductCellTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductCellTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated FrameLayout rather than the parent because attachToRoot is false;
    // addView attaches it only when asked.
    View root = inflater.inflate(R.layout.view_product_cell_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductCellTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before any id is checked.
      FrameLayout cellTagRootLayout = (FrameLayout) rootView;

      // Checked before tagImageView, so when both are missing only cellTagTextView is named.
      View cellTagTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.cellTagTextView);
      if (cellTagTextView == null) {
        id = co.tapcart.app.id_QaPyGxehK5.R.id.cellTagTextView;
        break missingId;
      }
      TextView cellTagTextView_ = (TextView) cellTagTextView;

      View tagImageView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.tagImageView);
      if (tagImageView == null) {
        id = co.tapcart.app.id_QaPyGxehK5.R.id.tagImageView;
        break missingId;
      }
      SimpleDraweeView tagImageView_ = (SimpleDraweeView) tagImageView;

      return new ViewProductCellTagBinding((FrameLayout) rootView, cellTagRootLayout,
          cellTagTextView_, tagImageView_);
    }
    // Resolves the int id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
