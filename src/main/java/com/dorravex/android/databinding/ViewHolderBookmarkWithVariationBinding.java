/*
 * Binds a layout whose root is a BookmarkWithVariationView, exposing that view both as the root
 * and as the bookmarkWithVariationView field. The inflate overloads inflate the layout and call
 * bind. bind has no children to find, so it only checks the root for null and casts it.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;
import com.dorravex.android.ui.bookmarks.BookmarkWithVariationView;

public final class ViewHolderBookmarkWithVariationBinding implements ViewBinding {
  @NonNull
  private final BookmarkWithVariationView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final BookmarkWithVariationView bookmarkWithVariationView;

  private ViewHolderBookmarkWithVariationBinding(@NonNull BookmarkWithVariationView rootView,
      @NonNull BookmarkWithVariationView bookmarkWithVariationView) {
    this.rootView = rootView;
    this.bookmarkWithVariationView = bookmarkWithVariationView;
  }

  @Override
  @NonNull
  public BookmarkWithVariationView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderBookmarkWithVariationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderBookmarkWithVariationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root layout params suited to the parent.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_holder_bookmark_with_variation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderBookmarkWithVariationBinding bind(@NonNull View rootView) {
    // Without this check a null root would cast fine and yield a binding of null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BookmarkWithVariationView bookmarkWithVariationView = (BookmarkWithVariationView) rootView;

    return new ViewHolderBookmarkWithVariationBinding((BookmarkWithVariationView) rootView,
        bookmarkWithVariationView);
  }
}
