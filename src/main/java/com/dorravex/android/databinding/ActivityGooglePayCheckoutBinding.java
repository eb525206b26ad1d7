/*
 * Holds typed references to the views of the Google Pay checkout layout, so callers avoid repeated
 * lookups. A caller gets an instance from inflate, which builds the layout and hands it to bind,
 * or from bind on a view tree that already exists. bind resolves the sixteen child views by id in
 * a fixed order and throws with the resource name of the first one it cannot find, so a
 * constructed binding never holds a null field. getRoot returns the top ConstraintLayout.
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
import com.dorravex.android.ui.account.AddressView;
import com.dorravex.android.ui.account.CostLineItemView;
import com.dorravex.android.ui.common.widget.VennButton;

/**
 * Every field is final and set only by the private constructor, which only bind calls, so the
 * references cannot change after binding.
 */
public final class ActivityGooglePayCheckoutBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so a layout whose root is another type
   * throws ClassCastException before this field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddressView addressView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * One of three CostLineItemView fields, with shippingLineItemView and totalLineItemView; each is
   * matched only by its own id, not by position or type.
   */
  @NonNull
  public final CostLineItemView basketTotalLineItemView;

  @NonNull
  public final TextView cardDescriptionTextView;

  @NonNull
  public final VennButton continueOrderButton;

  /**
   * Email, first name and last name each appear as an edit text plus its enclosing
   * TextInputLayout, bound as separate fields from separate ids.
   */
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
  public final ScrollView scrollLayout;

  @NonNull
  public final CostLineItemView shippingLineItemView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CostLineItemView totalLineItemView;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it only stores its
   * arguments.
   */
  private ActivityGooglePayCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddressView addressView, @NonNull AppBarLayout appBarLayout,
      @NonNull CostLineItemView basketTotalLineItemView, @NonNull TextView cardDescriptionTextView,
      @NonNull VennButton continueOrderButton, @NonNull TextInputEditText emailAddressEditText,
      @NonNull TextInputLayout emailAddressInputLayout,
      @NonNull TextInputEditText firstNameEditText, @NonNull TextInputLayout firstNameInputLayout,
      @NonNull TextInputEditText lastNameEditText, @NonNull TextInputLayout lastNameInputLayout,
      @NonNull ScrollView scrollLayout, @NonNull CostLineItemView shippingLineItemView,
      @NonNull TextView titleTextView, @NonNull Toolbar toolbar,
      @NonNull CostLineItemView totalLineItemView) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.appBarLayout = appBarLayout;
    this.basketTotalLineItemView = basketTotalLineItemView;
    this.cardDescriptionTextView = cardDescriptionTextView;
    this.continueOrderButton = continueOrderButton;
    this.emailAddressEditText = emailAddressEditText;
    this.emailAddressInputLayout = emailAddressInputLayout;
    this.firstNameEditText = firstNameEditText;
    this.firstNameInputLayout = firstNameInputLayout;
    this.lastNameEditText = lastNameEditText;
    this.lastNameInputLayout = lastNameInputLayout;
    this.scrollLayout = scrollLayout;
    this.shippingLineItemView = shippingLineItemView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.totalLineItemView = totalLineItemView;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build layout params for the root, so the root's layout_
   * attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static ActivityGooglePayCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGooglePayCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater would then return the
    // parent instead of the new root, and bind needs the new root; passing the parent still lets
    // the root's layout params be generated for it.
    View root = inflater.inflate(R.layout.activity_google_pay_checkout, parent, false);
    // attachToParent true requires a non-null parent; with null, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored before its lookup, so after a break id names exactly the missing view and
   * later lookups never run. For example, if only toolbar and totalLineItemView were absent, the
   * first fourteen checks pass, the toolbar check breaks, and the message names toolbar.
   */
  @NonNull
  public static ActivityGooglePayCheckoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so nesting depth in the layout
      // does not matter; the cast assumes the layout declares this type under the id.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.addressView;
      AddressView addressView = (AddressView) rootView.findViewById(id);
      if (addressView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.basketTotalLineItemView;
      CostLineItemView basketTotalLineItemView = (CostLineItemView) rootView.findViewById(id);
      if (basketTotalLineItemView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.cardDescriptionTextView;
      TextView cardDescriptionTextView = (TextView) rootView.findViewById(id);
      if (cardDescriptionTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.continueOrderButton;
      VennButton continueOrderButton = (VennButton) rootView.findViewById(id);
      if (continueOrderButton == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.emailAddressEditText;
      TextInputEditText emailAddressEditText = (TextInputEditText) rootView.findViewById(id);
      if (emailAddressEditText == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.emailAddressInputLayout;
      TextInputLayout emailAddressInputLayout = (TextInputLayout) rootView.findViewById(id);
      if (emailAddressInputLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.firstNameEditText;
      TextInputEditText firstNameEditText = (TextInputEditText) rootView.findViewById(id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.firstNameInputLayout;
      TextInputLayout firstNameInputLayout = (TextInputLayout) rootView.findViewById(id);
      if (firstNameInputLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.lastNameEditText;
      TextInputEditText lastNameEditText = (TextInputEditText) rootView.findViewById(id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.lastNameInputLayout;
      TextInputLayout lastNameInputLayout = (TextInputLayout) rootView.findViewById(id);
      if (lastNameInputLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.scrollLayout;
      ScrollView scrollLayout = (ScrollView) rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.shippingLineItemView;
      CostLineItemView shippingLineItemView = (CostLineItemView) rootView.findViewById(id);
      if (shippingLineItemView == null) {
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

      id = co.tapcart.app.id_QaPyGxehK5.R.id.totalLineItemView;
      CostLineItemView totalLineItemView = (CostLineItemView) rootView.findViewById(id);
      if (totalLineItemView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null.
      return new ActivityGooglePayCheckoutBinding((ConstraintLayout) rootView, addressView,
          appBarLayout, basketTotalLineItemView, cardDescriptionTextView, continueOrderButton,
          emailAddressEditText, emailAddressInputLayout, firstNameEditText, firstNameInputLayout,
          lastNameEditText, lastNameInputLayout, scrollLayout, shippingLineItemView, titleTextView,
          toolbar, totalLineItemView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null makes a layout that no longer matches this class
    // fail at bind time instead of at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
