/*
 * Binds the view_v_custom_image_grid layout, which has no required children. bind only checks and
 * casts the root, so imageGridLayout and getRoot return the same ConstraintLayout.
 */
package co.tapcart.app.id_QaPyGxehK5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.tapcart.app.id_QaPyGxehK5.R;

public final class ViewVCustomImageGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout imageGridLayout;

  private ViewVCustomImageGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imageGridLayout) {
    this.rootView = rootView;
    this.imageGridLayout = imageGridLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVCustomImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVCustomImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, the root is added to parent
    // afterward, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_v_custom_image_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVCustomImageGridBinding bind(@NonNull View rootView) {
    // Explicit null guard, since no findViewById call would otherwise touch rootView before the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    ConstraintLayout imageGridLayout = (ConstraintLayout) rootView;

    return new ViewVCustomImageGridBinding((ConstraintLayout) rootView, imageGridLayout);
  }
}
