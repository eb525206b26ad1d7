/*
 * Holds direct references to the views of the activity_credit_checkout_review layout: an app bar,
 * toolbar, title, scroll view, continue button, available credit bar, shipping address text, a
 * shipping option view and four CostLineItemView rows. Callers get an instance from inflate, which
 * inflates the layout and hands its root to bind, or from bind on an existing tree. bind searches
 * for twelve views in a fixed order and builds the object only if every one is found. Otherwise it
 * throws with the name of the first missing ID.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dorravex.android.R;
import com.dorravex.android.ui.account.AvailableCreditBar;
import com.dorravex.android.ui.account.CostLineItemView;
import com.dorravex.android.ui.common.widget.OptionSelectedView;
import com.dorravex.android.ui.common.widget.VennButton;

/**
 * getRoot returns the ConstraintLayout root that bind cast and stored.
 */
public final class ActivityCreditCheckoutReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AvailableCreditBar availableCreditBar;

  @NonNull
  public final VennButton continueButton;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final TextView shippingAddressTextView;

  @NonNull
  public final CostLineItemView shippingLineItemView;

  @NonNull
  public final OptionSelectedView shippingOptionSelectedView;

  @NonNull
  public final CostLineItemView subtotalLineItemView;

  @NonNull
  public final CostLineItemView taxLineItemView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CostLineItemView totalLineItemView;

  /**
   * Private; only bind calls it, and only after all twelve views were found.
   */
  private ActivityCreditCheckoutReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AvailableCreditBar availableCreditBar,
      @NonNull VennButton continueButton, @NonNull ScrollView scrollLayout,
      @NonNull TextView shippingAddressTextView,
      @NonNull CostLineItemView shippingLineItemView,
      @NonNull OptionSelectedView shippingOptionSelectedView,
      @NonNull CostLineItemView subtotalLineItemView,
      @NonNull CostLineItemView taxLineItemView, @NonNull TextView titleTextView,
      @NonNull Toolbar toolbar, @NonNull CostLineItemView totalLineItemView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.availableCreditBar = availableCreditBar;
    this.continueButton = continueButton;
    this.scrollLayout = scrollLayout;
    this.shippingAddressTextView = shippingAddressTextView;
    this.shippingLineItemView = shippingLineItemView;
    this.shippingOptionSelectedView = shippingOptionSelectedView;
    this.subtotalLineItemView = subtotalLineItemView;
    this.taxLineItemView = taxLineItemView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.totalLineItemView = totalLineItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not applied against a
   * container.
   */
  @NonNull
  public static ActivityCreditCheckoutReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditCheckoutReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root and not the parent;
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_credit_checkout_review, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditCheckoutReviewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block with break skips the return and goes straight to the error path, where id
    // still names the failed lookup.
    missingId: {
      id = co.tapcart.app.id_QaPyGxehK5.R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // This ID is read from the imported R class, while the other eleven come from a separately
      // named R class; both kinds go into the same id variable, so the error message works for
      // either.
      id = R.id.availableCreditBar;
      AvailableCreditBar availableCreditBar = rootView.findViewById(id);
      if (availableCreditBar == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.continueButton;
      VennButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.scrollLayout;
      ScrollView scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.shippingAddressTextView;
      TextView shippingAddressTextView = rootView.findViewById(id);
      if (shippingAddressTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.shippingLineItemView;
      CostLineItemView shippingLineItemView = rootView.findViewById(id);
      if (shippingLineItemView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.shippingOptionSelectedView;
      OptionSelectedView shippingOptionSelectedView = rootView.findViewById(id);
      if (shippingOptionSelectedView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.subtotalLineItemView;
      CostLineItemView subtotalLineItemView = rootView.findViewById(id);
      if (subtotalLineItemView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.taxLineItemView;
      CostLineItemView taxLineItemView = rootView.findViewById(id);
      if (taxLineItemView == null) {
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

      id = co.tapcart.app.id_QaPyGxehK5.R.id.totalLineItemView;
      CostLineItemView totalLineItemView = rootView.findViewById(id);
      if (totalLineItemView == null) {
        break missingId;
      }

      // Four arguments are CostLineItemView and two are TextView, so swapping any of them would
      // still compile; the order must follow the constructor parameters exactly.
      return new ActivityCreditCheckoutReviewBinding((ConstraintLayout) rootView, appBarLayout,
          availableCreditBar, continueButton, scrollLayout, shippingAddressTextView,
          shippingLineItemView, shippingOptionSelectedView, subtotalLineItemView, taxLineItemView,
          titleTextView, toolbar, totalLineItemView);
    }
    // Converts the stored numeric ID to its resource name. For example, if the first two lookups
    // succeed and continueButton is missing, id holds continueButton's ID, and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
