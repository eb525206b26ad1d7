/*
 * Wraps the view_brand_header_item layout, whose root is a single TextView. inflate hands the
 * inflated view to bind, and bind exposes that view twice: through getRoot and as
 * brandHeaderTextView. No child lookups happen.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

import java.util.Objects;

public final class ViewBrandHeaderItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView brandHeaderTextView;

  private ViewBrandHeaderItemBinding(@NonNull TextView rootView,
      @NonNull TextView brandHeaderTextView) {
    this.rootView = rootView;
    this.brandHeaderTextView = brandHeaderTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBrandHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBrandHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_brand_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBrandHeaderItemBinding bind(@NonNull View rootView) {
    // There is no child lookup that could fail, so the checks are this null check and the cast
    // below. The null check throws NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException if the root is any view type other than TextView.
    TextView brandHeaderTextView = (TextView) rootView;

    return new ViewBrandHeaderItemBinding((TextView) rootView, brandHeaderTextView);
  }
}
