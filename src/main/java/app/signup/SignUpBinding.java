/*
 * Collects references to the views of one inflated layout, including paired text inputs, buttons,
 * images and Compose hosts, so callers can reach each widget through a field. The static bind
 * method looks up a fixed list of ids under a root view in a set order and stops at the first id
 * it cannot find. If every lookup succeeds, bind passes the found views to the constructor, which
 * stores them in public final fields, and getRoot hands back the same root. Some ids are looked up
 * only to require that the view exists and are not kept. bind needs an already inflated hierarchy
 * whose root is a ConstraintLayout.
 */
package app.signup;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorravex.android.modules.facebook.VennFacebookLoginButton;
import com.dorravex.ui.views.BasketToolbarButtonView;
import com.dorravex.ui.views.VennButton;

import app.product.card.ViewUtils;
import co.tapcart.app.shop.R;
import androidx.viewbinding.ViewBinding;

/**
 * Each field is final and assigned once in the constructor, so a binding keeps pointing at the
 * same view objects for its whole life. If the hierarchy is rebuilt, a new binding must be made
 * with bind to reach the new views.
 */
public final class SignUpBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot. bind casts the passed view to
   * ConstraintLayout only in its final return, after every lookup has succeeded, so a root of
   * another class fails there with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The address, business, city, company, county, email, name, mobile, password, postcode and
   * website inputs follow one pattern: each EditText field has a matching InputLayout field found
   * under its own id. bind looks up the two independently, so nothing here checks that one sits
   * inside the other.
   */
  @NonNull
  public final TextInputEditText addressLine1EditText;

  @NonNull
  public final TextInputLayout addressLine1InputLayout;

  @NonNull
  public final TextInputEditText addressLine2EditText;

  @NonNull
  public final TextInputLayout addressLine2InputLayout;

  @NonNull
  public final FrameLayout appBarButtonsLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Held as the custom BasketToolbarButtonView type, so the view under this id must be that class
   * or a subclass, or the cast in bind throws.
   */
  @NonNull
  public final BasketToolbarButtonView basketToolbarEndButtonView;

  @NonNull
  public final TextInputEditText businessNameEditText;

  @NonNull
  public final TextInputLayout businessNameInputLayout;

  @NonNull
  public final TextInputEditText businessPhoneEditText;

  @NonNull
  public final TextInputLayout businessPhoneInputLayout;

  @NonNull
  public final TextInputEditText cityEditText;

  @NonNull
  public final TextInputLayout cityInputLayout;

  @NonNull
  public final TextInputEditText companyStatusEditText;

  @NonNull
  public final TextInputLayout companyStatusInputLayout;

  /**
   * The only ComposeView kept as a field. bind also requires contentView and hypatiaContent, which
   * are ComposeViews too, but does not store them, so callers cannot reach those two through the
   * binding.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * Despite its name, this field is typed LinearLayout, matching the cast in bind. Changing the
   * element in the layout to another class needs the field type, the constructor parameter and the
   * cast to change together.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final TextInputEditText countyEditText;

  @NonNull
  public final TextInputLayout countyInputLayout;

  @NonNull
  public final TextInputEditText emailAddressEditText;

  @NonNull
  public final TextInputLayout emailAddressInputLayout;

  @NonNull
  public final TextInputEditText firstNameEditText;

  /**
   * The Wide first-name and last-name views are separate views with their own ids, held beside the
   * plain ones. bind requires all of them, so a layout must contain both variants even if only one
   * is shown.
   */
  @NonNull
  public final TextInputEditText firstNameEditTextWide;

  @NonNull
  public final TextInputLayout firstNameInputLayout;

  @NonNull
  public final TextInputLayout firstNameInputLayoutWide;

  @NonNull
  public final TextView forgotPasswordTextView;

  /**
   * Typed as a plain Button, while logInButton, resetPasswordButton, signUpButton and weChatButton
   * are VennButton. The class in the layout must match each field's type, or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final Button googleButton;

  @NonNull
  public final ConstraintLayout imageRow;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final TextInputEditText lastNameEditTextWide;

  @NonNull
  public final TextInputLayout lastNameInputLayout;

  @NonNull
  public final TextInputLayout lastNameInputLayoutWide;

  @NonNull
  public final LinearLayout llBusinessSignup;

  @NonNull
  public final VennButton logInButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoSmall;

  @NonNull
  public final TextInputEditText mobileNumberEditText;

  @NonNull
  public final TextInputLayout mobileNumberInputLayout;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextInputEditText postcodeEditText;

  @NonNull
  public final TextInputLayout postcodeInputLayout;

  @NonNull
  public final VennButton resetPasswordButton;

  /**
   * bind finds this view with an id constant read from a different package's id class than most
   * other lookups. The lookup uses that constant's value as it stands.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Kept as a plain View, so bind performs no cast for it and accepts a view of any class under
   * this id.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final ImageView settingsButtonEnd;

  @NonNull
  public final ImageView settingsButtonStart;

  @NonNull
  public final VennButton signUpButton;

  @NonNull
  public final TextView signUpWithBusinessAccount;

  @NonNull
  public final ImageView skipButton;

  @NonNull
  public final TextView skipForNowTextView;

  @NonNull
  public final TextView termsOfServiceTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvLoginMessage;

  /**
   * The name is spelled as it stands. The field, constructor parameter and id constant all use it,
   * so renaming means changing the layout id and bind together.
   */
  @NonNull
  public final TextView tvLoginPromt;

  /**
   * Held as its own custom button type. The same cast rule as the other custom views applies in
   * bind.
   */
  @NonNull
  public final VennFacebookLoginButton vennFacebookLoginButton;

  @NonNull
  public final VennButton weChatButton;

  @NonNull
  public final TextInputEditText websiteEditText;

  @NonNull
  public final TextInputLayout websiteInputLayout;

  /**
   * Stores each argument in the field of the same name without checking it. The NonNull
   * annotations state the contract and are not enforced. The constructor is public, so a caller
   * could pass views from different hierarchies. bind is the path that takes every view from under
   * one root.
   */
  public SignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText addressLine1EditText,
      @NonNull TextInputLayout addressLine1InputLayout,
      @NonNull TextInputEditText addressLine2EditText,
      @NonNull TextInputLayout addressLine2InputLayout,
      @NonNull FrameLayout appBarButtonsLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull BasketToolbarButtonView basketToolbarEndButtonView,
      @NonNull TextInputEditText businessNameEditText,
      @NonNull TextInputLayout businessNameInputLayout,
      @NonNull TextInputEditText businessPhoneEditText,
      @NonNull TextInputLayout businessPhoneInputLayout, @NonNull TextInputEditText cityEditText,
      @NonNull TextInputLayout cityInputLayout, @NonNull TextInputEditText companyStatusEditText,
      @NonNull TextInputLayout companyStatusInputLayout, @NonNull ComposeView composeView,
      @NonNull LinearLayout constraintLayout, @NonNull TextInputEditText countyEditText,
      @NonNull TextInputLayout countyInputLayout,
      @NonNull TextInputEditText emailAddressEditText,
      @NonNull TextInputLayout emailAddressInputLayout,
      @NonNull TextInputEditText firstNameEditText,
      @NonNull TextInputEditText firstNameEditTextWide,
      @NonNull TextInputLayout firstNameInputLayout,
      @NonNull TextInputLayout firstNameInputLayoutWide,
      @NonNull TextView forgotPasswordTextView, @NonNull Button googleButton,
      @NonNull ConstraintLayout imageRow, @NonNull ImageView ivBackground,
      @NonNull TextInputEditText lastNameEditText,
      @NonNull TextInputEditText lastNameEditTextWide,
      @NonNull TextInputLayout lastNameInputLayout,
      @NonNull TextInputLayout lastNameInputLayoutWide, @NonNull LinearLayout llBusinessSignup,
      @NonNull VennButton logInButton, @NonNull ImageView logo, @NonNull ImageView logoSmall,
      @NonNull TextInputEditText mobileNumberEditText,
      @NonNull TextInputLayout mobileNumberInputLayout,
      @NonNull TextInputEditText passwordEditText, @NonNull TextInputLayout passwordInputLayout,
      @NonNull TextInputEditText postcodeEditText, @NonNull TextInputLayout postcodeInputLayout,
      @NonNull VennButton resetPasswordButton, @NonNull ScrollView scrollView,
      @NonNull View separator, @NonNull ImageView settingsButtonEnd,
      @NonNull ImageView settingsButtonStart, @NonNull VennButton signUpButton,
      @NonNull TextView signUpWithBusinessAccount, @NonNull ImageView skipButton,
      @NonNull TextView skipForNowTextView, @NonNull TextView termsOfServiceTextView,
      @NonNull TextView titleTextView, @NonNull TextView tvLoginMessage,
      @NonNull TextView tvLoginPromt, @NonNull VennFacebookLoginButton vennFacebookLoginButton,
      @NonNull VennButton weChatButton, @NonNull TextInputEditText websiteEditText,
      @NonNull TextInputLayout websiteInputLayout) {
    // Every assignment maps a parameter to the same-named field. Order here does not matter, but
    // the parameter order must match the argument order in bind's return.
    this.rootView = rootView;
    this.addressLine1EditText = addressLine1EditText;
    this.addressLine1InputLayout = addressLine1InputLayout;
    this.addressLine2EditText = addressLine2EditText;
    this.addressLine2InputLayout = addressLine2InputLayout;
    this.appBarButtonsLayout = appBarButtonsLayout;
    this.appBarLayout = appBarLayout;
    this.basketToolbarEndButtonView = basketToolbarEndButtonView;
    this.businessNameEditText = businessNameEditText;
    this.businessNameInputLayout = businessNameInputLayout;
    this.businessPhoneEditText = businessPhoneEditText;
    this.businessPhoneInputLayout = businessPhoneInputLayout;
    this.cityEditText = cityEditText;
    this.cityInputLayout = cityInputLayout;
    this.companyStatusEditText = companyStatusEditText;
    this.companyStatusInputLayout = companyStatusInputLayout;
    this.composeView = composeView;
    this.constraintLayout = constraintLayout;
    this.countyEditText = countyEditText;
    this.countyInputLayout = countyInputLayout;
    this.emailAddressEditText = emailAddressEditText;
    this.emailAddressInputLayout = emailAddressInputLayout;
    this.firstNameEditText = firstNameEditText;
    this.firstNameEditTextWide = firstNameEditTextWide;
    this.firstNameInputLayout = firstNameInputLayout;
    this.firstNameInputLayoutWide = firstNameInputLayoutWide;
    this.forgotPasswordTextView = forgotPasswordTextView;
    this.googleButton = googleButton;
    this.imageRow = imageRow;
    this.ivBackground = ivBackground;
    this.lastNameEditText = lastNameEditText;
    this.lastNameEditTextWide = lastNameEditTextWide;
    this.lastNameInputLayout = lastNameInputLayout;
    this.lastNameInputLayoutWide = lastNameInputLayoutWide;
    this.llBusinessSignup = llBusinessSignup;
    this.logInButton = logInButton;
    this.logo = logo;
    this.logoSmall = logoSmall;
    this.mobileNumberEditText = mobileNumberEditText;
    this.mobileNumberInputLayout = mobileNumberInputLayout;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.postcodeEditText = postcodeEditText;
    this.postcodeInputLayout = postcodeInputLayout;
    this.resetPasswordButton = resetPasswordButton;
    this.scrollView = scrollView;
    this.separator = separator;
    this.settingsButtonEnd = settingsButtonEnd;
    this.settingsButtonStart = settingsButtonStart;
    this.signUpButton = signUpButton;
    this.signUpWithBusinessAccount = signUpWithBusinessAccount;
    this.skipButton = skipButton;
    this.skipForNowTextView = skipForNowTextView;
    this.termsOfServiceTextView = termsOfServiceTextView;
    this.titleTextView = titleTextView;
    this.tvLoginMessage = tvLoginMessage;
    this.tvLoginPromt = tvLoginPromt;
    this.vennFacebookLoginButton = vennFacebookLoginButton;
    this.weChatButton = weChatButton;
    this.websiteEditText = websiteEditText;
    this.websiteInputLayout = websiteInputLayout;
  }

  /**
   * Returns the stored root without a lookup. It is declared as View to satisfy ViewBinding, but
   * the object is the ConstraintLayout that bind cast.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Resolves each required id under rootView, casts the result to the expected class and passes
   * the views to the constructor. It returns a fully populated binding or throws. It throws
   * NullPointerException naming the first id it cannot find, or ClassCastException if a found view
   * or the root has an unexpected class. rootView must already hold the inflated layout.
   */
  @NonNull
  public static SignUpBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read it. Each
    // lookup overwrites it first, so at any break it holds exactly the id whose lookup just
    // failed.
    int id;
    // Labeled block. Any break missingId skips the return at its end and falls through to the
    // error path. The block always ends in return on success, so the code after it runs only when
    // a view is missing.
    missingId: {
      // Lookups run in a fixed order and the first null ends bind. If several views are absent,
      // only the earliest in this list is reported. For example, with both cityEditText and
      // websiteEditText missing, the message names cityEditText.
      id = R.id.addressLine1EditText;
      // The cast runs before the null check. Casting null is legal in Java, so a missing view
      // reaches the null check. A present view of a different class throws ClassCastException at
      // this cast instead of the labeled error.
      TextInputEditText addressLine1EditText = (TextInputEditText) ViewUtils.findChildViewById(id, rootView);
      if (addressLine1EditText == null) {
        break missingId;
      }

      id = R.id.addressLine1InputLayout;
      TextInputLayout addressLine1InputLayout = (TextInputLayout) ViewUtils.findChildViewById(id, rootView);
      if (addressLine1InputLayout == null) {
        break missingId;
      }

      id = R.id.addressLine2EditText;
      TextInputEditText addressLine2EditText = (TextInputEditText) ViewUtils.findChildViewById(id, rootView);
      if (addressLine2EditText == null) {
        break missingId;
      }

      id = R.id.addressLine2InputLayout;
      TextInputLayout addressLine2InputLayout = (TextInputLayout) ViewUtils.findChildViewById(id, rootView);
      if (addressLine2InputLayout == null) {
        break missingId;
      }

      id = R.id.appBarButtonsLayout;
      FrameLayout appBarButtonsLayout = (FrameLayout) ViewUtils.findChildViewById(id, rootView);
      if (appBarButtonsLayout == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewUtils.findChildViewById(id, rootView);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.basketToolbarEndButtonView;
      BasketToolbarButtonView basketToolbarEndButtonView = (BasketToolbarButtonView) ViewUtils.findChildViewById(id, rootView);
      if (basketToolbarEndButtonView == null) {
        break missingId;
      }

      // Looked up only to require that it exists. bottomLogoSpace is not passed to the
      // constructor, so the binding exposes no field for it, yet bind still fails if it is absent.
      id = R.id.bottomLogoSpace;
      Space bottomLogoSpace = (Space) ViewUtils.findChildViewById(id, rootView);
      if (bottomLogoSpace == null) {
        break missingId;
      }

      // Like bottomLogoSpace, this Space is checked for presence and then dropped.
      id = R.id.bottomPasswordSpace;
      Space bottomPasswordSpace = (Space) ViewUtils.findChildViewById(id, rootView);
      if (bottomPasswordSpace == null) {
        break missingId;
      }

      id = R.id.businessNameEditText;
      TextInputEditText businessNameEditText = (TextInputEditText) ViewUtils.findChildViewById(id, rootView);
      if (businessNameEditText == null) {
        break missingId;
      }

      id = R.id.businessNameInputLayout;
      TextInputLayout businessNameInputLayout = (TextInputLayout) ViewUtils.findChildViewById(id, rootView);
      if (businessNameInputLayout == null) {
        break missingId;
      }

      id = R.id.businessPhoneEditText;
      TextInputEditText businessPhoneEditText = (TextInputEditText) ViewUtils.findChildViewById(id, rootView);
      if (businessPhoneEditText == null) {
        break missingId;
      }

      id = R.id.businessPhoneInputLayout;
      TextInputLayout businessPhoneInputLayout = (TextInputLayout) ViewUtils.findChildViewById(id, rootView);
      if (businessPhoneInputLayout == null) {
        break missingId;
      }

      id = R.id.cityEditText;
      TextInputEditText cityEditText = (TextInputEditText) ViewUtils.findChildViewById(id, rootView);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.cityInputLayout;
      TextInputLayout cityInputLayout = (TextInputLayout) ViewUtils.findChildViewById(id, rootView);
      if (cityInputLayout == null) {
        break missingId;
      }

      id = R.id.companyStatusEditText;
      TextInputEditText companyStatusEditText = (TextInputEditText) ViewUtils.findChildViewById(id, rootView);
      if (companyStatusEditText == null) {
        break missingId;
      }

      id = R.id.companyStatusInputLayout;
      TextInputLayout companyStatusInputLayout = (TextInputLayout) ViewUtils.findChildViewById(id, rootView);
      if (companyStatusInputLayout == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = (ComposeView) ViewUtils.findChildViewById(id, rootView);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      LinearLayout constraintLayout = (LinearLayout) ViewUtils.findChildViewById(id, rootView);
      if (constraintLayout == null) {
        break missingId;
      }

      // Required and cast to ComposeView, but not stored. A layout lacking contentView makes bind
      // throw even though no field refers to it.
      id = R.id.contentView;
      ComposeView contentView = (ComposeView) ViewUtils.findChildViewById(id, rootView);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.countyEditText;
      TextInputEditText countyEditText = (TextInputEditText) ViewUtils.findChildViewById(id, rootView);
      if (countyEditText == null) {
        break missingId;
      }

      id = R.id.countyInputLayout;
      TextInputLayout countyInputLayout = (TextInputLayout) ViewUtils.findChildViewById(id, rootView);
      if (countyInputLayout == null) {
        break missingId;
      }

      id = R.id.emailAddressEditText;
      TextInputEditText emailAddressEditText = (TextInputEditText) ViewUtils.findChildViewById(id, rootView);
      if (emailAddressEditText == null) {
        break missingId;
      }

      id = R.id.emailAddressInputLayout;
      TextInputLayout emailAddressInputLayout = (TextInputLayout) ViewUtils.findChildViewById(id, rootView);
      if (emailAddressInputLayout == null) {
        break missingId;
      }

      // The first-name and last-name lookups cover both the plain and the Wide variants. Missing
      // any one of the four views ends bind at that id.
      id = R.id.firstNameEditText;
      TextInputEditText firstNameEditText = (TextInputEditText) ViewUtils.findChildViewById(id, rootView);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.firstNameEditTextWide;
      TextInputEditText firstNameEditTextWide = (TextInputEditText) ViewUtils.findChildViewById(id, rootView);
      if (firstNameEditTextWide == null) {
        break missingId;
      }

      id = R.id.firstNameInputLayout;
      TextInputLayout firstNameInputLayout = (TextInputLayout) ViewUtils.findChildViewById(id, rootView);
      if (firstNameInputLayout == null) {
        break missingId;
      }

      id = R.id.firstNameInputLayoutWide;
      TextInputLayout firstNameInputLayoutWide = (TextInputLayout) ViewUtils.findChildViewById(id, rootView);
      if (firstNameInputLayoutWide == null) {
        break missingId;
      }

      id = R.id.forgotPasswordTextView;
      TextView forgotPasswordTextView = (TextView) ViewUtils.findChildViewById(id, rootView);
      if (forgotPasswordTextView == null) {
        break missingId;
      }

      id = R.id.googleButton;
      Button googleButton = (Button) ViewUtils.findChildViewById(id, rootView);
      if (googleButton == null) {
        break missingId;
      }

      // hypatiaContent is required and cast like contentView, then dropped.
      id = R.id.hypatiaContent;
      ComposeView hypatiaContent = (ComposeView) ViewUtils.findChildViewById(id, rootView);
      if (hypatiaContent == null) {
        break missingId;
      }

      id = R.id.imageRow;
      ConstraintLayout imageRow = (ConstraintLayout) ViewUtils.findChildViewById(id, rootView);
      if (imageRow == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = (ImageView) ViewUtils.findChildViewById(id, rootView);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      TextInputEditText lastNameEditText = (TextInputEditText) ViewUtils.findChildViewById(id, rootView);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.lastNameEditTextWide;
      TextInputEditText lastNameEditTextWide = (TextInputEditText) ViewUtils.findChildViewById(id, rootView);
      if (lastNameEditTextWide == null) {
        break missingId;
      }

      id = R.id.lastNameInputLayout;
      TextInputLayout lastNameInputLayout = (TextInputLayout) ViewUtils.findChildViewById(id, rootView);
      if (lastNameInputLayout == null) {
        break missingId;
      }

      id = R.id.lastNameInputLayoutWide;
      TextInputLayout lastNameInputLayoutWide = (TextInputLayout) ViewUtils.findChildViewById(id, rootView);
      if (lastNameInputLayoutWide == null) {
        break missingId;
      }

      id = R.id.llBusinessSignup;
      LinearLayout llBusinessSignup = (LinearLayout) ViewUtils.findChildViewById(id, rootView);
      if (llBusinessSignup == null) {
        break missingId;
      }

      // logInButton must be a VennButton. A plain Button under this id passes the lookup but
      // throws at the cast.
      id = R.id.logInButton;
      VennButton logInButton = (VennButton) ViewUtils.findChildViewById(id, rootView);
      if (logInButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) ViewUtils.findChildViewById(id, rootView);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logoSmall;
      ImageView logoSmall = (ImageView) ViewUtils.findChildViewById(id, rootView);
      if (logoSmall == null) {
        break missingId;
      }

      id = R.id.mobileNumberEditText;
      TextInputEditText mobileNumberEditText = (TextInputEditText) ViewUtils.findChildViewById(id, rootView);
      if (mobileNumberEditText == null) {
        break missingId;
      }

      id = R.id.mobileNumberInputLayout;
      TextInputLayout mobileNumberInputLayout = (TextInputLayout) ViewUtils.findChildViewById(id, rootView);
      if (mobileNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = (TextInputEditText) ViewUtils.findChildViewById(id, rootView);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      TextInputLayout passwordInputLayout = (TextInputLayout) ViewUtils.findChildViewById(id, rootView);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.postcodeEditText;
      TextInputEditText postcodeEditText = (TextInputEditText) ViewUtils.findChildViewById(id, rootView);
      if (postcodeEditText == null) {
        break missingId;
      }

      id = R.id.postcodeInputLayout;
      TextInputLayout postcodeInputLayout = (TextInputLayout) ViewUtils.findChildViewById(id, rootView);
      if (postcodeInputLayout == null) {
        break missingId;
      }

      // The remaining lookups keep the same pattern: set id, find, cast, and break on null.
      id = R.id.resetPasswordButton;
      VennButton resetPasswordButton = (VennButton) ViewUtils.findChildViewById(id, rootView);
      if (resetPasswordButton == null) {
        break missingId;
      }

      // The id constant comes from another package's id class. If that constant does not match the
      // id used in the layout, the lookup returns null and bind reports scrollView as missing.
      id = com.appsflyer.R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewUtils.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      // No cast, matching the View-typed field.
      id = R.id.separator;
      View separator = ViewUtils.findChildViewById(id, rootView);
      if (separator == null) {
        break missingId;
      }

      id = R.id.settingsButtonEnd;
      ImageView settingsButtonEnd = (ImageView) ViewUtils.findChildViewById(id, rootView);
      if (settingsButtonEnd == null) {
        break missingId;
      }

      id = R.id.settingsButtonStart;
      ImageView settingsButtonStart = (ImageView) ViewUtils.findChildViewById(id, rootView);
      if (settingsButtonStart == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      VennButton signUpButton = (VennButton) ViewUtils.findChildViewById(id, rootView);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.signUpWithBusinessAccount;
      TextView signUpWithBusinessAccount = (TextView) ViewUtils.findChildViewById(id, rootView);
      if (signUpWithBusinessAccount == null) {
        break missingId;
      }

      id = R.id.skipButton;
      ImageView skipButton = (ImageView) ViewUtils.findChildViewById(id, rootView);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.skipForNowTextView;
      TextView skipForNowTextView = (TextView) ViewUtils.findChildViewById(id, rootView);
      if (skipForNowTextView == null) {
        break missingId;
      }

      id = R.id.termsOfServiceTextView;
      TextView termsOfServiceTextView = (TextView) ViewUtils.findChildViewById(id, rootView);
      if (termsOfServiceTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewUtils.findChildViewById(id, rootView);
      if (titleTextView == null) {
        break missingId;
      }

      // The Toolbar is required through an id constant from yet another package's id class, but it
      // is not stored, so callers cannot reach it through the binding.
      id = io.intercom.android.R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewUtils.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLoginMessage;
      TextView tvLoginMessage = (TextView) ViewUtils.findChildViewById(id, rootView);
      if (tvLoginMessage == null) {
        break missingId;
      }

      id = R.id.tvLoginPromt;
      TextView tvLoginPromt = (TextView) ViewUtils.findChildViewById(id, rootView);
      if (tvLoginPromt == null) {
        break missingId;
      }

      id = R.id.vennFacebookLoginButton;
      VennFacebookLoginButton vennFacebookLoginButton = (VennFacebookLoginButton) ViewUtils.findChildViewById(id, rootView);
      if (vennFacebookLoginButton == null) {
        break missingId;
      }

      // weChatButton is required like the other buttons, so a layout without it cannot be bound at
      // all.
      id = R.id.weChatButton;
      VennButton weChatButton = (VennButton) ViewUtils.findChildViewById(id, rootView);
      if (weChatButton == null) {
        break missingId;
      }

      id = R.id.websiteEditText;
      TextInputEditText websiteEditText = (TextInputEditText) ViewUtils.findChildViewById(id, rootView);
      if (websiteEditText == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every id in the list was found.
      id = R.id.websiteInputLayout;
      TextInputLayout websiteInputLayout = (TextInputLayout) ViewUtils.findChildViewById(id, rootView);
      if (websiteInputLayout == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share a
      // type, such as consecutive TextInputEditText or TextInputLayout views, so swapping two
      // compiles but binds the wrong views to the fields. The cast of rootView happens only here.
      return new SignUpBinding((ConstraintLayout) rootView, addressLine1EditText,
          addressLine1InputLayout, addressLine2EditText, addressLine2InputLayout,
          appBarButtonsLayout, appBarLayout, basketToolbarEndButtonView, businessNameEditText,
          businessNameInputLayout, businessPhoneEditText, businessPhoneInputLayout, cityEditText,
          cityInputLayout, companyStatusEditText, companyStatusInputLayout, composeView,
          constraintLayout, countyEditText, countyInputLayout, emailAddressEditText,
          emailAddressInputLayout, firstNameEditText, firstNameEditTextWide, firstNameInputLayout,
          firstNameInputLayoutWide, forgotPasswordTextView, googleButton, imageRow, ivBackground,
          lastNameEditText, lastNameEditTextWide, lastNameInputLayout, lastNameInputLayoutWide,
          llBusinessSignup, logInButton, logo, logoSmall, mobileNumberEditText,
          mobileNumberInputLayout, passwordEditText, passwordInputLayout, postcodeEditText,
          postcodeInputLayout, resetPasswordButton, scrollView, separator, settingsButtonEnd,
          settingsButtonStart, signUpButton, signUpWithBusinessAccount, skipButton,
          skipForNowTextView, termsOfServiceTextView, titleTextView, tvLoginMessage,
          tvLoginPromt, vennFacebookLoginButton, weChatButton, websiteEditText,
          websiteInputLayout);
    }
    // Reached only through break, with id holding the failed id. getResourceName turns it into a
    // full name of the form package:type/entry. If the id has no resource entry, that call throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partial binding. For example,
    // a missing logo view yields "Missing required view with ID: " followed by the full resource
    // name for logo.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
