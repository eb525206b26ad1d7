/*
 * Gives typed access to a layout whose root is itself a TextView, so there is no child lookup at
 * all. bind checks for null, casts the root, and stores the same TextView both as the root and as
 * subItemTitleTextView.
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

public final class ViewSubMenuItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView subItemTitleTextView;

  private ViewSubMenuItemBinding(@NonNull TextView rootView,
      @NonNull TextView subItemTitleTextView) {
    this.rootView = rootView;
    this.subItemTitleTextView = subItemTitleTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.view_sub_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubMenuItemBinding bind(@NonNull View rootView) {
    // Unlike the id checks, this guard throws a NullPointerException whose message is just the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here; otherwise both fields refer to
    // this one view.
    TextView subItemTitleTextView = (TextView) rootView;

    return new ViewSubMenuItemBinding((TextView) rootView, subItemTitleTextView);
  }
}
