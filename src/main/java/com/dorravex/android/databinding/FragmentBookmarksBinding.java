/*
 * Binds the bookmarks layout's nine child views to typed final fields in one pass. Both inflate
 * overloads lead to bind, which can also be called on a root inflated elsewhere. bind checks each
 * ID in a fixed order and constructs the object only when every view resolves. An instance
 * therefore never holds a null view. The outer ConstraintLayout is kept private and exposed
 * through getRoot.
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

import com.google.android.material.appbar.AppBarLayout;
import com.dorravex.android.R;
import com.dorravex.android.ui.common.widget.AccountToolbarButtonView;
import com.dorravex.android.ui.common.widget.BasketToolbarButtonView;

public final class FragmentBookmarksBinding implements ViewBinding {
  /**
   * bind fills this by casting its argument to ConstraintLayout, so the layout's top-level element
   * must be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccountToolbarButtonView accountToolbarButtonView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BasketToolbarButtonView basketToolbarEndButtonView;

  @NonNull
  public final TextView noBookmarksView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same class as the root but a separate nested view; only its ID distinguishes the two.
   */
  @NonNull
  public final ConstraintLayout titleBarLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind, after all ten references have been checked, so no validation is
   * repeated here.
   */
  private FragmentBookmarksBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountToolbarButtonView accountToolbarButtonView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull BasketToolbarButtonView basketToolbarEndButtonView,
      @NonNull TextView noBookmarksView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout titleBarLayout,
      @NonNull TextView titleTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accountToolbarButtonView = accountToolbarButtonView;
    this.appBarLayout = appBarLayout;
    this.basketToolbarEndButtonView = basketToolbarEndButtonView;
    this.noBookmarksView = noBookmarksView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleBarLayout = titleBarLayout;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, so XML layout_ attributes on the root are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose. The parent is used only for layout params, and attaching
    // happens manually so that inflate keeps returning the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_bookmarks, parent, false);
    if (attachToParent) {
      // Precondition: a true attachToParent with a null parent throws a NullPointerException on
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmarksBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Breaking out of this block skips the constructor call and leaves id set to the lookup that
    // failed. For example, a missing progress bar leaves id equal to the progressBar ID.
    missingId: {
      id = R.id.accountToolbarButtonView;
      AccountToolbarButtonView accountToolbarButtonView = rootView.findViewById(id);
      if (accountToolbarButtonView == null) {
        break missingId;
      }

      // The IDs are split between this app's R and another package's R. Only the int matters to
      // findViewById.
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

      id = co.tapcart.app.id_QaPyGxehK5.R.id.noBookmarksView;
      TextView noBookmarksView = rootView.findViewById(id);
      if (noBookmarksView == null) {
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

      // findViewById checks the root itself before its descendants. If the root carried this same
      // ID, the root would be returned here instead of the nested layout.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.titleBarLayout;
      ConstraintLayout titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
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

      // Reached only when all nine lookups succeeded. A root of the wrong class throws
      // ClassCastException here rather than a missing-view error.
      return new FragmentBookmarksBinding((ConstraintLayout) rootView, accountToolbarButtonView,
          appBarLayout, basketToolbarEndButtonView, noBookmarksView, progressBar, recyclerView,
          titleBarLayout, titleTextView, toolbar);
    }
    // Builds a readable package:id/entry name for the error. getResourceName throws
    // Resources.NotFoundException for an unknown int.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException at bind time, not when a field is first
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
