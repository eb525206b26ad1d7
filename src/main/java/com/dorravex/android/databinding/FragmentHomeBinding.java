/*
 * Binds the views of the fragment_home layout to typed fields so callers can use them without
 * their own lookups. Either inflate overload builds the tree from R.layout.fragment_home and
 * passes its root to bind. bind looks up sixteen required views by id and hands them, with the
 * root, to the private constructor. Every reference is final and set once, and getRoot returns the
 * very view that bind received. If the layout lacks any of the ids, bind throws rather than return
 * a partial binding.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorravex.android.R;
import com.dorravex.android.ui.common.widget.AccountToolbarButtonView;
import com.dorravex.android.ui.common.widget.BasketToolbarButtonView;
import com.dorravex.android.ui.common.widget.BookmarkToolbarButtonView;
import com.dorravex.android.ui.common.widget.SearchToolbarButtonView;
import com.dorravex.android.ui.discover.SeachBarView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and reached only through getRoot; it is the object bind
   * was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccountToolbarButtonView accountStartToolbarButtonView;

  @NonNull
  public final AccountToolbarButtonView accountToolbarButtonView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BasketToolbarButtonView basketToolbarEndButtonView;

  @NonNull
  public final BookmarkToolbarButtonView bookmarkToolbarButtonView;

  @NonNull
  public final Barrier endMarginBarrier;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final Space minimumEndMargin;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SeachBarView searchBarView;

  @NonNull
  public final SearchToolbarButtonView searchEndToolbarButtonView;

  @NonNull
  public final SearchToolbarButtonView searchStartToolbarButtonView;

  @NonNull
  public final ConstraintLayout standardToolbarLayout;

  @NonNull
  public final TextView textFloatingButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned non-null; the constructor itself stores references and checks nothing.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountToolbarButtonView accountStartToolbarButtonView,
      @NonNull AccountToolbarButtonView accountToolbarButtonView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull BasketToolbarButtonView basketToolbarEndButtonView,
      @NonNull BookmarkToolbarButtonView bookmarkToolbarButtonView,
      @NonNull Barrier endMarginBarrier, @NonNull FloatingActionButton floatingActionButton,
      @NonNull LinearLayout listContainer, @NonNull Space minimumEndMargin,
      @NonNull ScrollView scrollView, @NonNull SeachBarView searchBarView,
      @NonNull SearchToolbarButtonView searchEndToolbarButtonView,
      @NonNull SearchToolbarButtonView searchStartToolbarButtonView,
      @NonNull ConstraintLayout standardToolbarLayout, @NonNull TextView textFloatingButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accountStartToolbarButtonView = accountStartToolbarButtonView;
    this.accountToolbarButtonView = accountToolbarButtonView;
    this.appBarLayout = appBarLayout;
    this.basketToolbarEndButtonView = basketToolbarEndButtonView;
    this.bookmarkToolbarButtonView = bookmarkToolbarButtonView;
    this.endMarginBarrier = endMarginBarrier;
    this.floatingActionButton = floatingActionButton;
    this.listContainer = listContainer;
    this.minimumEndMargin = minimumEndMargin;
    this.scrollView = scrollView;
    this.searchBarView = searchBarView;
    this.searchEndToolbarButtonView = searchEndToolbarButtonView;
    this.searchStartToolbarButtonView = searchStartToolbarButtonView;
    this.standardToolbarLayout = standardToolbarLayout;
    this.textFloatingButton = textFloatingButton;
    this.toolbar = toolbar;
  }

  /**
   * Returns the stored root, not a new view, so attaching or displaying it shows the same views
   * the public fields point to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); with no parent, the root's layout_* attributes are not
   * turned into LayoutParams until the view is added to some container.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // the parent's type but still return the layout root. With true it would return parent, and
    // bind would cast and keep parent as the root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Adding the view after inflation gives the same tree as attaching during inflation, while
    // root stays the value that is bound; parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in id.
    int id;
    // The block's normal exit is the return at its end, so control reaches the code after it only
    // through a break. For example, if R.id.endMarginBarrier is the only absent id, the first five
    // lookups succeed and the sixth breaks out with id set to it.
    missingId: {
      id = R.id.accountStartToolbarButtonView;
      AccountToolbarButtonView accountStartToolbarButtonView = rootView.findViewById(id);
      if (accountStartToolbarButtonView == null) {
        break missingId;
      }

      id = R.id.accountToolbarButtonView;
      AccountToolbarButtonView accountToolbarButtonView = rootView.findViewById(id);
      if (accountToolbarButtonView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.basketToolbarEndButtonView;
      BasketToolbarButtonView basketToolbarEndButtonView = rootView.findViewById(id);
      if (basketToolbarEndButtonView == null) {
        break missingId;
      }

      id = R.id.bookmarkToolbarButtonView;
      BookmarkToolbarButtonView bookmarkToolbarButtonView = rootView.findViewById(id);
      if (bookmarkToolbarButtonView == null) {
        break missingId;
      }

      id = R.id.endMarginBarrier;
      Barrier endMarginBarrier = rootView.findViewById(id);
      if (endMarginBarrier == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = rootView.findViewById(id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.listContainer;
      LinearLayout listContainer = rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.minimumEndMargin;
      Space minimumEndMargin = rootView.findViewById(id);
      if (minimumEndMargin == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchBarView;
      SeachBarView searchBarView = rootView.findViewById(id);
      if (searchBarView == null) {
        break missingId;
      }

      id = R.id.searchEndToolbarButtonView;
      SearchToolbarButtonView searchEndToolbarButtonView = rootView.findViewById(id);
      if (searchEndToolbarButtonView == null) {
        break missingId;
      }

      id = R.id.searchStartToolbarButtonView;
      SearchToolbarButtonView searchStartToolbarButtonView = rootView.findViewById(id);
      if (searchStartToolbarButtonView == null) {
        break missingId;
      }

      id = R.id.standardToolbarLayout;
      ConstraintLayout standardToolbarLayout = rootView.findViewById(id);
      if (standardToolbarLayout == null) {
        break missingId;
      }

      id = R.id.textFloatingButton;
      TextView textFloatingButton = rootView.findViewById(id);
      if (textFloatingButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every id was found.
      return new FragmentHomeBinding((ConstraintLayout) rootView, accountStartToolbarButtonView,
          accountToolbarButtonView, appBarLayout, basketToolbarEndButtonView,
          bookmarkToolbarButtonView, endMarginBarrier, floatingActionButton, listContainer,
          minimumEndMargin, scrollView, searchBarView, searchEndToolbarButtonView,
          searchStartToolbarButtonView, standardToolbarLayout, textFloatingButton, toolbar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
