/*
 * Binds the view_v_category_grid layout, a LinearLayout root holding two LinearLayout columns.
 * bind requires both columns and reports the first one missing. The root field and rootLayout
 * point to the same LinearLayout.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

public final class ViewVCategoryGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout column1Layout;

  @NonNull
  public final LinearLayout column2Layout;

  @NonNull
  public final LinearLayout rootLayout;

  private ViewVCategoryGridBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout column1Layout, @NonNull LinearLayout column2Layout,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.column1Layout = column1Layout;
    this.column2Layout = column2Layout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVCategoryGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVCategoryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root. It is added to parent by hand,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_v_category_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVCategoryGridBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run column1Layout then column2Layout, each recording its ID in id first. If both are
    // missing, the exception names column1Layout.
    missingId: {
      id = co.tapcart.app.id_QaPyGxehK5.R.id.column1Layout;
      LinearLayout column1Layout = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.column1Layout);
      if (column1Layout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.column2Layout;
      LinearLayout column2Layout = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.column2Layout);
      if (column2Layout == null) {
        break missingId;
      }

      // Cast of the root itself. A root of another type throws ClassCastException rather than the
      // missing-view exception.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ViewVCategoryGridBinding((LinearLayout) rootView, column1Layout, column2Layout,
          rootLayout);
    }
    // getResourceName converts the recorded ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
