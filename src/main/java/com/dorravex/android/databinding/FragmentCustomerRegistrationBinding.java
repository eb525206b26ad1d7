/*
 * Holds typed references to the views of the customer registration layout, so callers reach each
 * text field, button and custom widget without looking them up again. Both inflate overloads end
 * in bind, which finds eighteen views under the given root and passes them, with the root itself,
 * to the private constructor. Every reference is final and set once, so an instance stays tied to
 * the one view tree it was bound to. If any lookup finds nothing, bind throws an exception that
 * names that view's resource, and no partial binding is ever returned.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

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

public final class FragmentCustomerRegistrationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the whole screen through that
   * one accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout appBarButtonsLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BillingShippingAddressView billingShippingAddressView;

  /**
   * The five TextInputEditText fields sit beside five TextInputLayout fields. In Material
   * components, TextInputLayout is the container that shows hints and error text, while
   * TextInputEditText holds the typed text.
   */
  @NonNull
  public final TextInputEditText confirmPasswordEditText;

  @NonNull
  public final TextInputLayout confirmPasswordInputLayout;

  @NonNull
  public final VennButton continueButton;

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
  public final LinearLayout linearLayout;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final PhoneNumberView phoneNumberView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this constructor, and only after it has checked every argument for null. That
   * check is what makes the NonNull annotations on the public fields hold.
   */
  private FragmentCustomerRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout appBarButtonsLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull BillingShippingAddressView billingShippingAddressView,
      @NonNull TextInputEditText confirmPasswordEditText,
      @NonNull TextInputLayout confirmPasswordInputLayout, @NonNull VennButton continueButton,
      @NonNull TextInputEditText emailAddressEditText,
      @NonNull TextInputLayout emailAddressInputLayout,
      @NonNull TextInputEditText firstNameEditText, @NonNull TextInputLayout firstNameInputLayout,
      @NonNull TextInputEditText lastNameEditText, @NonNull TextInputLayout lastNameInputLayout,
      @NonNull LinearLayout linearLayout, @NonNull TextInputEditText passwordEditText,
      @NonNull TextInputLayout passwordInputLayout, @NonNull PhoneNumberView phoneNumberView,
      @NonNull ScrollView scrollView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarButtonsLayout = appBarButtonsLayout;
    this.appBarLayout = appBarLayout;
    this.billingShippingAddressView = billingShippingAddressView;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.confirmPasswordInputLayout = confirmPasswordInputLayout;
    this.continueButton = continueButton;
    this.emailAddressEditText = emailAddressEditText;
    this.emailAddressInputLayout = emailAddressInputLayout;
    this.firstNameEditText = firstNameEditText;
    this.firstNameInputLayout = firstNameInputLayout;
    this.lastNameEditText = lastNameEditText;
    this.lastNameInputLayout = lastNameInputLayout;
    this.linearLayout = linearLayout;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.phoneNumberView = phoneNumberView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the view that was passed to bind, typed as ConstraintLayout because bind cast it when
   * the binding succeeded.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not turned into layout parameters, and the
   * tree is left unattached for the caller to add.
   */
  @NonNull
  public static FragmentCustomerRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching lets the inflater build the root's layout parameters from
    // parent. It still returns the layout's own root rather than parent, and that root is the tree
    // bind must search.
    View root = inflater.inflate(R.layout.fragment_customer_registration, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The root is added before bind runs, so it stays in parent even if bind then
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the remaining lookups and
    // the constructor. The checks run top to bottom, so the exception names the first missing view
    // in this order. For example, if both continueButton and toolbar were absent, continueButton
    // would be reported.
    missingId: {
      id = co.tapcart.app.id_QaPyGxehK5.R.id.appBarButtonsLayout;
      // findViewById searches rootView and its descendants and returns the match cast to the
      // declared type. A view with a matching id but a different class raises ClassCastException
      // here and never reaches the null check.
      FrameLayout appBarButtonsLayout = rootView.findViewById(id);
      if (appBarButtonsLayout == null) {
        break missingId;
      }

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

      id = co.tapcart.app.id_QaPyGxehK5.R.id.confirmPasswordEditText;
      TextInputEditText confirmPasswordEditText = rootView.findViewById(id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.confirmPasswordInputLayout;
      TextInputLayout confirmPasswordInputLayout = rootView.findViewById(id);
      if (confirmPasswordInputLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.continueButton;
      VennButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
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

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.passwordEditText;
      TextInputEditText passwordEditText = rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.passwordInputLayout;
      TextInputLayout passwordInputLayout = rootView.findViewById(id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.phoneNumberView;
      PhoneNumberView phoneNumberView = rootView.findViewById(id);
      if (phoneNumberView == null) {
        break missingId;
      }

      id = com.hbb20.R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // This is reached only when all eighteen lookups succeeded. rootView must itself be a
      // ConstraintLayout; any other root type fails here with ClassCastException, even though
      // every child was found.
      return new FragmentCustomerRegistrationBinding((ConstraintLayout) rootView, appBarButtonsLayout,
          appBarLayout, billingShippingAddressView, confirmPasswordEditText,
          confirmPasswordInputLayout, continueButton, emailAddressEditText,
          emailAddressInputLayout, firstNameEditText, firstNameInputLayout, lastNameEditText,
          lastNameInputLayout, linearLayout, passwordEditText, passwordInputLayout,
          phoneNumberView, scrollView, toolbar);
    }
    // At this point id still holds the last id assigned before the break, which is the one whose
    // lookup returned null. getResourceName turns it into a package:type/entry name for the
    // message, and it throws Resources.NotFoundException instead if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers never hold a binding with an unset
    // reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
