/*
 * Binds the category grid row layout: a ConstraintLayout root holding a start and an end
 * CategoryGridCellView. The inflate overloads pass the inflated root to bind. bind finds the end
 * cell first, then the start cell, and casts the root only after both are found.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;
import com.dorravex.android.ui.discover.CategoryGridCellView;

public final class ViewHolderCategoryGridRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id in bind. The start and end cells share the same type, so only their ids tell them
   * apart.
   */
  @NonNull
  public final CategoryGridCellView categoryGridRowViewEnd;

  @NonNull
  public final CategoryGridCellView categoryGridRowViewStart;

  /**
   * Same object as the root view, cast in bind.
   */
  @NonNull
  public final ConstraintLayout categoryRowView;

  private ViewHolderCategoryGridRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CategoryGridCellView categoryGridRowViewEnd,
      @NonNull CategoryGridCellView categoryGridRowViewStart,
      @NonNull ConstraintLayout categoryRowView) {
    this.rootView = rootView;
    this.categoryGridRowViewEnd = categoryGridRowViewEnd;
    this.categoryGridRowViewStart = categoryGridRowViewStart;
    this.categoryRowView = categoryRowView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCategoryGridRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCategoryGridRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for its layout params and attached separately. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_holder_category_grid_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCategoryGridRowBinding bind(@NonNull View rootView) {
    int id;
    // The end cell is looked up before the start cell, so if both are missing the message names
    // the end cell's id.
    missingId: {
      id = R.id.categoryGridRowViewEnd;
      CategoryGridCellView categoryGridRowViewEnd = rootView.findViewById(id);
      if (categoryGridRowViewEnd == null) {
        break missingId;
      }

      id = R.id.categoryGridRowViewStart;
      CategoryGridCellView categoryGridRowViewStart = rootView.findViewById(id);
      if (categoryGridRowViewStart == null) {
        break missingId;
      }

      ConstraintLayout categoryRowView = (ConstraintLayout) rootView;

      return new ViewHolderCategoryGridRowBinding((ConstraintLayout) rootView,
          categoryGridRowViewEnd, categoryGridRowViewStart, categoryRowView);
    }
    // Converts the id of the failed lookup into its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
