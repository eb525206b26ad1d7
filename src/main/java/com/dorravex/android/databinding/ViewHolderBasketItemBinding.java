/*
 * Binds a layout whose root is a BasketItemView, exposing it both as the root and as the
 * basketItemView field. Each inflate overload ends in bind, which does no child lookups: it
 * rejects a null root, then casts it.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;
import com.dorravex.android.ui.basket.BasketItemView;

public final class ViewHolderBasketItemBinding implements ViewBinding {
  @NonNull
  private final BasketItemView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final BasketItemView basketItemView;

  private ViewHolderBasketItemBinding(@NonNull BasketItemView rootView,
      @NonNull BasketItemView basketItemView) {
    this.rootView = rootView;
    this.basketItemView = basketItemView;
  }

  @Override
  @NonNull
  public BasketItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderBasketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderBasketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for its layout params but attached separately; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_basket_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderBasketItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would yield a binding holding
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BasketItemView basketItemView = (BasketItemView) rootView;

    return new ViewHolderBasketItemBinding((BasketItemView) rootView, basketItemView);
  }
}
