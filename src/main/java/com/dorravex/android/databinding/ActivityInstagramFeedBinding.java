/*
 * Binds the Instagram feed layout, whose only tracked child is a FrameLayout serving as a fragment
 * container. inflate builds the layout and passes it to bind; bind looks up the container and
 * wraps it with the root.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

public final class ActivityInstagramFeedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityInstagramFeedBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstagramFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstagramFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, reaches bind; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_instagram_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstagramFeedBinding bind(@NonNull View rootView) {
    // With a single lookup no labeled block is needed: the same constant id serves both the lookup
    // and the error message.
    FrameLayout fragmentContainer = (FrameLayout) rootView.findViewById(R.id.fragmentContainer);
    if (fragmentContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.fragmentContainer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to FrameLayout, so a root of another type throws ClassCastException here.
    return new ActivityInstagramFeedBinding((FrameLayout) rootView, fragmentContainer);
  }
}
