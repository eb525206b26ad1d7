/*
 * Binds a layout whose root is a BasketItemViewV2, exposing it both as the root and under the
 * basketItemView field name. The inflate overloads inflate the layout and call bind. With no
 * children to find, bind only checks the root for null and casts it.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;
import com.dorravex.android.ui.basket.BasketItemViewV2;

public final class ViewHolderBasketItemV2Binding implements ViewBinding {
  @NonNull
  private final BasketItemViewV2 rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final BasketItemViewV2 basketItemView;

  private ViewHolderBasketItemV2Binding(@NonNull BasketItemViewV2 rootView,
      @NonNull BasketItemViewV2 basketItemView) {
    this.rootView = rootView;
    this.basketItemView = basketItemView;
  }

  @Override
  @NonNull
  public BasketItemViewV2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderBasketItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderBasketItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_holder_basket_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderBasketItemV2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a BasketItemViewV2 throws ClassCastException here.
    BasketItemViewV2 basketItemView = (BasketItemViewV2) rootView;

    return new ViewHolderBasketItemV2Binding((BasketItemViewV2) rootView, basketItemView);
  }
}
