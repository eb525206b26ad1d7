/*
 * Binds the search bar layout, giving typed access to its ConstraintLayout root and to nine child
 * views. Among them are three toolbar button views, a clear button, a logo, a search icon, an edit
 * text for the query, a Barrier and a plain View. Both inflate methods inflate the layout
 * unattached, add the root to the parent only on request, and call bind. bind resolves the nine
 * children by id in a fixed order and reuses the root as constraintLayout. Any missing child makes
 * it throw a NullPointerException naming the first id not found.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;
import com.dorravex.android.ui.common.widget.AccountToolbarButtonView;
import com.dorravex.android.ui.common.widget.BasketToolbarButtonView;
import com.dorravex.android.ui.common.widget.BookmarkToolbarButtonView;

public final class ViewSearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccountToolbarButtonView accountToolbarButtonView;

  @NonNull
  public final BasketToolbarButtonView basketToolbarEndButtonView;

  @NonNull
  public final BookmarkToolbarButtonView bookmarkToolbarButtonView;

  @NonNull
  public final ImageView clearSearchButton;

  /**
   * This is the root view under a second name; bind sets it from the view passed in, not from a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The bar's Barrier from the layout, exposed so callers can reach it directly.
   */
  @NonNull
  public final Barrier endMarginBarrier;

  @NonNull
  public final ImageView logoImageView;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View minimumEndMargin;

  @NonNull
  public final ImageView searchIconView;

  @NonNull
  public final EditText searchQueryEditText;

  /**
   * Arguments must follow the order of the fields, since several share a type and a swap would
   * still compile.
   */
  private ViewSearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountToolbarButtonView accountToolbarButtonView,
      @NonNull BasketToolbarButtonView basketToolbarEndButtonView,
      @NonNull BookmarkToolbarButtonView bookmarkToolbarButtonView,
      @NonNull ImageView clearSearchButton, @NonNull ConstraintLayout constraintLayout,
      @NonNull Barrier endMarginBarrier, @NonNull ImageView logoImageView,
      @NonNull View minimumEndMargin, @NonNull ImageView searchIconView,
      @NonNull EditText searchQueryEditText) {
    this.rootView = rootView;
    this.accountToolbarButtonView = accountToolbarButtonView;
    this.basketToolbarEndButtonView = basketToolbarEndButtonView;
    this.bookmarkToolbarButtonView = bookmarkToolbarButtonView;
    this.clearSearchButton = clearSearchButton;
    this.constraintLayout = constraintLayout;
    this.endMarginBarrier = endMarginBarrier;
    this.logoImageView = logoImageView;
    this.minimumEndMargin = minimumEndMargin;
    this.searchIconView = searchIconView;
    this.searchQueryEditText = searchQueryEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind must see the layout root, so the root is never attached during inflation.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so a break leaves the failing id in place.
      // findViewById's result is typed by the variable it is assigned to.
      id = R.id.accountToolbarButtonView;
      AccountToolbarButtonView accountToolbarButtonView = rootView.findViewById(id);
      if (accountToolbarButtonView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.basketToolbarEndButtonView;
      BasketToolbarButtonView basketToolbarEndButtonView = rootView.findViewById(id);
      if (basketToolbarEndButtonView == null) {
        break missingId;
      }

      id = R.id.bookmarkToolbarButtonView;
      BookmarkToolbarButtonView bookmarkToolbarButtonView = rootView.findViewById(id);
      if (bookmarkToolbarButtonView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.clearSearchButton;
      ImageView clearSearchButton = rootView.findViewById(id);
      if (clearSearchButton == null) {
        break missingId;
      }

      // This field needs no lookup or null check because the root itself is used. The cast throws
      // a ClassCastException if the layout's top element is not a ConstraintLayout.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.endMarginBarrier;
      Barrier endMarginBarrier = rootView.findViewById(id);
      if (endMarginBarrier == null) {
        break missingId;
      }

      // For example, if the logo is absent, the five lookups before it have already succeeded, id
      // holds the logo's id at the break, and the exception names it.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.logoImageView;
      ImageView logoImageView = rootView.findViewById(id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.minimumEndMargin;
      View minimumEndMargin = rootView.findViewById(id);
      if (minimumEndMargin == null) {
        break missingId;
      }

      id = R.id.searchIconView;
      ImageView searchIconView = rootView.findViewById(id);
      if (searchIconView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.searchQueryEditText;
      EditText searchQueryEditText = rootView.findViewById(id);
      if (searchQueryEditText == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view. The root is passed twice, as rootView
      // and as constraintLayout.
      return new ViewSearchBarBinding((ConstraintLayout) rootView, accountToolbarButtonView,
          basketToolbarEndButtonView, bookmarkToolbarButtonView, clearSearchButton, constraintLayout,
          endMarginBarrier, logoImageView, minimumEndMargin, searchIconView, searchQueryEditText);
    }
    // The id is turned into its package:type/entry resource name so the message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
