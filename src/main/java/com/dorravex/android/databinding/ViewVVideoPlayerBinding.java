/*
 * Builds a typed holder for the video player layout, keeping its ConstraintLayout root (exposed
 * again as videoViewLayout), the clickableView child and the WebView videoView. The inflate
 * overloads inflate the layout unattached, add it to the parent only when asked, and hand the root
 * to bind. bind looks up the two children by id in order and throws a NullPointerException naming
 * the first one absent.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

public final class ViewVVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View clickableView;

  @NonNull
  public final WebView videoView;

  @NonNull
  public final ConstraintLayout videoViewLayout;

  private ViewVVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clickableView, @NonNull WebView videoView,
      @NonNull ConstraintLayout videoViewLayout) {
    this.rootView = rootView;
    this.clickableView = clickableView;
    this.videoView = videoView;
    this.videoViewLayout = videoViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only provides layout params, so with attachToParent true it must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.view_v_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVVideoPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // clickableView may be any View type, so it needs no cast, and because it is looked up first
      // it is the id reported when both children are missing.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.clickableView;
      View clickableView = rootView.findViewById(id);
      if (clickableView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.videoView;
      WebView videoView = (WebView) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // videoViewLayout is the root cast again, so it refers to the same object getRoot() returns.
      ConstraintLayout videoViewLayout = (ConstraintLayout) rootView;

      return new ViewVVideoPlayerBinding((ConstraintLayout) rootView, clickableView, videoView,
          videoViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
