/*
 * Binds a notification badge: a FrameLayout root with a single TextView for the badge text.
 * inflate creates the layout and calls bind. bind takes the root as the badge root and looks up
 * the one text view. If that view is absent it throws a NullPointerException naming its id.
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

public final class NotificationBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root itself, assigned in bind without a lookup; getRoot() returns the same instance.
   */
  @NonNull
  public final FrameLayout notificationsBadgeRoot;

  @NonNull
  public final TextView notificationsBadgeTextView;

  private NotificationBadgeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout notificationsBadgeRoot,
      @NonNull TextView notificationsBadgeTextView) {
    this.rootView = rootView;
    this.notificationsBadgeRoot = notificationsBadgeRoot;
    this.notificationsBadgeTextView = notificationsBadgeTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true the explicit addView requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.notification_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBadgeBinding bind(@NonNull View rootView) {
    // Casts the root before the lookup, so a root that is not a FrameLayout fails here first.
    FrameLayout notificationsBadgeRoot = (FrameLayout) rootView;

    // With only one required child there is no labeled block; the missing-view error is raised
    // inline.
    int id = R.id.notificationsBadgeTextView;
    TextView notificationsBadgeTextView = rootView.findViewById(id);
    if (notificationsBadgeTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Passes the root twice, once as the root and once as the badge root.
    return new NotificationBadgeBinding((FrameLayout) rootView, notificationsBadgeRoot,
        notificationsBadgeTextView);
  }
}
