/*
 * Binds view_v_image_carousel_pager_image_view, whose root is a lone SimpleDraweeView. bind checks
 * the root for null, casts it, and exposes that one view as both the root and imageView.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorravex.android.R;

public final class ViewVImageCarouselPagerImageViewBinding implements ViewBinding {
  /**
   * Holds the same view as imageView; the binding does not look up any child.
   */
  @NonNull
  private final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView imageView;

  /**
   * Private, so instances are created only through bind.
   */
  private ViewVImageCarouselPagerImageViewBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVImageCarouselPagerImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVImageCarouselPagerImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params; the root is attached only through the addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_v_image_carousel_pager_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVImageCarouselPagerImageViewBinding bind(@NonNull View rootView) {
    // This explicit check takes the place of the per-child null checks of layouts with children,
    // and its message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    SimpleDraweeView imageView = (SimpleDraweeView) rootView;

    return new ViewVImageCarouselPagerImageViewBinding((SimpleDraweeView) rootView, imageView);
  }
}
