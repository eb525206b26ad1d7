/*
 * Binds view_v_product_grid: a LinearLayout root with two LinearLayout columns found by id. bind
 * looks up column1Layout, then column2Layout, and only then casts the root, so missing columns are
 * reported before a wrong root type would be. rootLayout and rootView end up as the same object,
 * so the binding holds three distinct views.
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

public final class ViewVProductGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout column1Layout;

  @NonNull
  public final LinearLayout column2Layout;

  /**
   * The root under a second name; it is identical to what getRoot() returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Private, so every instance comes from bind with both columns present.
   */
  private ViewVProductGridBinding(@NonNull LinearLayout rootView,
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
  public static ViewVProductGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVProductGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_v_product_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVProductGridBinding bind(@NonNull View rootView) {
    // The first lookup, so if both columns are missing the message names column1Layout.
    LinearLayout column1Layout = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.column1Layout);
    if (column1Layout == null) {
      String missingId =
          rootView.getResources().getResourceName(co.tapcart.app.id_QaPyGxehK5.R.id.column1Layout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Checked only after column1Layout has been found.
    LinearLayout column2Layout = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.column2Layout);
    if (column2Layout == null) {
      String missingId =
          rootView.getResources().getResourceName(co.tapcart.app.id_QaPyGxehK5.R.id.column2Layout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Cast after both lookups, so a non-LinearLayout root throws ClassCastException only once the
    // columns exist.
    LinearLayout rootLayout = (LinearLayout) rootView;

    return new ViewVProductGridBinding((LinearLayout) rootView, column1Layout, column2Layout,
        rootLayout);
  }
}
