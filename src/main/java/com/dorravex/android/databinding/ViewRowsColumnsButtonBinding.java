/*
 * Binds a layout whose FrameLayout root holds one ImageView found by id. The root is also exposed
 * a second time as rowsColumnsButtonLayout. Both inflate methods inflate unattached, add the root
 * to the parent when asked, and call bind. bind throws a NullPointerException naming the id if the
 * image view is absent.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

public final class ViewRowsColumnsButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView rowsColumnsButton;

  /**
   * This is the same object as rootView, because bind assigns both from the view passed in.
   */
  @NonNull
  public final FrameLayout rowsColumnsButtonLayout;

  private ViewRowsColumnsButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView rowsColumnsButton, @NonNull FrameLayout rowsColumnsButtonLayout) {
    this.rootView = rootView;
    this.rowsColumnsButton = rowsColumnsButton;
    this.rowsColumnsButtonLayout = rowsColumnsButtonLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRowsColumnsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRowsColumnsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.view_rows_columns_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRowsColumnsButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = co.tapcart.app.id_QaPyGxehK5.R.id.rowsColumnsButton;
      ImageView rowsColumnsButton = rootView.findViewById(id);
      if (rowsColumnsButton == null) {
        break missingId;
      }

      // The root is taken without a lookup, so only rowsColumnsButton's id can appear in the
      // error. A root that is not a FrameLayout throws a ClassCastException here.
      FrameLayout rowsColumnsButtonLayout = (FrameLayout) rootView;

      return new ViewRowsColumnsButtonBinding((FrameLayout) rootView, rowsColumnsButton, rowsColumnsButtonLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
