/*
 * Binds a grid-cell layout whose ConstraintLayout root holds one required SimpleDraweeView, and
 * exposes that root both through getRoot and through the rootLayout field. inflate builds the
 * layout and passes the root to bind, which throws NullPointerException naming the image ID if
 * that view is absent.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorravex.android.R;

public final class ViewCategoryGridCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  private ViewCategoryGridCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imageView, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoryGridCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCategoryGridCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the cell root. Asking to attach while parent is null ends in
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.view_category_grid_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCategoryGridCellBinding bind(@NonNull View rootView) {
    // Only one child is required, so the error is raised inline instead of tracking the last ID.
    SimpleDraweeView imageView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.imageView);
    if (imageView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(co.tapcart.app.id_QaPyGxehK5.R.id.imageView)));
    }
    // The cast runs only after the image check passes, so a root of another type then throws
    // ClassCastException. On success, rootLayout and rootView are the same object.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    return new ViewCategoryGridCellBinding((ConstraintLayout) rootView, imageView, rootLayout);
  }
}
