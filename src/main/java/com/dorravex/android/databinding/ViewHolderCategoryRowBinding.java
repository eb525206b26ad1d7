/*
 * Binds a layout whose root is a CategoryRowView, exposing it both as the root and as the
 * categoryRowView field. The inflate overloads call bind with the inflated root, and bind only
 * null-checks and casts it.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;
import com.dorravex.android.ui.discover.CategoryRowView;

public final class ViewHolderCategoryRowBinding implements ViewBinding {
  @NonNull
  private final CategoryRowView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final CategoryRowView categoryRowView;

  private ViewHolderCategoryRowBinding(@NonNull CategoryRowView rootView,
      @NonNull CategoryRowView categoryRowView) {
    this.rootView = rootView;
    this.categoryRowView = categoryRowView;
  }

  @Override
  @NonNull
  public CategoryRowView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCategoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCategoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the layout params; attaching is done below when requested and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_category_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCategoryRowBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this is where a null root is rejected.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException.
    CategoryRowView categoryRowView = (CategoryRowView) rootView;

    return new ViewHolderCategoryRowBinding((CategoryRowView) rootView, categoryRowView);
  }
}
