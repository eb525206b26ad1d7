/*
 * Binds a layout whose root is a BrandHeaderItemView, exposing it as both the root and the
 * brandHeaderItemView field. Each inflate overload calls bind, which null-checks the root and
 * casts it.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;
import com.dorravex.android.ui.brands.BrandHeaderItemView;

public final class ViewHolderBrandHeaderBinding implements ViewBinding {
  @NonNull
  private final BrandHeaderItemView rootView;

  /**
   * Same object as rootView, so either reference reaches the one view.
   */
  @NonNull
  public final BrandHeaderItemView brandHeaderItemView;

  private ViewHolderBrandHeaderBinding(@NonNull BrandHeaderItemView rootView,
      @NonNull BrandHeaderItemView brandHeaderItemView) {
    this.rootView = rootView;
    this.brandHeaderItemView = brandHeaderItemView;
  }

  @Override
  @NonNull
  public BrandHeaderItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderBrandHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderBrandHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching is separate and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_holder_brand_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderBrandHeaderBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so this check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException.
    BrandHeaderItemView brandHeaderItemView = (BrandHeaderItemView) rootView;

    return new ViewHolderBrandHeaderBinding((BrandHeaderItemView) rootView, brandHeaderItemView);
  }
}
