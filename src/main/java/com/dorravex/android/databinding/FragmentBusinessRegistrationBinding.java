/*
 * Binds the views of the fragment_business_registration layout to typed, non-null fields.
 * Inflation and binding are split: either inflate overload inflates the layout, optionally adds
 * the root to a parent, and then hands the root to bind. bind resolves every required child in
 * declaration order and constructs the binding only when all are present. Otherwise it reports the
 * first missing ID by resource name through a NullPointerException.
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
import com.dorravex.android.ui.account.PhoneNumberView;
import com.dorravex.android.ui.common.widget.VennButton;

public final class FragmentBusinessRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the first ID bind looks up, so if it is absent it is reported before any other missing
   * view.
   */
  @NonNull
  public final FrameLayout appBarButtonsLayout;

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
  public final VennButton continueButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final PhoneNumberView phoneNumberView;

  @NonNull
  public final ScrollView scrollView;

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

  /**
   * Private so that instances come only from bind, which passes a non-null reference for every
   * argument.
   */
  private FragmentBusinessRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout appBarButtonsLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull TextInputEditText branchLocationEditText,
      @NonNull TextInputLayout branchLocationInputLayout,
      @NonNull TextInputEditText businessNameEditText,
      @NonNull TextInputLayout businessNameInputLayout,
      @NonNull TextInputEditText businessTypeEditText,
      @NonNull TextInputLayout businessTypeInputLayout, @NonNull VennButton continueButton,
      @NonNull LinearLayout linearLayout, @NonNull PhoneNumberView phoneNumberView,
      @NonNull ScrollView scrollView, @NonNull Toolbar toolbar,
      @NonNull TextInputEditText tradeLicenseEditText,
      @NonNull TextInputLayout tradeLicenseInputLayout,
      @NonNull TextInputEditText vatNumberEditText,
      @NonNull TextInputLayout vatNumberInputLayout) {
    this.rootView = rootView;
    this.appBarButtonsLayout = appBarButtonsLayout;
    this.appBarLayout = appBarLayout;
    this.branchLocationEditText = branchLocationEditText;
    this.branchLocationInputLayout = branchLocationInputLayout;
    this.businessNameEditText = businessNameEditText;
    this.businessNameInputLayout = businessNameInputLayout;
    this.businessTypeEditText = businessTypeEditText;
    this.businessTypeInputLayout = businessTypeInputLayout;
    this.continueButton = continueButton;
    this.linearLayout = linearLayout;
    this.phoneNumberView = phoneNumberView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tradeLicenseEditText = tradeLicenseEditText;
    this.tradeLicenseInputLayout = tradeLicenseInputLayout;
    this.vatNumberEditText = vatNumberEditText;
    this.vatNumberInputLayout = vatNumberInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the view bind received; callers add or return this view to display the bound
    // children.
    return rootView;
  }

  @NonNull
  public static FragmentBusinessRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the returned root has no parent until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns this layout's own root. The parent
    // still supplies layout params, and attachment, if requested, happens separately below.
    View root = inflater.inflate(R.layout.fragment_business_registration, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached at this point, so a missing-view exception from bind leaves it
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessRegistrationBinding bind(@NonNull View rootView) {
    // Written before each lookup and read after a break, so it always names the lookup that
    // failed.
    int id;
    // Each null result breaks out of this block past the final return, and control continues to
    // the exception at its end.
    missingId: {
      // For example, if appBarButtonsLayout is found but appBarLayout is not, the break on the
      // second check leaves id set to the appBarLayout ID, and that resource name appears in the
      // message.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.appBarButtonsLayout;
      // Searches rootView and everything below it; a view of a different class under this ID fails
      // the cast with ClassCastException.
      FrameLayout appBarButtonsLayout = (FrameLayout) rootView.findViewById(id);
      if (appBarButtonsLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.appBarLayout;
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

      // The continue button is cast to VennButton, so the layout must use that class for this ID.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.continueButton;
      VennButton continueButton = (VennButton) rootView.findViewById(id);
      if (continueButton == null) {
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

      id = com.hbb20.R.id.scrollView;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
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

      // This is the final required view. When several views are missing, only the earliest in this
      // sequence appears in the exception.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.vatNumberInputLayout;
      TextInputLayout vatNumberInputLayout = (TextInputLayout) rootView.findViewById(id);
      if (vatNumberInputLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child lookup has passed, so a
      // wrong root type surfaces last.
      return new FragmentBusinessRegistrationBinding((ConstraintLayout) rootView,
          appBarButtonsLayout, appBarLayout, branchLocationEditText, branchLocationInputLayout,
          businessNameEditText, businessNameInputLayout, businessTypeEditText,
          businessTypeInputLayout, continueButton, linearLayout, phoneNumberView, scrollView,
          toolbar, tradeLicenseEditText, tradeLicenseInputLayout, vatNumberEditText,
          vatNumberInputLayout);
    }
    // Converts the failing int ID into its package:type/entry resource name. An ID unknown to the
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
