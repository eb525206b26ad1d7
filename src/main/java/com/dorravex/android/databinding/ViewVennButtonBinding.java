/*
 * Builds a typed holder for the button layout, keeping its ConstraintLayout root with a Button
 * child and a ProgressBar child. The inflate overloads inflate the layout unattached, add it to
 * the parent only when asked, and pass the root to bind. bind resolves both children by id and
 * throws a NullPointerException naming the first missing one.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

public final class ViewVennButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ProgressBar progressBar;

  private ViewVennButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.button = button;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVennButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVennButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, so it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_venn_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVennButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The button id is read from a library's R class rather than the app's, so the lookup
      // succeeds only if the layout's button carries that same id value.
      id = com.facebook.R.id.button;
      Button button = (Button) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is only cast here, with no alias field, so a root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-id error.
      return new ViewVennButtonBinding((ConstraintLayout) rootView, button, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
