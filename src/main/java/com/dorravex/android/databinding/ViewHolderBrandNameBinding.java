/*
 * Binds the brand name layout, whose root is a BrandLineItemView, exposing it both as the root and
 * as the brandLineItemView field. The inflate overloads end in bind, which needs no child lookups
 * and only null-checks and casts the root.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;
import com.dorravex.android.ui.brands.BrandLineItemView;

public final class ViewHolderBrandNameBinding implements ViewBinding {
  @NonNull
  private final BrandLineItemView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final BrandLineItemView brandLineItemView;

  private ViewHolderBrandNameBinding(@NonNull BrandLineItemView rootView,
      @NonNull BrandLineItemView brandLineItemView) {
    this.rootView = rootView;
    this.brandLineItemView = brandLineItemView;
  }

  @Override
  @NonNull
  public BrandLineItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderBrandNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderBrandNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for its layout params but attached only when asked; then a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.view_holder_brand_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderBrandNameBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for a root of any other class.
    BrandLineItemView brandLineItemView = (BrandLineItemView) rootView;

    return new ViewHolderBrandNameBinding((BrandLineItemView) rootView, brandLineItemView);
  }
}
