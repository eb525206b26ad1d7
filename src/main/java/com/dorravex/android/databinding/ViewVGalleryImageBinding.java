/*
 * Binds view_v_gallery_image: a FrameLayout root wrapping one SimpleDraweeView found by the id
 * imageView. inflate builds the tree, and bind checks for the child and wraps both views.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorravex.android.R;

public final class ViewVGalleryImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView imageView;

  /**
   * Private, so instances come only from bind, after imageView has been found.
   */
  private ViewVGalleryImageBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVGalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; the root is attached through
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_v_gallery_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVGalleryImageBinding bind(@NonNull View rootView) {
    // The lookup runs before the root is cast. A missing imageView therefore throws
    // NullPointerException, and only once it is found does a non-FrameLayout root fail with
    // ClassCastException, in the constructor call.
    SimpleDraweeView imageView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.imageView);
    if (imageView == null) {
      String missingId =
          rootView.getResources().getResourceName(co.tapcart.app.id_QaPyGxehK5.R.id.imageView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast to FrameLayout happens here, after the child check, rather than at the top of bind.
    return new ViewVGalleryImageBinding((FrameLayout) rootView, imageView);
  }
}
