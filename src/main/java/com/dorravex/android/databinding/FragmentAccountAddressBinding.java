/*
 * Builds a typed holder for the fragment_account_address layout. inflate turns the layout into
 * views. bind then finds eight required children by id in a fixed order and passes them, with the
 * ConstraintLayout root, to the private constructor. Screens use the public fields, such as the
 * address view and the save button, instead of repeating the lookups. A missing child stops
 * binding at the first absent id with a NullPointerException, so a partly filled binding is never
 * returned.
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
import com.dorravex.android.ui.account.BillingShippingAddressView;
import com.dorravex.android.ui.common.widget.VennButton;

public final class FragmentAccountAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BillingShippingAddressView billingShippingAddressView;

  @NonNull
  public final LinearLayout profileSectionLayout;

  @NonNull
  public final VennButton saveAddressButton;

  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * bind has already checked every argument for null. The object keeps only references, so the
   * views stay reachable for as long as the caller keeps the binding.
   */
  private FragmentAccountAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull BillingShippingAddressView billingShippingAddressView,
      @NonNull LinearLayout profileSectionLayout, @NonNull VennButton saveAddressButton,
      @NonNull LinearLayout scrollLayout, @NonNull ScrollView scrollView,
      @NonNull TextView titleTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.billingShippingAddressView = billingShippingAddressView;
    this.profileSectionLayout = profileSectionLayout;
    this.saveAddressButton = saveAddressButton;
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
  public static FragmentAccountAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that have no container: the root comes back detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below, so the inflater never adds the view itself. inflate
    // therefore returns the layout's own root, not the parent, and that root is what bind
    // receives.
    View root = inflater.inflate(R.layout.fragment_account_address, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order of the fields. Suppose the scroll layout, fifth of eight, is the
      // only view absent: four lookups succeed, id is left at the scroll layout's id, and the last
      // three views are never searched.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.billingShippingAddressView;
      BillingShippingAddressView billingShippingAddressView = rootView.findViewById(id);
      if (billingShippingAddressView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.profileSectionLayout;
      LinearLayout profileSectionLayout = rootView.findViewById(id);
      if (profileSectionLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.saveAddressButton;
      VennButton saveAddressButton = rootView.findViewById(id);
      if (saveAddressButton == null) {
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
      // with a ClassCastException, even when all eight children were found.
      return new FragmentAccountAddressBinding((ConstraintLayout) rootView, appBarLayout,
          billingShippingAddressView, profileSectionLayout, saveAddressButton, scrollLayout,
          scrollView, titleTextView, toolbar);
    }
    // Resolves the id that was left when the block was exited into its resource name for the
    // exception message. If several views are absent, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
