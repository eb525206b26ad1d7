/*
 * Binds view_v_image_carousel_image_view. The root of this layout is itself a SimpleDraweeView
 * with no children to look up, so bind only checks that the root is non-null and of that type,
 * then stores it twice.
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

public final class ViewVImageCarouselImageViewBinding implements ViewBinding {
  /**
   * Always the same object as imageView, since bind passes one cast view into both parameters.
   */
  @NonNull
  private final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView imageView;

  /**
   * Private; bind is the only caller.
   */
  private ViewVImageCarouselImageViewBinding(@NonNull SimpleDraweeView rootView,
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
  public static ViewVImageCarouselImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVImageCarouselImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, addView attaches the single image view directly to the parent, so
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.view_v_image_carousel_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVImageCarouselImageViewBinding bind(@NonNull View rootView) {
    // No findViewById runs here, so this explicit check is the only null guard; the exception
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is a different view type, since no lookup by id exists
    // to catch it earlier.
    SimpleDraweeView imageView = (SimpleDraweeView) rootView;

    return new ViewVImageCarouselImageViewBinding((SimpleDraweeView) rootView, imageView);
  }
}
