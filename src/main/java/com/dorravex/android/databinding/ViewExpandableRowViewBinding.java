/*
 * Binds the expandable row layout: a LinearLayout root holding a clickable row layout with a title
 * text view, and a FrameLayout for expandable content. The inflate overloads inflate the layout
 * and pass the root to bind. bind looks up the three children in a fixed order, stops at the first
 * one that is absent, and casts the root only after all three are found.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

public final class ViewExpandableRowViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clickableRowLayout;

  @NonNull
  public final TextView clickableRowTitleTextView;

  @NonNull
  public final FrameLayout expandableContent;

  /**
   * Same object as the root view; bind casts the root into both fields.
   */
  @NonNull
  public final LinearLayout rootRowLayout;

  private ViewExpandableRowViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clickableRowLayout, @NonNull TextView clickableRowTitleTextView,
      @NonNull FrameLayout expandableContent, @NonNull LinearLayout rootRowLayout) {
    this.rootView = rootView;
    this.clickableRowLayout = clickableRowLayout;
    this.clickableRowTitleTextView = clickableRowTitleTextView;
    this.expandableContent = expandableContent;
    this.rootRowLayout = rootRowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpandableRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpandableRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent but not attached, so the layout params match the parent type. A
    // null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_expandable_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpandableRowViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order clickableRowLayout, title, content. If the title is missing, for
    // example, the break leaves id holding the title's id and the content lookup never runs.
    missingId: {
      id = co.tapcart.app.id_QaPyGxehK5.R.id.clickableRowLayout;
      LinearLayout clickableRowLayout = rootView.findViewById(id);
      if (clickableRowLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.clickableRowTitleTextView;
      TextView clickableRowTitleTextView = rootView.findViewById(id);
      if (clickableRowTitleTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.expandableContent;
      FrameLayout expandableContent = rootView.findViewById(id);
      if (expandableContent == null) {
        break missingId;
      }

      LinearLayout rootRowLayout = (LinearLayout) rootView;

      return new ViewExpandableRowViewBinding((LinearLayout) rootView, clickableRowLayout,
          clickableRowTitleTextView, expandableContent, rootRowLayout);
    }
    // Turns the id left by the failed lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
