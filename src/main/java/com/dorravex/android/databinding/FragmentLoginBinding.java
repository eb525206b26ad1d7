/*
 * Binds the 25 views of the fragment_login layout, mainly text inputs, buttons, spacers and
 * toolbar pieces, to typed fields. The inflate overloads build the tree from
 * R.layout.fragment_login and pass its root to bind. bind checks each id in field order under that
 * root, then hands the root and all 25 views to the private constructor, which only stores them. A
 * missing id ends bind with a NullPointerException that names it, so no caller ever holds a
 * binding with a null field. getRoot gives back the root view for the caller to display.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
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
import com.dorravex.android.ui.common.widget.BasketToolbarButtonView;
import com.dorravex.android.ui.common.widget.VennButton;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * The outer root, a different view from the constraintLayout field, which is a ConstraintLayout
   * found by id somewhere inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout appBarButtonsLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BasketToolbarButtonView basketToolbarEndButtonView;

  @NonNull
  public final Space bottomLogoSpace;

  @NonNull
  public final Space bottomPasswordSpace;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Each text field has two entries, the TextInputEditText and its TextInputLayout, with separate
   * ids checked separately, so a layout must keep both ids for each input.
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
  public final TextView forgotPasswordTextView;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final TextInputLayout lastNameInputLayout;

  @NonNull
  public final VennButton logInButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The start and end settings images are two separate required views; both must exist in the
   * layout even if only one is shown.
   */
  @NonNull
  public final ImageView settingsButtonEnd;

  @NonNull
  public final ImageView settingsButtonStart;

  @NonNull
  public final VennButton signUpButton;

  @NonNull
  public final TextView skipForNowTextView;

  @NonNull
  public final TextView termsOfServiceTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes 26 arguments, the root first and then the views in field-declaration order; bind passes
   * them positionally, so reordering parameters here means reordering the call in bind as well.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout appBarButtonsLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull BasketToolbarButtonView basketToolbarEndButtonView,
      @NonNull Space bottomLogoSpace, @NonNull Space bottomPasswordSpace,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull TextInputEditText emailAddressEditText,
      @NonNull TextInputLayout emailAddressInputLayout,
      @NonNull TextInputEditText firstNameEditText,
      @NonNull TextInputLayout firstNameInputLayout, @NonNull TextView forgotPasswordTextView,
      @NonNull TextInputEditText lastNameEditText, @NonNull TextInputLayout lastNameInputLayout,
      @NonNull VennButton logInButton, @NonNull ImageView logo,
      @NonNull TextInputEditText passwordEditText, @NonNull TextInputLayout passwordInputLayout,
      @NonNull ScrollView scrollView, @NonNull ImageView settingsButtonEnd,
      @NonNull ImageView settingsButtonStart, @NonNull VennButton signUpButton,
      @NonNull TextView skipForNowTextView, @NonNull TextView termsOfServiceTextView,
      @NonNull TextView titleTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarButtonsLayout = appBarButtonsLayout;
    this.appBarLayout = appBarLayout;
    this.basketToolbarEndButtonView = basketToolbarEndButtonView;
    this.bottomLogoSpace = bottomLogoSpace;
    this.bottomPasswordSpace = bottomPasswordSpace;
    this.constraintLayout = constraintLayout;
    this.emailAddressEditText = emailAddressEditText;
    this.emailAddressInputLayout = emailAddressInputLayout;
    this.firstNameEditText = firstNameEditText;
    this.firstNameInputLayout = firstNameInputLayout;
    this.forgotPasswordTextView = forgotPasswordTextView;
    this.lastNameEditText = lastNameEditText;
    this.lastNameInputLayout = lastNameInputLayout;
    this.logInButton = logInButton;
    this.logo = logo;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.scrollView = scrollView;
    this.settingsButtonEnd = settingsButtonEnd;
    this.settingsButtonStart = settingsButtonStart;
    this.signUpButton = signUpButton;
    this.skipForNowTextView = skipForNowTextView;
    this.termsOfServiceTextView = termsOfServiceTextView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same ConstraintLayout that bind cast and stored, never a rebuilt view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent requires a non-null parent, because the new view is added straight to it.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned value is the layout root, not parent, even
    // when a parent is supplied; that parent only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs 25 lookups in field order and stops at the first failure. If emailAddressInputLayout and
   * toolbar are both absent, the six lookups before the email input layout succeed, the eighth
   * breaks, and only that id is reported; toolbar is never checked. findViewById can also match
   * rootView itself, and with a duplicate id it binds the first view its search meets.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in id.
    int id;
    // Every break lands after this block with id still holding the failed lookup; the only other
    // way out is the return at the block's end.
    missingId: {
      id = R.id.appBarButtonsLayout;
      FrameLayout appBarButtonsLayout = rootView.findViewById(id);
      if (appBarButtonsLayout == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.basketToolbarEndButtonView;
      BasketToolbarButtonView basketToolbarEndButtonView = rootView.findViewById(id);
      if (basketToolbarEndButtonView == null) {
        break missingId;
      }

      id = R.id.bottomLogoSpace;
      Space bottomLogoSpace = rootView.findViewById(id);
      if (bottomLogoSpace == null) {
        break missingId;
      }

      id = R.id.bottomPasswordSpace;
      Space bottomPasswordSpace = rootView.findViewById(id);
      if (bottomPasswordSpace == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.emailAddressEditText;
      TextInputEditText emailAddressEditText = rootView.findViewById(id);
      if (emailAddressEditText == null) {
        break missingId;
      }

      id = R.id.emailAddressInputLayout;
      TextInputLayout emailAddressInputLayout = rootView.findViewById(id);
      if (emailAddressInputLayout == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      TextInputEditText firstNameEditText = rootView.findViewById(id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.firstNameInputLayout;
      TextInputLayout firstNameInputLayout = rootView.findViewById(id);
      if (firstNameInputLayout == null) {
        break missingId;
      }

      id = R.id.forgotPasswordTextView;
      TextView forgotPasswordTextView = rootView.findViewById(id);
      if (forgotPasswordTextView == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      TextInputEditText lastNameEditText = rootView.findViewById(id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.lastNameInputLayout;
      TextInputLayout lastNameInputLayout = rootView.findViewById(id);
      if (lastNameInputLayout == null) {
        break missingId;
      }

      // logInButton and signUpButton use the VennButton type, so a view with either id must be an
      // instance of it or the assignment from findViewById fails with a ClassCastException.
      id = R.id.logInButton;
      VennButton logInButton = rootView.findViewById(id);
      if (logInButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      TextInputLayout passwordInputLayout = rootView.findViewById(id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.settingsButtonEnd;
      ImageView settingsButtonEnd = rootView.findViewById(id);
      if (settingsButtonEnd == null) {
        break missingId;
      }

      id = R.id.settingsButtonStart;
      ImageView settingsButtonStart = rootView.findViewById(id);
      if (settingsButtonStart == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      VennButton signUpButton = rootView.findViewById(id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.skipForNowTextView;
      TextView skipForNowTextView = rootView.findViewById(id);
      if (skipForNowTextView == null) {
        break missingId;
      }

      id = R.id.termsOfServiceTextView;
      TextView termsOfServiceTextView = rootView.findViewById(id);
      if (termsOfServiceTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes fragment_login's root is a ConstraintLayout; arguments follow the
      // constructor's parameter order exactly.
      return new FragmentLoginBinding((ConstraintLayout) rootView, appBarButtonsLayout,
          appBarLayout, basketToolbarEndButtonView, bottomLogoSpace, bottomPasswordSpace,
          constraintLayout, emailAddressEditText, emailAddressInputLayout, firstNameEditText,
          firstNameInputLayout, forgotPasswordTextView, lastNameEditText, lastNameInputLayout,
          logInButton, logo, passwordEditText, passwordInputLayout, scrollView, settingsButtonEnd,
          settingsButtonStart, signUpButton, skipForNowTextView, termsOfServiceTextView,
          titleTextView, toolbar);
    }
    // Converts the failed id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported here, as a NullPointerException that carries the resource name,
    // rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
