/*
 * Binds the Instagram post layout: a caption TextView, an InstagramDottedImageView and the root
 * FrameLayout. inflate creates the tree and hands it to bind, which looks up the two children in
 * order and throws with the name of the first one missing.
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
import com.dorravex.android.ui.instagrampost.InstagramDottedImageView;

public final class ActivityInstagramPostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView captionTextView;

  @NonNull
  public final InstagramDottedImageView instagramDottedImageView;

  /**
   * Same object as rootView; bind takes it by casting the root, not by lookup.
   */
  @NonNull
  public final FrameLayout rootLayout;

  private ActivityInstagramPostBinding(@NonNull FrameLayout rootView,
      @NonNull TextView captionTextView, @NonNull InstagramDottedImageView instagramDottedImageView,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.captionTextView = captionTextView;
    this.instagramDottedImageView = instagramDottedImageView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstagramPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstagramPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root, not the parent, reaches bind; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_instagram_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstagramPostBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = co.tapcart.app.id_QaPyGxehK5.R.id.captionTextView;
      // The caption is checked before the image view, so if both are absent the error names
      // captionTextView.
      TextView captionTextView = (TextView) rootView.findViewById(id);
      if (captionTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.instagramDottedImageView;
      InstagramDottedImageView instagramDottedImageView =
          (InstagramDottedImageView) rootView.findViewById(id);
      if (instagramDottedImageView == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, so it needs no null check and cannot break out of the
      // block.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new ActivityInstagramPostBinding((FrameLayout) rootView, captionTextView,
          instagramDottedImageView, rootLayout);
    }
    // Reached only through a break, so id holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
