/*
 * Binds a layout whose root is a BlogCellView, exposing it both as the root and as the
 * blogCellView field. Each inflate overload ends in bind, which rejects a null root and casts it
 * without any child lookups.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;
import com.dorravex.android.ui.common.widget.BlogCellView;

public final class ViewHolderBlogPostBinding implements ViewBinding {
  @NonNull
  private final BlogCellView rootView;

  /**
   * Same object as rootView, set from the single cast in bind.
   */
  @NonNull
  public final BlogCellView blogCellView;

  private ViewHolderBlogPostBinding(@NonNull BlogCellView rootView,
      @NonNull BlogCellView blogCellView) {
    this.rootView = rootView;
    this.blogCellView = blogCellView;
  }

  @Override
  @NonNull
  public BlogCellView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderBlogPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderBlogPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below when requested, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_blog_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderBlogPostBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check keeps a null root from producing a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BlogCellView blogCellView = (BlogCellView) rootView;

    return new ViewHolderBlogPostBinding((BlogCellView) rootView, blogCellView);
  }
}
