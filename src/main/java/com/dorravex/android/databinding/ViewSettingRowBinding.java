/*
 * Gives typed access to a setting row layout whose FrameLayout root contains one TextView. The
 * inflate overloads and direct callers all go through bind. bind checks that the TextView exists,
 * exposes the root twice (as the root and as settingsRowView), and throws a NullPointerException
 * naming the id when the lookup fails.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

public final class ViewSettingRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView settingsRowTextView;

  @NonNull
  public final FrameLayout settingsRowView;

  private ViewSettingRowBinding(@NonNull FrameLayout rootView,
      @NonNull TextView settingsRowTextView, @NonNull FrameLayout settingsRowView) {
    this.rootView = rootView;
    this.settingsRowTextView = settingsRowTextView;
    this.settingsRowView = settingsRowView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attaching happens only through addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_setting_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is exactly one lookup, so a missing TextView is the only way to reach the throw
      // below.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.settingsRowTextView;
      TextView settingsRowTextView = rootView.findViewById(id);
      if (settingsRowTextView == null) {
        break missingId;
      }

      // settingsRowView and rootView are the same object; a root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout settingsRowView = (FrameLayout) rootView;

      return new ViewSettingRowBinding((FrameLayout) rootView, settingsRowTextView,
          settingsRowView);
    }
    // id holds the settingsRowTextView constant here, because it is the only value ever assigned
    // before a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
