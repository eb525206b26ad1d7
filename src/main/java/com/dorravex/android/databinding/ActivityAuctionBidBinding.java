/*
 * Holds typed references to the views of the activity_auction_bid layout, so callers avoid
 * repeated lookups. Either inflate overload inflates the layout and passes the resulting tree to
 * bind. bind looks up ten child views by ID and checks each for null. Only after all ten are found
 * does it call the private constructor. The root must be a ConstraintLayout because bind casts it,
 * and every field is final and set once.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.blackcat.currencyedittext.CurrencyEditText;
import com.google.android.material.appbar.AppBarLayout;
import com.dorravex.android.R;
import com.dorravex.android.ui.common.widget.VennButton;

public final class ActivityAuctionBidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CurrencyEditText bidAmountEditText;

  @NonNull
  public final VennButton bidWithCreditButton;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView highestBidTextView;

  @NonNull
  public final VennButton placeBidButton;

  @NonNull
  public final TextView productNameTextView;

  @NonNull
  public final TextView taxesTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAuctionBidBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CurrencyEditText bidAmountEditText,
      @NonNull VennButton bidWithCreditButton, @NonNull LinearLayout buttonLayout,
      @NonNull TextView highestBidTextView, @NonNull VennButton placeBidButton,
      @NonNull TextView productNameTextView, @NonNull TextView taxesTextView,
      @NonNull TextView titleTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bidAmountEditText = bidAmountEditText;
    this.bidWithCreditButton = bidWithCreditButton;
    this.buttonLayout = buttonLayout;
    this.highestBidTextView = highestBidTextView;
    this.placeBidButton = placeBidButton;
    this.productNameTextView = productNameTextView;
    this.taxesTextView = taxesTextView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuctionBidBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuctionBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root rather than the
    // parent; the parent is still passed so the root's layout params are generated from it.
    View root = inflater.inflate(R.layout.activity_auction_bid, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuctionBidBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the ID of the first view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below; reaching
    // the return means all ten views exist.
    missingId: {
      id = co.tapcart.app.id_QaPyGxehK5.R.id.appBarLayout;
      // findViewById searches rootView and its descendants; a view of another class under this ID
      // makes the cast throw ClassCastException.
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.bidAmountEditText;
      CurrencyEditText bidAmountEditText = (CurrencyEditText) rootView.findViewById(id);
      if (bidAmountEditText == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.bidWithCreditButton;
      VennButton bidWithCreditButton = (VennButton) rootView.findViewById(id);
      if (bidWithCreditButton == null) {
        break missingId;
      }

      // buttonLayout and taxesTextView take their IDs from com.dorravex.android.R, while the other
      // views use co.tapcart.app.id_QaPyGxehK5.R.
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = (LinearLayout) rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.highestBidTextView;
      TextView highestBidTextView = (TextView) rootView.findViewById(id);
      if (highestBidTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.placeBidButton;
      VennButton placeBidButton = (VennButton) rootView.findViewById(id);
      if (placeBidButton == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.productNameTextView;
      TextView productNameTextView = (TextView) rootView.findViewById(id);
      if (productNameTextView == null) {
        break missingId;
      }

      id = R.id.taxesTextView;
      TextView taxesTextView = (TextView) rootView.findViewById(id);
      if (taxesTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView;
      TextView titleTextView = (TextView) rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ActivityAuctionBidBinding((ConstraintLayout) rootView, appBarLayout,
          bidAmountEditText, bidWithCreditButton, buttonLayout, highestBidTextView, placeBidButton,
          productNameTextView, taxesTextView, titleTextView, toolbar);
    }
    // Turns the numeric ID into its full package:type/entry resource name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
