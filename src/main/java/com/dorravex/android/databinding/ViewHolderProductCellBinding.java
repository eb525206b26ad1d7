/*
 * Wraps the product cell list item, whose layout root is itself a ProductCellView, so binding
 * needs no child lookup. Both inflate overloads inflate the view unattached, attach it if asked,
 * and pass it to bind, which checks and casts it.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;
import com.dorravex.android.ui.common.widget.ProductCellView;

import java.util.Objects;

public final class ViewHolderProductCellBinding implements ViewBinding {
  @NonNull
  private final ProductCellView rootView;

  /**
   * Refers to the root view itself: bind passes the same ProductCellView for this field and for
   * rootView.
   */
  @NonNull
  public final ProductCellView productRowView;

  private ViewHolderProductCellBinding(@NonNull ProductCellView rootView,
      @NonNull ProductCellView productRowView) {
    this.rootView = rootView;
    this.productRowView = productRowView;
  }

  @Override
  @NonNull
  public ProductCellView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProductCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProductCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_product_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProductCellBinding bind(@NonNull View rootView) {
    // Null is rejected here with a message naming rootView, before the cast runs. A root that is
    // not a ProductCellView throws ClassCastException at the cast.
    Objects.requireNonNull(rootView, "rootView");

    ProductCellView productRowView = (ProductCellView) rootView;

    return new ViewHolderProductCellBinding((ProductCellView) rootView, productRowView);
  }
}
