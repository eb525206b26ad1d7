/*
 * Gives typed access to a row layout whose FrameLayout root holds a RecyclerView. Inflation always
 * flows into bind, which finds the RecyclerView by id and exposes the root twice, as rootView and
 * as rootLayout. bind throws a NullPointerException with the resource name when the RecyclerView
 * is missing.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

public final class ViewVBookmarksRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootLayout;

  private ViewVBookmarksRowBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVBookmarksRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVBookmarksRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching happens only in addView below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_v_bookmarks_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVBookmarksRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so a missing RecyclerView is the single path to the throw.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootLayout is the root itself; a root that is not a FrameLayout passes the lookup and then
      // throws ClassCastException here.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new ViewVBookmarksRowBinding((FrameLayout) rootView, recyclerView, rootLayout);
    }
    // The message always names the recyclerView id, since it is the only value id ever takes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
