/*
 * Binds view_category_cell, a FrameLayout root with three required children. inflate builds the
 * tree and passes it to bind. bind looks up clickableLayout, imageView and titleTextView by ID,
 * throws on the first one absent, and otherwise constructs the binding. It matches
 * ViewCategoryBannerImageBinding except that it has no imagePaddingView.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorravex.android.R;

public final class ViewCategoryCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clickableLayout;

  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final TextView titleTextView;

  private ViewCategoryCellBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clickableLayout, @NonNull SimpleDraweeView imageView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.clickableLayout = clickableLayout;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoryCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Only the inflater sees the parent, to create LayoutParams for the root; attaching is left to
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ViewCategoryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_category_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * FrameLayout is only checked by the cast in the return statement, after all three lookups pass.
   * A root of the wrong type with a missing child reports the missing child, not a
   * ClassCastException.
   */
  @NonNull
  public static ViewCategoryCellBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = co.tapcart.app.id_QaPyGxehK5.R.id.clickableLayout;
      ConstraintLayout clickableLayout = rootView.findViewById(id);
      if (clickableLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.imageView;
      SimpleDraweeView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewCategoryCellBinding((FrameLayout) rootView, clickableLayout, imageView,
          titleTextView);
    }
    // id still holds the ID that failed. For example, if clickableLayout is absent, imageView and
    // titleTextView are never looked up and the message names clickableLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
