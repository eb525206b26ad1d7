/*
 * Binds the six child views of a screen made of a toolbar, a web view, a progress bar and a
 * loading overlay frame, plus its ConstraintLayout root. Either inflate overload inflates
 * R.layout.fragment_basic_web_view and passes the root to bind. bind finds each child by id and
 * either returns a fully filled binding or throws naming the first id it could not find.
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

public final class FragmentBasicWebViewBinding implements ViewBinding {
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
   * Only bind calls this constructor, after confirming that all six lookups returned views.
   */
  private FragmentBasicWebViewBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentBasicWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached, and its layout attributes are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasicWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, so bind gets the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_basic_web_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with null, addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasicWebViewBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Lookups run in the order the fields are declared, and only the first absent id is reported.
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

      // If the layout's top element is not a ConstraintLayout, this cast throws ClassCastException
      // even though every child was found.
      return new FragmentBasicWebViewBinding((ConstraintLayout) rootView, appBarLayout,
          loadingHider, progressBar, titleTextView, toolbar, webView);
    }
    // id holds the constant assigned just before the failed lookup. For example, a missing webView
    // reports a name ending in id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
