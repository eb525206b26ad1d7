/*
 * Binds a product-cell overlay whose FrameLayout root holds three corner tag labels for new,
 * on-sale and out-of-stock. The inflate overloads inflate the layout and pass it to bind. bind
 * first takes the root itself as the tag container, then looks up the three labels in a fixed
 * order. The first label not found aborts with a NullPointerException carrying its resource name.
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

import com.dorravex.android.R;

public final class LayoutViewProductCellCornerTagsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root; bind assigns the cast root here and does no lookup for it.
   */
  @NonNull
  public final FrameLayout cornerTagLayout;

  @NonNull
  public final TextView newProductCornerTag;

  @NonNull
  public final TextView onSaleCornerTag;

  @NonNull
  public final TextView outOfStockCornerTag;

  private LayoutViewProductCellCornerTagsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cornerTagLayout, @NonNull TextView newProductCornerTag,
      @NonNull TextView onSaleCornerTag, @NonNull TextView outOfStockCornerTag) {
    this.rootView = rootView;
    this.cornerTagLayout = cornerTagLayout;
    this.newProductCornerTag = newProductCornerTag;
    this.onSaleCornerTag = onSaleCornerTag;
    this.outOfStockCornerTag = outOfStockCornerTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewProductCellCornerTagsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewProductCellCornerTagsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below, not by the inflater, so parent may be null
    // only when it is false.
    View root = inflater.inflate(R.layout.layout_view_product_cell_corner_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewProductCellCornerTagsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing-label check runs.
      FrameLayout cornerTagLayout = (FrameLayout) rootView;

      // Each lookup overwrites id before searching; after a break, id names the first label that
      // was not found.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.newProductCornerTag;
      TextView newProductCornerTag = rootView.findViewById(id);
      if (newProductCornerTag == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.onSaleCornerTag;
      TextView onSaleCornerTag = rootView.findViewById(id);
      if (onSaleCornerTag == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.outOfStockCornerTag;
      TextView outOfStockCornerTag = rootView.findViewById(id);
      if (outOfStockCornerTag == null) {
        break missingId;
      }

      // All three labels were found, so the holder never carries a null view.
      return new LayoutViewProductCellCornerTagsBinding((FrameLayout) rootView, cornerTagLayout,
          newProductCornerTag, onSaleCornerTag, outOfStockCornerTag);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
