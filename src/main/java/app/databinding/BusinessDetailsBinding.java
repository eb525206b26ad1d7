/*
 * Holds the root and fifteen views of the business details form, each stored once by the
 * constructor; getRoot returns the root typed as ConstraintLayout, so callers get it without a
 * cast.
 */
package app.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.ui.account.PhoneNumberView;
import com.dorravex.ui.views.VennButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of fragment_business_details that BusinessDetailsFragment looks up in onCreateView.
 */
public final class BusinessDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final AppBarLayout appBarLayout;
  /**
   * Each text field comes as a pair: the TextInputEditText holds the typed text, while the
   * TextInputLayout around it carries the hint and any error message, so a validation error is set
   * on the layout rather than on the edit text.
   */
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
  /**
   * The phone number uses a view of its own type instead of an edit text and layout pair, so it is
   * read and validated through PhoneNumberView rather than like the other fields.
   */
  @NonNull
  public final PhoneNumberView phoneNumberView;
  /**
   * The save button is a VennButton, not a platform Button.
   */
  @NonNull
  public final VennButton saveButton;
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

  public BusinessDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull TextInputEditText branchLocationEditText, @NonNull TextInputLayout branchLocationInputLayout,
      @NonNull TextInputEditText businessNameEditText, @NonNull TextInputLayout businessNameInputLayout,
      @NonNull TextInputEditText businessTypeEditText, @NonNull TextInputLayout businessTypeInputLayout,
      @NonNull PhoneNumberView phoneNumberView, @NonNull VennButton saveButton, @NonNull ScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull TextInputEditText tradeLicenseEditText,
      @NonNull TextInputLayout tradeLicenseInputLayout, @NonNull TextInputEditText vatNumberEditText,
      @NonNull TextInputLayout vatNumberInputLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.branchLocationEditText = branchLocationEditText;
    this.branchLocationInputLayout = branchLocationInputLayout;
    this.businessNameEditText = businessNameEditText;
    this.businessNameInputLayout = businessNameInputLayout;
    this.businessTypeEditText = businessTypeEditText;
    this.businessTypeInputLayout = businessTypeInputLayout;
    this.phoneNumberView = phoneNumberView;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tradeLicenseEditText = tradeLicenseEditText;
    this.tradeLicenseInputLayout = tradeLicenseInputLayout;
    this.vatNumberEditText = vatNumberEditText;
    this.vatNumberInputLayout = vatNumberInputLayout;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
