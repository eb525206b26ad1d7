/*
 * Binds a layout made of a single TextView that serves as both the root and cornerTagTextView, so
 * bind performs no child lookups.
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

public final class ViewCornerTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView cornerTagTextView;

  private ViewCornerTagBinding(@NonNull TextView rootView, @NonNull TextView cornerTagTextView) {
    this.rootView = rootView;
    this.cornerTagTextView = cornerTagTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCornerTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCornerTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A detached inflate returns the TextView itself; attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_corner_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCornerTagBinding bind(@NonNull View rootView) {
    // With no child to search for, the only checks are this null test and the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException. On success, both fields refer to
    // the same TextView.
    TextView cornerTagTextView = (TextView) rootView;

    return new ViewCornerTagBinding((TextView) rootView, cornerTagTextView);
  }
}
