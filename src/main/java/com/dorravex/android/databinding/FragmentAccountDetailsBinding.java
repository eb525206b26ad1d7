/*
 * Gives typed access to the views of the account-details layout, so callers can reach the name,
 * email and phone inputs, the two buttons and the toolbar without their own lookups. An instance
 * comes only from inflate or bind. inflate builds the tree from R.layout.fragment_account_details
 * and hands its root to bind. bind looks up all fifteen child views by id and passes them, with
 * the root, to the private constructor. If any lookup fails, bind throws instead of returning, so
 * every public field of an existing binding is non-null.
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

public final class FragmentAccountDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot. It is a ConstraintLayout because bind
   * casts the given root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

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
  public final PhoneNumberView phoneNumberView;

  @NonNull
  public final LinearLayout profileSectionLayout;

  @NonNull
  public final VennButton resetPasswordButton;

  @NonNull
  public final VennButton saveButton;

  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances are built only by bind once every lookup has succeeded; it stores the
   * references as given and checks nothing.
   */
  private FragmentAccountDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextInputEditText emailAddressEditText,
      @NonNull TextInputLayout emailAddressInputLayout,
      @NonNull TextInputEditText firstNameEditText,
      @NonNull TextInputLayout firstNameInputLayout, @NonNull TextInputEditText lastNameEditText,
      @NonNull TextInputLayout lastNameInputLayout, @NonNull PhoneNumberView phoneNumberView,
      @NonNull LinearLayout profileSectionLayout, @NonNull VennButton resetPasswordButton,
      @NonNull VennButton saveButton, @NonNull LinearLayout scrollLayout,
      @NonNull ScrollView scrollView, @NonNull TextView titleTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.emailAddressEditText = emailAddressEditText;
    this.emailAddressInputLayout = emailAddressInputLayout;
    this.firstNameEditText = firstNameEditText;
    this.firstNameInputLayout = firstNameInputLayout;
    this.lastNameEditText = lastNameEditText;
    this.lastNameInputLayout = lastNameInputLayout;
    this.phoneNumberView = phoneNumberView;
    this.profileSectionLayout = profileSectionLayout;
    this.resetPasswordButton = resetPasswordButton;
    this.saveButton = saveButton;
    this.scrollLayout = scrollLayout;
    this.scrollView = scrollView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container, and the caller must add
   * getRoot to one itself.
   */
  @NonNull
  public static FragmentAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. The parent is still passed so the inflater can
    // build layout params for it. Adding the view by hand below means bind receives the layout
    // root rather than the parent, which an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_account_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the fifteen ids, but the root itself must be a
   * ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentAccountDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves this labelled block with id still holding the id just tried, so
    // the code after the block can name the missing view. Lookups run in alphabetical order of
    // field name, so when several views are absent, only the first in that order is reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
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

      id = R.id.phoneNumberView;
      PhoneNumberView phoneNumberView = rootView.findViewById(id);
      if (phoneNumberView == null) {
        break missingId;
      }

      id = R.id.profileSectionLayout;
      LinearLayout profileSectionLayout = rootView.findViewById(id);
      if (profileSectionLayout == null) {
        break missingId;
      }

      id = R.id.resetPasswordButton;
      VennButton resetPasswordButton = rootView.findViewById(id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      id = R.id.saveButton;
      VennButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      LinearLayout scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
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

      // Reached only when all fifteen lookups found a view, so no argument here is null.
      return new FragmentAccountDetailsBinding((ConstraintLayout) rootView, appBarLayout,
          emailAddressEditText, emailAddressInputLayout, firstNameEditText, firstNameInputLayout,
          lastNameEditText, lastNameInputLayout, phoneNumberView, profileSectionLayout,
          resetPasswordButton, saveButton, scrollLayout, scrollView, titleTextView, toolbar);
    }
    // getResourceName returns the name in package:type/entry form. For example, if every view
    // before the toolbar is found but the toolbar is not, id is R.id.toolbar and the message ends
    // in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
