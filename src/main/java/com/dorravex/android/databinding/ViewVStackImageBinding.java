/*
 * Builds a typed holder for the stacked image layout, keeping its ConstraintLayout root (exposed
 * again as stackImageLayout), a horizontalLayout child and a SimpleDraweeView background image.
 * The inflate overloads inflate the layout unattached, add it to the parent only when asked, and
 * pass the root to bind. bind resolves the two children by id in turn and throws a
 * NullPointerException naming the first missing one.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorravex.android.R;

public final class ViewVStackImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout horizontalLayout;

  @NonNull
  public final SimpleDraweeView stackImageBackgroundImageView;

  @NonNull
  public final ConstraintLayout stackImageLayout;

  private ViewVStackImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout horizontalLayout,
      @NonNull SimpleDraweeView stackImageBackgroundImageView,
      @NonNull ConstraintLayout stackImageLayout) {
    this.rootView = rootView;
    this.horizontalLayout = horizontalLayout;
    this.stackImageBackgroundImageView = stackImageBackgroundImageView;
    this.stackImageLayout = stackImageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVStackImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVStackImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, so when attachToParent is true it must
    // be non-null, since addView is called on it below.
    View root = inflater.inflate(R.layout.view_v_stack_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVStackImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // horizontalLayout is checked first, so if both children are missing the error names
      // horizontalLayout.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.horizontalLayout;
      LinearLayout horizontalLayout = (LinearLayout) rootView.findViewById(id);
      if (horizontalLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.stackImageBackgroundImageView;
      // The view found under this id must be a SimpleDraweeView; otherwise the cast throws
      // ClassCastException rather than the missing-id error.
      SimpleDraweeView stackImageBackgroundImageView = (SimpleDraweeView) rootView.findViewById(id);
      if (stackImageBackgroundImageView == null) {
        break missingId;
      }

      // stackImageLayout is the root itself, so it is always present once the cast succeeds.
      ConstraintLayout stackImageLayout = (ConstraintLayout) rootView;

      return new ViewVStackImageBinding((ConstraintLayout) rootView, horizontalLayout,
          stackImageBackgroundImageView, stackImageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
