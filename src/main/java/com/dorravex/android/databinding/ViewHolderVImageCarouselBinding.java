/*
 * Wraps the image carousel item, whose layout root is itself a VImageCarouselImageView, so the
 * binding holds that one view twice and needs no child lookup. The inflate overloads create the
 * view unattached, optionally attach it, and hand it to bind.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;
import com.dorravex.android.ui.module.widget.VImageCarouselImageView;

import java.util.Objects;

public final class ViewHolderVImageCarouselBinding implements ViewBinding {
  @NonNull
  private final VImageCarouselImageView rootView;

  /**
   * The same object as the root; bind passes rootView for both fields.
   */
  @NonNull
  public final VImageCarouselImageView carouselImageView;

  private ViewHolderVImageCarouselBinding(@NonNull VImageCarouselImageView rootView,
      @NonNull VImageCarouselImageView carouselImageView) {
    this.rootView = rootView;
    this.carouselImageView = carouselImageView;
  }

  @Override
  @NonNull
  public VImageCarouselImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderVImageCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderVImageCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; addView attaches it afterwards if
    // requested.
    View root = inflater.inflate(R.layout.view_holder_v_image_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderVImageCarouselBinding bind(@NonNull View rootView) {
    // Null fails here with a message naming rootView. A root of another type fails at the cast
    // with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    VImageCarouselImageView carouselImageView = (VImageCarouselImageView) rootView;

    return new ViewHolderVImageCarouselBinding((VImageCarouselImageView) rootView,
        carouselImageView);
  }
}
