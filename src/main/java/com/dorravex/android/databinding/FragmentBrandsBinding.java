/*
 * Collects the brands layout's eight child views, among them a RecyclerView paired with a
 * FastScroller, into final fields that stay non-null. inflate, with or without a parent, always
 * funnels into bind. bind can also wrap a root inflated elsewhere. bind walks the IDs in
 * declaration order and stops at the first miss with an exception naming it. getRoot exposes the
 * top-level ConstraintLayout.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.google.android.material.appbar.AppBarLayout;
import com.dorravex.android.R;
import com.dorravex.android.ui.common.widget.AccountToolbarButtonView;
import com.dorravex.android.ui.common.widget.BasketToolbarButtonView;

public final class FragmentBrandsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is set by a cast in bind, so the layout root must
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccountToolbarButtonView accountToolbarButtonView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BasketToolbarButtonView basketToolbarEndButtonView;

  /**
   * findViewById's generic result is cast to FastScroller on assignment. A view of another class
   * under this ID throws ClassCastException in bind rather than being reported as missing.
   */
  @NonNull
  public final FastScroller fastScroller;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, once all eight lookups are non-null. The constructor just stores the
   * references.
   */
  private FragmentBrandsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountToolbarButtonView accountToolbarButtonView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull BasketToolbarButtonView basketToolbarEndButtonView,
      @NonNull FastScroller fastScroller, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accountToolbarButtonView = accountToolbarButtonView;
    this.appBarLayout = appBarLayout;
    this.basketToolbarEndButtonView = basketToolbarEndButtonView;
    this.fastScroller = fastScroller;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout_ attributes are not applied and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The parent only shapes layout params, and addView below attaches
    // by hand so that the layout root is what gets bound.
    View root = inflater.inflate(R.layout.fragment_brands, parent, false);
    if (attachToParent) {
      // parent must be non-null here. Calling with attachToParent true and a null parent throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Labeled block: every failed check breaks out with id still set, and the return inside is the
    // only normal way out. Execution past the block therefore always means a view was missing.
    missingId: {
      id = R.id.accountToolbarButtonView;
      AccountToolbarButtonView accountToolbarButtonView = rootView.findViewById(id);
      if (accountToolbarButtonView == null) {
        break missingId;
      }

      // This ID is read from another package's R class. findViewById uses only the int value, so
      // the lookup behaves as if it came from this app's R.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.basketToolbarEndButtonView;
      BasketToolbarButtonView basketToolbarEndButtonView = rootView.findViewById(id);
      if (basketToolbarEndButtonView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.fastScroller;
      FastScroller fastScroller = rootView.findViewById(id);
      if (fastScroller == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      // The cast of rootView is the one step the lookups do not cover. A non-ConstraintLayout root
      // fails here with ClassCastException.
      return new FragmentBrandsBinding((ConstraintLayout) rootView, accountToolbarButtonView,
          appBarLayout, basketToolbarEndButtonView, fastScroller, progressBar, recyclerView,
          titleTextView, toolbar);
    }
    // Maps the failing int to a name of the form package:id/entry. An int with no resource makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is raised while binding, so no caller ever sees a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
