/*
 * Binds a LinearLayout-rooted grid that exposes two LinearLayout columns, column1Layout and
 * column2Layout, for callers to fill. inflate builds the layout and hands its root to bind. bind
 * looks up both columns in order and throws NullPointerException naming the first one missing.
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

public final class ViewColoredSquareGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout column1Layout;

  @NonNull
  public final LinearLayout column2Layout;

  private ViewColoredSquareGridBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout column1Layout, @NonNull LinearLayout column2Layout) {
    this.rootView = rootView;
    this.column1Layout = column1Layout;
    this.column2Layout = column2Layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewColoredSquareGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewColoredSquareGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the grid root, not the parent. addView then attaches it and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_colored_square_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewColoredSquareGridBinding bind(@NonNull View rootView) {
    int id;
    // id records the column being searched. If only column2Layout is absent, the message names
    // column2Layout; if both are absent, it names column1Layout.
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

      // The cast to LinearLayout runs only after both columns are found, so a wrong root type
      // surfaces as ClassCastException rather than the missing-ID message.
      return new ViewColoredSquareGridBinding((LinearLayout) rootView, column1Layout, column2Layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
