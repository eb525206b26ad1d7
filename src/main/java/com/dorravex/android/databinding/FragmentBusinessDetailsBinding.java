/*
 * Holds typed references to the views of the fragment_business_details layout so callers can reach
 * them without repeated lookups. Either inflate overload inflates that layout and passes its root
 * to bind. bind looks up each required child by ID in a fixed order and calls the private
 * constructor only when all of them are found. As a result, every public field is non-null once an
 * instance exists. If a child is absent, bind stops at the first missing ID, converts it to a
 * resource name and throws, so a partly filled binding is never returned.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorravex.android.R;
import com.dorravex.android.ui.account.PhoneNumberView;
import com.dorravex.android.ui.common.widget.VennButton;

public final class FragmentBusinessDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextInputEditText branchLocationEditText;

  @NonNull
  public final TextInputLayout branchLocationInputLayout;

  @NonNull
  public final TextInputEditText businessNameEditText;

  @NonNull
  public final TextInputLayout businessNameInputLayout;

  @NonNull
  public final TextInputEditText businessTypeEditText;

  @NonNull
  public final TextInputLayout businessTypeInputLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final PhoneNumberView phoneNumberView;

  @NonNull
  public final VennButton saveButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText tradeLicenseEditText;

  @NonNull
  public final TextInputLayout tradeLicenseInputLayout;

  @NonNull
  public final TextInputEditText vatNumberEditText;

  @NonNull
  public final TextInputLayout vatNumberInputLayout;

  private FragmentBusinessDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextInputEditText branchLocationEditText,
      @NonNull TextInputLayout branchLocationInputLayout,
      @NonNull TextInputEditText businessNameEditText,
      @NonNull TextInputLayout businessNameInputLayout,
      @NonNull TextInputEditText businessTypeEditText,
      @NonNull TextInputLayout businessTypeInputLayout, @NonNull LinearLayout linearLayout,
      @NonNull PhoneNumberView phoneNumberView, @NonNull VennButton saveButton,
      @NonNull ScrollView scrollView, @NonNull TextView titleTextView, @NonNull Toolbar toolbar,
      @NonNull TextInputEditText tradeLicenseEditText,
      @NonNull TextInputLayout tradeLicenseInputLayout,
      @NonNull TextInputEditText vatNumberEditText,
      @NonNull TextInputLayout vatNumberInputLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.branchLocationEditText = branchLocationEditText;
    this.branchLocationInputLayout = branchLocationInputLayout;
    this.businessNameEditText = businessNameEditText;
    this.businessNameInputLayout = businessNameInputLayout;
    this.businessTypeEditText = businessTypeEditText;
    this.businessTypeInputLayout = businessTypeInputLayout;
    this.linearLayout = linearLayout;
    this.phoneNumberView = phoneNumberView;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.tradeLicenseEditText = tradeLicenseEditText;
    this.tradeLicenseInputLayout = tradeLicenseInputLayout;
    this.vatNumberEditText = vatNumberEditText;
    this.vatNumberInputLayout = vatNumberInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was given to bind, cast to ConstraintLayout; each bound
    // field was found inside it.
    return rootView;
  }

  @NonNull
  public static FragmentBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives the root no parent-derived layout params and
    // leaves it unattached; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is
    // always false here and is done in the next step instead, because LayoutInflater.inflate
    // returns the parent rather than the layout's own root when it attaches.
    View root = inflater.inflate(R.layout.fragment_business_details, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and identifies
    // the view that was not found.
    int id;
    // The labeled block serves as an early exit. Any failed lookup breaks out of it, skipping the
    // return and falling through to the exception below.
    missingId: {
      // Each ID is stored in id before its lookup. For example, if the app bar and both branch
      // location views are found but businessNameEditText is not, id still holds the
      // businessNameEditText ID when the block is left, and that name goes into the message.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.appBarLayout;
      // findViewById checks rootView and its descendants. If a view of another class carries this
      // ID, the cast throws ClassCastException rather than the missing-view exception.
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.branchLocationEditText;
      TextInputEditText branchLocationEditText = (TextInputEditText) rootView.findViewById(id);
      if (branchLocationEditText == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.branchLocationInputLayout;
      TextInputLayout branchLocationInputLayout = (TextInputLayout) rootView.findViewById(id);
      if (branchLocationInputLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.businessNameEditText;
      TextInputEditText businessNameEditText = (TextInputEditText) rootView.findViewById(id);
      if (businessNameEditText == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.businessNameInputLayout;
      TextInputLayout businessNameInputLayout = (TextInputLayout) rootView.findViewById(id);
      if (businessNameInputLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.businessTypeEditText;
      TextInputEditText businessTypeEditText = (TextInputEditText) rootView.findViewById(id);
      if (businessTypeEditText == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.businessTypeInputLayout;
      TextInputLayout businessTypeInputLayout = (TextInputLayout) rootView.findViewById(id);
      if (businessTypeInputLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.phoneNumberView;
      PhoneNumberView phoneNumberView = (PhoneNumberView) rootView.findViewById(id);
      if (phoneNumberView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.saveButton;
      VennButton saveButton = (VennButton) rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = com.hbb20.R.id.scrollView;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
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

      id = co.tapcart.app.id_QaPyGxehK5.R.id.tradeLicenseEditText;
      TextInputEditText tradeLicenseEditText = (TextInputEditText) rootView.findViewById(id);
      if (tradeLicenseEditText == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.tradeLicenseInputLayout;
      TextInputLayout tradeLicenseInputLayout = (TextInputLayout) rootView.findViewById(id);
      if (tradeLicenseInputLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.vatNumberEditText;
      TextInputEditText vatNumberEditText = (TextInputEditText) rootView.findViewById(id);
      if (vatNumberEditText == null) {
        break missingId;
      }

      // This is the last lookup. Because lookups run in this order, only the first absent view in
      // the sequence is reported when several are missing.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.vatNumberInputLayout;
      TextInputLayout vatNumberInputLayout = (TextInputLayout) rootView.findViewById(id);
      if (vatNumberInputLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView throws ClassCastException
      // if the layout root is not a ConstraintLayout, even though every child was found.
      return new FragmentBusinessDetailsBinding((ConstraintLayout) rootView, appBarLayout,
          branchLocationEditText, branchLocationInputLayout, businessNameEditText,
          businessNameInputLayout, businessTypeEditText, businessTypeInputLayout, linearLayout,
          phoneNumberView, saveButton, scrollView, titleTextView, toolbar, tradeLicenseEditText,
          tradeLicenseInputLayout, vatNumberEditText, vatNumberInputLayout);
    }
    // getResourceName turns the int ID into its full package:type/entry name for the message. It
    // throws Resources.NotFoundException instead if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
