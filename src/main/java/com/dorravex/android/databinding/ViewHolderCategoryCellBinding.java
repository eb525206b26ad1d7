/*
 * Binds a layout whose root is a CategoryCellView, exposing it both as the root and as the
 * categoryCellView field. Each inflate overload inflates the layout and calls bind. bind rejects a
 * null root and casts it, with no child lookups.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;
import com.dorravex.android.ui.common.widget.CategoryCellView;

public final class ViewHolderCategoryCellBinding implements ViewBinding {
  @NonNull
  private final CategoryCellView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final CategoryCellView categoryCellView;

  private ViewHolderCategoryCellBinding(@NonNull CategoryCellView rootView,
      @NonNull CategoryCellView categoryCellView) {
    this.rootView = rootView;
    this.categoryCellView = categoryCellView;
  }

  @Override
  @NonNull
  public CategoryCellView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCategoryCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCategoryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives layout params that match it. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_holder_category_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCategoryCellBinding bind(@NonNull View rootView) {
    // A null root would otherwise cast without error and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CategoryCellView categoryCellView = (CategoryCellView) rootView;

    return new ViewHolderCategoryCellBinding((CategoryCellView) rootView, categoryCellView);
  }
}
