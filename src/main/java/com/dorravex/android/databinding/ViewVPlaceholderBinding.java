/*
 * Binds view_v_placeholder: a FrameLayout root that must contain a TextView with the id
 * placeholderText. inflate creates the tree, and bind finds the text view, casts the root and
 * wraps both.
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

public final class ViewVPlaceholderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A descendant found by id, not the root; it is distinct from the FrameLayout returned by
   * getRoot().
   */
  @NonNull
  public final TextView placeholderText;

  /**
   * Private; only bind constructs instances, after placeholderText has been found.
   */
  private ViewVPlaceholderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView placeholderText) {
    this.rootView = rootView;
    this.placeholderText = placeholderText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the addView below performs the attach and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_v_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVPlaceholderBinding bind(@NonNull View rootView) {
    // Searched before the root is cast. A missing id throws a NullPointerException whose message
    // is built from getResourceName.
    TextView placeholderText = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.placeholderText);
    if (placeholderText == null) {
      String missingId =
          rootView.getResources().getResourceName(co.tapcart.app.id_QaPyGxehK5.R.id.placeholderText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to FrameLayout only here, after the child check.
    return new ViewVPlaceholderBinding((FrameLayout) rootView, placeholderText);
  }
}
