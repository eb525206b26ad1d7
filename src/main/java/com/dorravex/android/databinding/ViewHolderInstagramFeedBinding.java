/*
 * Inflates the Instagram feed item layout and holds its ConstraintLayout root, the caption
 * TextView and the InstagramDottedImageView. bind looks the two children up in order and stops at
 * the first one not found. It records which id failed, so the thrown NullPointerException names
 * that view. The inflate overloads only create the view and delegate to bind.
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

import com.dorravex.android.R;
import com.dorravex.android.ui.instagrampost.InstagramDottedImageView;

public final class ViewHolderInstagramFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView instagramFeedCaptionTextView;

  @NonNull
  public final InstagramDottedImageView instagramImageView;

  private ViewHolderInstagramFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView instagramFeedCaptionTextView,
      @NonNull InstagramDottedImageView instagramImageView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.instagramFeedCaptionTextView = instagramFeedCaptionTextView;
    this.instagramImageView = instagramImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderInstagramFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderInstagramFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.view_holder_instagram_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderInstagramFeedBinding bind(@NonNull View rootView) {
    // This is not looked up: the root is cast again, so constraintLayout and getRoot() are the
    // same view.
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

    // Holds the id of the first child view that could not be found.
    int missingId = R.id.instagramFeedCaptionTextView;
    TextView instagramFeedCaptionTextView =
        (TextView) rootView.findViewById(R.id.instagramFeedCaptionTextView);
    if (instagramFeedCaptionTextView != null) {
      // Advanced before the image lookup. If the caption is found but the image is not, the
      // exception names instagramImageView; if the caption is missing, the caption id stays.
      missingId = R.id.instagramImageView;
      InstagramDottedImageView instagramImageView =
          (InstagramDottedImageView) rootView.findViewById(R.id.instagramImageView);
      if (instagramImageView != null) {
        return new ViewHolderInstagramFeedBinding((ConstraintLayout) rootView, constraintLayout,
            instagramFeedCaptionTextView, instagramImageView);
      }
    }

    // Reached only when a lookup returned null. With neither child present, the caption id is
    // reported, because the image is never searched for.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
