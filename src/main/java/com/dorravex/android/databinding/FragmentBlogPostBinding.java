/*
 * Binds the six child views of a screen for a single post, shown in a web view with a progress
 * bar, a loading overlay frame and a toolbar title. Both inflate overloads inflate
 * R.layout.fragment_blog_post and then call bind. bind returns a binding only when every id
 * resolves, and otherwise throws with the first missing name.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dorravex.android.R;

public final class FragmentBlogPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout loadingHider;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Reachable only through bind, which has already checked each of the six children before calling
   * it.
   */
  private FragmentBlogPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout loadingHider,
      @NonNull ProgressBar progressBar, @NonNull TextView titleTextView,
      @NonNull Toolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.loadingHider = loadingHider;
    this.progressBar = progressBar;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlogPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent to supply its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlogPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind needs to search for the
    // children.
    View root = inflater.inflate(R.layout.fragment_blog_post, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlogPostBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // The checks stop at the first absent view; the order below decides which one is named when
    // several are missing.
    missingId: {
      id = co.tapcart.app.id_QaPyGxehK5.R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.appBarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.loadingHider;
      FrameLayout loadingHider = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.loadingHider);
      if (loadingHider == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView);
      if (titleTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.webView;
      WebView webView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // This cast expects the post layout's top element to be a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new FragmentBlogPostBinding((ConstraintLayout) rootView, appBarLayout, loadingHider,
          progressBar, titleTextView, toolbar, webView);
    }
    // Example: if loadingHider is absent, id still holds its constant, and the message names it as
    // package:id/loadingHider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
