/*
 * Builds a typed holder for the fragment_account_credit layout: an app bar with title and toolbar,
 * a scroll view with an inner linear layout, and a clickable email row. inflate produces the
 * hierarchy and passes its root to bind. bind checks six required children in a fixed order and
 * either returns them with the ConstraintLayout root or throws a NullPointerException naming the
 * first absent id. The private constructor keeps bind as the only way an instance is built.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dorravex.android.R;
import com.dorravex.android.ui.common.widget.ClickableRowView;

public final class FragmentAccountCreditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The row is only found here. This class attaches no listener to it, so any click handling is
   * set up by whoever holds the binding.
   */
  @NonNull
  public final ClickableRowView emailRowView;

  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives views that bind has already checked for null, in the same order as the lookups. The
   * object keeps references only.
   */
  private FragmentAccountCreditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ClickableRowView emailRowView,
      @NonNull LinearLayout scrollLayout, @NonNull ScrollView scrollView,
      @NonNull TextView titleTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.emailRowView = emailRowView;
    this.scrollLayout = scrollLayout;
    this.scrollView = scrollView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return the root detached, with no container layout params applied to
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach forced to false, the inflater returns the layout root itself, which is what bind
    // casts and searches.
    View root = inflater.inflate(R.layout.fragment_account_credit, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent whenever attachToParent is true, because parent is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountCreditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order. If the scroll view, fourth of six, is absent, three lookups
      // succeed, id is left at the scroll view's id, and the title and toolbar are never searched.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.emailRowView;
      ClickableRowView emailRowView = rootView.findViewById(id);
      if (emailRowView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.scrollLayout;
      LinearLayout scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = com.hbb20.R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout. Any other root type fails here
      // with a ClassCastException after all six children were found.
      return new FragmentAccountCreditBinding((ConstraintLayout) rootView, appBarLayout, emailRowView,
          scrollLayout, scrollView, titleTextView, toolbar);
    }
    // Converts the id left by the exited block into its resource name, so the message identifies
    // the one missing view that was reached first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
