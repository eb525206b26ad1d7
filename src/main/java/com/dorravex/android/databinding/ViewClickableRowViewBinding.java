/*
 * Binds a clickable row whose LinearLayout root is also exposed as clickableRowLayout, alongside
 * an icon ImageView and a title TextView. inflate produces the row and passes it to bind. bind
 * searches for the icon, casts the root, then searches for the title, throwing
 * NullPointerException naming whichever lookup failed first.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

public final class ViewClickableRowViewBinding implements ViewBinding {

  @NonNull
  public final ImageView clickableRowIconView;

  @NonNull
  public final LinearLayout clickableRowLayout;

  @NonNull
  public final TextView clickableRowTitleTextView;

  @NonNull
  private final LinearLayout rootView;

  private ViewClickableRowViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clickableRowIconView, @NonNull LinearLayout clickableRowLayout,
      @NonNull TextView clickableRowTitleTextView) {
    this.rootView = rootView;
    this.clickableRowIconView = clickableRowIconView;
    this.clickableRowLayout = clickableRowLayout;
    this.clickableRowTitleTextView = clickableRowTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClickableRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClickableRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row root instead of the parent. Attaching goes through addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_clickable_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClickableRowViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the throw after the block names the child that failed. When
    // the icon is missing, the root is never cast.
    missingId: {
      id = co.tapcart.app.id_QaPyGxehK5.R.id.clickableRowIconView;
      ImageView clickableRowIconView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.clickableRowIconView);
      if (clickableRowIconView == null) {
        break missingId;
      }

      // The row layout is the root itself. A root that is not a LinearLayout throws
      // ClassCastException here, after the icon check but before the title check.
      LinearLayout clickableRowLayout = (LinearLayout) rootView;

      id = co.tapcart.app.id_QaPyGxehK5.R.id.clickableRowTitleTextView;
      TextView clickableRowTitleTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.clickableRowTitleTextView);
      if (clickableRowTitleTextView == null) {
        break missingId;
      }

      return new ViewClickableRowViewBinding((LinearLayout) rootView, clickableRowIconView,
          clickableRowLayout, clickableRowTitleTextView);
    }
    // If only the title is absent, the message ends in id/clickableRowTitleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
