/*
 * Binds the match-width blog post layout, whose root is a BlogCellView, exposing it both as the
 * root and as the blogCellView field. It differs from the plain blog post binding only in the
 * layout resource it inflates. bind rejects a null root and casts it.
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

public final class ViewHolderBlogPostMatchWidthBinding implements ViewBinding {
  @NonNull
  private final BlogCellView rootView;

  @NonNull
  public final BlogCellView blogCellView;

  private ViewHolderBlogPostMatchWidthBinding(@NonNull BlogCellView rootView,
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
  public static ViewHolderBlogPostMatchWidthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderBlogPostMatchWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the layout params come from the parent. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_holder_blog_post_match_width, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderBlogPostMatchWidthBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a BlogCellView.
    BlogCellView blogCellView = (BlogCellView) rootView;

    return new ViewHolderBlogPostMatchWidthBinding((BlogCellView) rootView, blogCellView);
  }
}
