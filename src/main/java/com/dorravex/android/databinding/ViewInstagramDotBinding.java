/*
 * Inflates the Instagram dot layout, a FrameLayout root with a center image and a pulser image,
 * and holds all three. bind finds the two children in order, stopping at the first missing one and
 * throwing a NullPointerException that names its id. The inflate overloads create the root
 * unattached and delegate to bind.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

public final class ViewInstagramDotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dotCenter;

  @NonNull
  public final ImageView dotPulser;

  private ViewInstagramDotBinding(@NonNull FrameLayout rootView, @NonNull ImageView dotCenter,
      @NonNull ImageView dotPulser) {
    this.rootView = rootView;
    this.dotCenter = dotCenter;
    this.dotPulser = dotPulser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInstagramDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInstagramDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the layout root, which it casts to FrameLayout.
    View root = inflater.inflate(R.layout.view_instagram_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInstagramDotBinding bind(@NonNull View rootView) {
    // Holds the id of the first child view that could not be found.
    int missingId = R.id.dotCenter;
    ImageView dotCenter = (ImageView) rootView.findViewById(R.id.dotCenter);
    if (dotCenter != null) {
      // Moved to the pulser id only after the center is found. A missing center reports dotCenter,
      // and a missing pulser reports dotPulser.
      missingId = co.tapcart.app.id_QaPyGxehK5.R.id.dotPulser;
      ImageView dotPulser =
          (ImageView) rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.dotPulser);
      if (dotPulser != null) {
        return new ViewInstagramDotBinding((FrameLayout) rootView, dotCenter, dotPulser);
      }
    }

    // Reached only when a lookup returned null, with missingId holding that lookup's id.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
