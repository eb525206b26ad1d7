/*
 * Inflates the dotted image view layout and holds its FrameLayout root, the dots container and the
 * SimpleDraweeView image. bind looks up the dots layout and then the image, and throws a
 * NullPointerException that names the first one missing. The inflate overloads create the root
 * unattached and delegate to bind.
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

public final class ViewInstagramDottedImageViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dotsLayout;

  /**
   * This is not a separate child: bind assigns the root view to this field as well.
   */
  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final SimpleDraweeView imageView;

  private ViewInstagramDottedImageViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dotsLayout, @NonNull FrameLayout imageLayout,
      @NonNull SimpleDraweeView imageView) {
    this.rootView = rootView;
    this.dotsLayout = dotsLayout;
    this.imageLayout = imageLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInstagramDottedImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInstagramDottedImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, which it casts to FrameLayout.
    View root = inflater.inflate(R.layout.view_instagram_dotted_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInstagramDottedImageViewBinding bind(@NonNull View rootView) {
    // Holds the id of the first child view that could not be found.
    int missingId = co.tapcart.app.id_QaPyGxehK5.R.id.dotsLayout;
    FrameLayout dotsLayout =
        (FrameLayout) rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.dotsLayout);
    if (dotsLayout != null) {
      // There is no lookup here: the root is cast again, so imageLayout, getRoot() and rootView
      // are one object.
      FrameLayout imageLayout = (FrameLayout) rootView;

      SimpleDraweeView imageView =
          (SimpleDraweeView) rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.imageView);
      if (imageView != null) {
        return new ViewInstagramDottedImageViewBinding((FrameLayout) rootView, dotsLayout,
            imageLayout, imageView);
      }
      // Updated only after the image lookup has failed. If dotsLayout itself was missing, this
      // line is skipped and the dotsLayout id is reported instead.
      missingId = co.tapcart.app.id_QaPyGxehK5.R.id.imageView;
    }

    // Reached only when a lookup returned null.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
