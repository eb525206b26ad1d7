/*
 * Binds view_v_horizontal_stack_button: a FrameLayout root that must contain a LinearLayout with
 * the id horizontalLayout. inflate builds the tree and passes its root to bind, which finds that
 * child, then casts the root and wraps both views.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

public final class ViewVHorizontalStackButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child of the root, not the root itself; bind finds it with findViewById.
   */
  @NonNull
  public final LinearLayout horizontalLayout;

  /**
   * Only bind calls this, after horizontalLayout has passed its null check.
   */
  private ViewVHorizontalStackButtonBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout horizontalLayout) {
    this.rootView = rootView;
    this.horizontalLayout = horizontalLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVHorizontalStackButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVHorizontalStackButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the parent only shapes the layout params, and the explicit addView
    // attaches the root when asked to.
    View root = inflater.inflate(R.layout.view_v_horizontal_stack_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVHorizontalStackButtonBinding bind(@NonNull View rootView) {
    // The lookup comes before the root cast, so a missing horizontalLayout is reported even if the
    // root is also not a FrameLayout.
    LinearLayout horizontalLayout = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.horizontalLayout);
    if (horizontalLayout == null) {
      String missingId =
          rootView.getResources().getResourceName(co.tapcart.app.id_QaPyGxehK5.R.id.horizontalLayout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting the root here throws ClassCastException if the layout's top view is not a
    // FrameLayout.
    return new ViewVHorizontalStackButtonBinding((FrameLayout) rootView, horizontalLayout);
  }
}
