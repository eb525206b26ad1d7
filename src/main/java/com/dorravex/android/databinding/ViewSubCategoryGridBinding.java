/*
 * Gives typed access to a grid layout whose LinearLayout root contains three column LinearLayouts.
 * bind is the single place where views are resolved; the inflate overloads only produce a root for
 * it. The columns are looked up in number order, and the root is then exposed a second time as
 * rootLayout. A missing column stops the bind with an exception naming that column's id.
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

public final class ViewSubCategoryGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout column1Layout;

  @NonNull
  public final LinearLayout column2Layout;

  @NonNull
  public final LinearLayout column3Layout;

  @NonNull
  public final LinearLayout rootLayout;

  private ViewSubCategoryGridBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout column1Layout, @NonNull LinearLayout column2Layout,
      @NonNull LinearLayout column3Layout, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.column1Layout = column1Layout;
    this.column2Layout = column2Layout;
    this.column3Layout = column3Layout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubCategoryGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubCategoryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false prevents automatic attachment; attaching happens only in the addView call below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_sub_category_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubCategoryGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Columns are resolved one, two, then three. If column1Layout exists but column2Layout does
      // not, id holds column2Layout's constant at the break, and column3Layout is not searched.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.column1Layout;
      LinearLayout column1Layout = rootView.findViewById(id);
      if (column1Layout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.column2Layout;
      LinearLayout column2Layout = rootView.findViewById(id);
      if (column2Layout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.column3Layout;
      LinearLayout column3Layout = rootView.findViewById(id);
      if (column3Layout == null) {
        break missingId;
      }

      // rootLayout is the root itself; a root that is not a LinearLayout passes all three lookups
      // and then fails this cast.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ViewSubCategoryGridBinding((LinearLayout) rootView, column1Layout, column2Layout,
          column3Layout, rootLayout);
    }
    // Only a break reaches here, so id is the constant of the first column that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
