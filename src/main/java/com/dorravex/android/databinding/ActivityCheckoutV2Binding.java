/*
 * Holds direct references to the views of the activity_checkout_v2 layout so callers can reach
 * them without repeated lookups. An instance comes from one of the static inflate methods, which
 * inflate the layout and pass its root to bind, or from calling bind on a tree that was inflated
 * elsewhere. bind looks up fifteen child views by ID in a fixed order. It then either builds the
 * object from all of them or throws, naming the first ID it could not find. Every field is final,
 * so an instance stays tied to the one view tree it was built from.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorravex.android.R;
import com.dorravex.android.ui.account.BillingShippingAddressView;
import com.dorravex.android.ui.account.PhoneNumberView;
import com.dorravex.android.ui.common.widget.VennButton;

/**
 * Implementing ViewBinding lets code that handles any binding ask for the root view through
 * getRoot.
 */
public final class ActivityCheckoutV2Binding implements ViewBinding {
  /**
   * Private, so it is reached only through getRoot; typed as ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BillingShippingAddressView billingShippingAddressView;

  @NonNull
  public final View detailsAddressDivider;

  @NonNull
  public final TextInputEditText emailAddressEditText;

  @NonNull
  public final TextInputLayout emailAddressInputLayout;

  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final TextInputLayout firstNameInputLayout;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final TextInputLayout lastNameInputLayout;

  @NonNull
  public final VennButton payWithCardButton;

  @NonNull
  public final VennButton payWithCreditButton;

  @NonNull
  public final PhoneNumberView phoneNumberView;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup has returned
   * a non-null view.
   */
  private ActivityCheckoutV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BillingShippingAddressView billingShippingAddressView,
      @NonNull View detailsAddressDivider, @NonNull TextInputEditText emailAddressEditText,
      @NonNull TextInputLayout emailAddressInputLayout,
      @NonNull TextInputEditText firstNameEditText,
      @NonNull TextInputLayout firstNameInputLayout, @NonNull TextInputEditText lastNameEditText,
      @NonNull TextInputLayout lastNameInputLayout, @NonNull VennButton payWithCardButton,
      @NonNull VennButton payWithCreditButton, @NonNull PhoneNumberView phoneNumberView,
      @NonNull ScrollView scrollLayout, @NonNull TextView titleTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.billingShippingAddressView = billingShippingAddressView;
    this.detailsAddressDivider = detailsAddressDivider;
    this.emailAddressEditText = emailAddressEditText;
    this.emailAddressInputLayout = emailAddressInputLayout;
    this.firstNameEditText = firstNameEditText;
    this.firstNameInputLayout = firstNameInputLayout;
    this.lastNameEditText = lastNameEditText;
    this.lastNameInputLayout = lastNameInputLayout;
    this.payWithCardButton = payWithCardButton;
    this.payWithCreditButton = payWithCreditButton;
    this.phoneNumberView = phoneNumberView;
    this.scrollLayout = scrollLayout;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the exact view that bind was given; the public fields are all found by searching from
   * this view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the layout's root are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityCheckoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the call returns the layout's own root
    // rather than the parent; the parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_checkout_v2, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever path is taken, the tree is searched by bind, which throws if any required view is
    // absent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere; its root must be a ConstraintLayout, or the cast at
   * the end throws ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static ActivityCheckoutV2Binding bind(@NonNull View rootView) {
    // Each step assigns this before searching, so when the block is left early it still holds the
    // ID of the view that was not found.
    int id;
    // A break from anywhere inside this labeled block skips the return and lands on the shared
    // error path below, so no lookup needs its own throw.
    missingId: {
      // Every ID in this method is read from this R class, not from the imported one; a renamed
      // view ID has to match here.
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

      id = co.tapcart.app.id_QaPyGxehK5.R.id.detailsAddressDivider;
      View detailsAddressDivider = rootView.findViewById(id);
      if (detailsAddressDivider == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.emailAddressEditText;
      TextInputEditText emailAddressEditText = rootView.findViewById(id);
      if (emailAddressEditText == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.emailAddressInputLayout;
      TextInputLayout emailAddressInputLayout = rootView.findViewById(id);
      if (emailAddressInputLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.firstNameEditText;
      TextInputEditText firstNameEditText = rootView.findViewById(id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.firstNameInputLayout;
      TextInputLayout firstNameInputLayout = rootView.findViewById(id);
      if (firstNameInputLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.lastNameEditText;
      TextInputEditText lastNameEditText = rootView.findViewById(id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.lastNameInputLayout;
      TextInputLayout lastNameInputLayout = rootView.findViewById(id);
      if (lastNameInputLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.payWithCardButton;
      VennButton payWithCardButton = rootView.findViewById(id);
      if (payWithCardButton == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.payWithCreditButton;
      VennButton payWithCreditButton = rootView.findViewById(id);
      if (payWithCreditButton == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.phoneNumberView;
      PhoneNumberView phoneNumberView = rootView.findViewById(id);
      if (phoneNumberView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.scrollLayout;
      ScrollView scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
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

      // Reached only when all fifteen lookups succeeded. Several arguments share a type, such as
      // the three TextInputEditText and the three TextInputLayout fields, so a swap would still
      // compile; the order must match the constructor exactly.
      return new ActivityCheckoutV2Binding((ConstraintLayout) rootView, appBarLayout,
          billingShippingAddressView, detailsAddressDivider, emailAddressEditText,
          emailAddressInputLayout, firstNameEditText, firstNameInputLayout, lastNameEditText,
          lastNameInputLayout, payWithCardButton, payWithCreditButton, phoneNumberView,
          scrollLayout, titleTextView, toolbar);
    }
    // Turns the numeric ID into its full resource name. For example, if the first two lookups
    // succeed and detailsAddressDivider is missing, id still holds that divider's ID, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported, because the search stops at the first gap; a layout
    // missing several views needs one change per run to reveal them all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
