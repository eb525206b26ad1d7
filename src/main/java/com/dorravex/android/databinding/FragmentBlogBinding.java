/*
 * Binds the eight child views of a list screen, plus its ConstraintLayout root. Among them are
 * account and basket toolbar buttons, a recycler view, a progress bar and a no-results text. Both
 * inflate overloads inflate R.layout.fragment_blog and pass the root to bind. bind resolves each
 * id in turn and either returns a binding with every field non-null or throws with the name of the
 * first id it did not find.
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

public final class FragmentBlogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccountToolbarButtonView accountToolbarButtonView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BasketToolbarButtonView basketToolbarEndButtonView;

  @NonNull
  public final TextView noResultsView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, and each argument is already known to be non-null
   * when it arrives here.
   */
  private FragmentBlogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountToolbarButtonView accountToolbarButtonView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull BasketToolbarButtonView basketToolbarEndButtonView, @NonNull TextView noResultsView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accountToolbarButtonView = accountToolbarButtonView;
    this.appBarLayout = appBarLayout;
    this.basketToolbarEndButtonView = basketToolbarEndButtonView;
    this.noResultsView = noResultsView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view given to bind, the one that bind searched for the children.
    return rootView;
  }

  @NonNull
  public static FragmentBlogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached, and the root's layout attributes are not
    // applied as layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes LayoutInflater return the layout root itself; passing true would return the
    // parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_blog, parent, false);
    if (attachToParent) {
      // Attaching is done here instead of by the inflater. A null parent with attachToParent true
      // throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlogBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Every step writes id before its lookup, so when a step breaks, id identifies the view that
    // was missing, and no later view is looked up.
    missingId: {
      // The id from com.dorravex.android.R is stored in id and looked up with the same constant,
      // so a missing view is reported correctly.
      id = R.id.accountToolbarButtonView;
      AccountToolbarButtonView accountToolbarButtonView = rootView.findViewById(R.id.accountToolbarButtonView);
      if (accountToolbarButtonView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.appBarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.basketToolbarEndButtonView;
      // A BasketToolbarButtonView must exist under this id; a view of another class here fails
      // with ClassCastException, not with the missing-view message.
      BasketToolbarButtonView basketToolbarEndButtonView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.basketToolbarEndButtonView);
      if (basketToolbarEndButtonView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.noResultsView;
      TextView noResultsView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.noResultsView);
      if (noResultsView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.recyclerView);
      if (recyclerView == null) {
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

      // The cast requires the fragment_blog root to be a ConstraintLayout, or it throws
      // ClassCastException after all eight lookups succeed.
      return new FragmentBlogBinding((ConstraintLayout) rootView, accountToolbarButtonView,
          appBarLayout, basketToolbarEndButtonView, noResultsView, progressBar, recyclerView,
          titleTextView, toolbar);
    }
    // Turns the last stored id into its resource name. For example, if noResultsView is missing,
    // the name ends in id/noResultsView.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails as a whole here, so no binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
