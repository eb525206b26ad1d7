/*
 * Gives typed access to a sidebar button layout with a ConstraintLayout root. The root holds an
 * icon view, a title TextView and a plain View marking selection. Inflation always ends in bind,
 * which looks the three children up in a fixed order and stops at the first one it cannot find.
 * The root is also exposed as rootSideBarButtonLayout, so a caller holding the binding can reach
 * every part without further lookups.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorravex.android.R;

public final class ViewSideBarButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView categoryIconImageView;

  @NonNull
  public final TextView categoryTitleTextView;

  @NonNull
  public final ConstraintLayout rootSideBarButtonLayout;

  @NonNull
  public final View selectedSideBarView;

  private ViewSideBarButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView categoryIconImageView, @NonNull TextView categoryTitleTextView,
      @NonNull ConstraintLayout rootSideBarButtonLayout, @NonNull View selectedSideBarView) {
    this.rootView = rootView;
    this.categoryIconImageView = categoryIconImageView;
    this.categoryTitleTextView = categoryTitleTextView;
    this.rootSideBarButtonLayout = rootSideBarButtonLayout;
    this.selectedSideBarView = selectedSideBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSideBarButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller is responsible for adding getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSideBarButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching the view, and addView below attaches it only on
    // request. Calling with attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_side_bar_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSideBarButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in order: icon, title, then selection marker. Each failure breaks out with
      // id set to the view just searched. For example, if the icon exists but the title does not,
      // the message names categoryTitleTextView, and selectedSideBarView is never looked up.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.categoryIconImageView;
      SimpleDraweeView categoryIconImageView = rootView.findViewById(id);
      if (categoryIconImageView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.categoryTitleTextView;
      TextView categoryTitleTextView = rootView.findViewById(id);
      if (categoryTitleTextView == null) {
        break missingId;
      }

      // The cast sits between two lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after the icon and title are found. It then throws before the
      // selection marker is checked.
      ConstraintLayout rootSideBarButtonLayout = (ConstraintLayout) rootView;

      // Declared as a plain View, so any widget type carrying this id satisfies the lookup.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.selectedSideBarView;
      View selectedSideBarView = rootView.findViewById(id);
      if (selectedSideBarView == null) {
        break missingId;
      }

      return new ViewSideBarButtonBinding((ConstraintLayout) rootView, categoryIconImageView,
          categoryTitleTextView, rootSideBarButtonLayout, selectedSideBarView);
    }
    // This is reached only through a break, and it reports the first missing view in lookup order
    // rather than all of them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
