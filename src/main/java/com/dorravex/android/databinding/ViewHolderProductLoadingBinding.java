/*
 * Inflates the product loading item layout, a FrameLayout root holding a ProgressBar, and keeps
 * both for the caller. The inflate overloads create the view unattached, optionally add it to the
 * parent, and pass it to bind. bind needs only the progress bar lookup to succeed.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

public final class ViewHolderProductLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar productLoadingProgressBar;

  /**
   * This is not a child view: bind passes the root for this field too, so productRowView and
   * getRoot() are the same FrameLayout.
   */
  @NonNull
  public final FrameLayout productRowView;

  private ViewHolderProductLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar productLoadingProgressBar, @NonNull FrameLayout productRowView) {
    this.rootView = rootView;
    this.productLoadingProgressBar = productLoadingProgressBar;
    this.productRowView = productRowView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProductLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProductLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, which bind then casts to
    // FrameLayout.
    View root = inflater.inflate(R.layout.view_holder_product_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProductLoadingBinding bind(@NonNull View rootView) {
    ProgressBar productLoadingProgressBar =
        (ProgressBar) rootView.findViewById(R.id.productLoadingProgressBar);
    if (productLoadingProgressBar != null) {
      return new ViewHolderProductLoadingBinding((FrameLayout) rootView, productLoadingProgressBar,
          (FrameLayout) rootView);
    }
    // Only reached when the progress bar is absent. The resource name is fetched so the message
    // names that id rather than a number.
    String missingId = rootView.getResources().getResourceName(R.id.productLoadingProgressBar);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
