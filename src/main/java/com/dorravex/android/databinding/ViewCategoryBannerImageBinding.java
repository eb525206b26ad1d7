/*
 * Binds view_category_banner_image, whose FrameLayout root serves only as getRoot. inflate builds
 * the tree and passes its root to bind. bind looks up four children by ID in the order
 * clickableLayout, imagePaddingView, imageView and titleTextView. It throws on the first one
 * absent and otherwise builds the binding through the private constructor.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorravex.android.R;

public final class ViewCategoryBannerImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clickableLayout;

  /**
   * imagePaddingView is a FrameLayout child separate from the root FrameLayout; bind finds it by
   * ID and requires it to be present.
   */
  @NonNull
  public final FrameLayout imagePaddingView;

  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final TextView titleTextView;

  private ViewCategoryBannerImageBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clickableLayout, @NonNull FrameLayout imagePaddingView,
      @NonNull SimpleDraweeView imageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.clickableLayout = clickableLayout;
    this.imagePaddingView = imagePaddingView;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoryBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only helps the inflater create the root's LayoutParams; attaching happens through
   * addView so bind receives the root. attachToParent true with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static ViewCategoryBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_category_banner_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to FrameLayout only when the binding is built, after all four lookups
   * succeed. A root of another type therefore raises ClassCastException only if every child was
   * found; otherwise the missing-view exception wins.
   */
  @NonNull
  public static ViewCategoryBannerImageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = co.tapcart.app.id_QaPyGxehK5.R.id.clickableLayout;
      ConstraintLayout clickableLayout = rootView.findViewById(id);
      if (clickableLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.imagePaddingView;
      FrameLayout imagePaddingView = rootView.findViewById(id);
      if (imagePaddingView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.imageView;
      SimpleDraweeView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewCategoryBannerImageBinding((FrameLayout) rootView, clickableLayout,
          imagePaddingView, imageView, titleTextView);
    }
    // id still holds the ID of the first child whose lookup returned null. For example, if
    // imagePaddingView is missing, titleTextView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
