/*
 * Gives the fragment_account layout a typed holder with fourteen required child views plus the
 * ConstraintLayout root. The children include an address view, a recently viewed list and its
 * title, several buttons and the toolbar parts. inflate creates the hierarchy and always hands its
 * root to bind, which alone runs the id lookups and calls the private constructor. The public
 * fields are final, so a binding stays tied to one inflated hierarchy; inflating again means
 * creating a new binding.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dorravex.android.R;
import com.dorravex.android.ui.account.AddressView;
import com.dorravex.android.ui.common.widget.BasketToolbarButtonView;
import com.dorravex.android.ui.common.widget.VennButton;

/**
 * Each instance pairs exactly one root with the children found under it. Nothing here reassigns a
 * view, listens to one or releases one.
 */
public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddressView addressView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BasketToolbarButtonView basketToolbarEndButtonView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final VennButton logoutButton;

  /**
   * Only found here: this class gives it no adapter or layout manager, so the caller has to set
   * both before any rows can show.
   */
  @NonNull
  public final RecyclerView recentlyViewedRecyclerView;

  @NonNull
  public final TextView recentlyViewedTitle;

  @NonNull
  public final VennButton saveAddressButton;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Both settings icons are required by bind. The layout must contain both ids, whichever of them
   * the screen actually shows.
   */
  @NonNull
  public final ImageView settingsButtonEnd;

  @NonNull
  public final ImageView settingsButtonStart;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Like logoutButton and saveAddressButton, this is a separate VennButton found under its own id.
   * The three fields never refer to the same view unless the layout reuses an id.
   */
  @NonNull
  public final VennButton yourOrdersButton;

  private FragmentAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddressView addressView, @NonNull AppBarLayout appBarLayout,
      @NonNull BasketToolbarButtonView basketToolbarEndButtonView,
      @NonNull LinearLayout linearLayout, @NonNull VennButton logoutButton,
      @NonNull RecyclerView recentlyViewedRecyclerView, @NonNull TextView recentlyViewedTitle,
      @NonNull VennButton saveAddressButton, @NonNull ScrollView scrollView,
      @NonNull ImageView settingsButtonEnd, @NonNull ImageView settingsButtonStart,
      @NonNull TextView titleTextView, @NonNull Toolbar toolbar,
      @NonNull VennButton yourOrdersButton) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.appBarLayout = appBarLayout;
    this.basketToolbarEndButtonView = basketToolbarEndButtonView;
    this.linearLayout = linearLayout;
    this.logoutButton = logoutButton;
    this.recentlyViewedRecyclerView = recentlyViewedRecyclerView;
    this.recentlyViewedTitle = recentlyViewedTitle;
    this.saveAddressButton = saveAddressButton;
    this.scrollView = scrollView;
    this.settingsButtonEnd = settingsButtonEnd;
    this.settingsButtonStart = settingsButtonStart;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.yourOrdersButton = yourOrdersButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached, with no container layout
    // params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false makes the inflater return the layout's own root rather than the
    // parent. bind depends on that, because it casts the view it receives to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent whenever attachToParent is true, because parent is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The fourteen lookups run in field order. If only the toolbar, thirteenth, is absent,
      // twelve lookups succeed, id is left at the toolbar's id, and yourOrdersButton is never
      // searched.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.addressView;
      AddressView addressView = rootView.findViewById(id);
      if (addressView == null) {
        break missingId;
      }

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

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.logoutButton;
      VennButton logoutButton = rootView.findViewById(id);
      if (logoutButton == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.recentlyViewedRecyclerView;
      RecyclerView recentlyViewedRecyclerView = rootView.findViewById(id);
      if (recentlyViewedRecyclerView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.recentlyViewedTitle;
      TextView recentlyViewedTitle = rootView.findViewById(id);
      if (recentlyViewedTitle == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.saveAddressButton;
      VennButton saveAddressButton = rootView.findViewById(id);
      if (saveAddressButton == null) {
        break missingId;
      }

      id = com.hbb20.R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.settingsButtonEnd;
      ImageView settingsButtonEnd = rootView.findViewById(id);
      if (settingsButtonEnd == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.settingsButtonStart;
      ImageView settingsButtonStart = rootView.findViewById(id);
      if (settingsButtonStart == null) {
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

      id = co.tapcart.app.id_QaPyGxehK5.R.id.yourOrdersButton;
      VennButton yourOrdersButton = rootView.findViewById(id);
      if (yourOrdersButton == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The cast still fails with a
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentAccountBinding((ConstraintLayout) rootView, addressView, appBarLayout,
          basketToolbarEndButtonView, linearLayout, logoutButton, recentlyViewedRecyclerView,
          recentlyViewedTitle, saveAddressButton, scrollView, settingsButtonEnd,
          settingsButtonStart, titleTextView, toolbar, yourOrdersButton);
    }
    // Turns the id that was left behind into its full resource name for the exception message.
    // Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
