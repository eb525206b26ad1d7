/*
 * Binds the lockout layout, which exposes a button and a message TextView under a FrameLayout
 * root. inflate builds the tree and hands it to bind. bind looks up the button first, then the
 * message, and throws naming the first one missing, so a built binding holds no null field.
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
import com.dorravex.android.ui.common.widget.VennButton;

public final class ActivityLockoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VennButton lockoutButton;

  @NonNull
  public final TextView lockoutMessageTextView;

  /**
   * Private, so instances come only from bind after both lookups have succeeded.
   */
  private ActivityLockoutBinding(@NonNull FrameLayout rootView,
      @NonNull VennButton lockoutButton, @NonNull TextView lockoutMessageTextView) {
    this.rootView = rootView;
    this.lockoutButton = lockoutButton;
    this.lockoutMessageTextView = lockoutMessageTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root, not the parent, reaches bind; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_lockout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The button lookup comes first, so a layout missing both views reports lockoutButton.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.lockoutButton;
      VennButton lockoutButton = (VennButton) rootView.findViewById(id);
      if (lockoutButton == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.lockoutMessageTextView;
      TextView lockoutMessageTextView = (TextView) rootView.findViewById(id);
      if (lockoutMessageTextView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root is cast to FrameLayout, so a root of
      // another type throws ClassCastException here.
      return new ActivityLockoutBinding((FrameLayout) rootView, lockoutButton,
          lockoutMessageTextView);
    }
    // Reached only through a break, so id holds the id of whichever view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
