/*
 * Binds the welcome screen: a ConstraintLayout root holding a continue button and its FrameLayout
 * wrapper, a logo, a hero image, a title, four point texts and a terms line. inflate creates the
 * layout and hands it to bind. bind looks up each child by id, one after another, and stops at the
 * first one missing by throwing a NullPointerException with that id's resource name. Once
 * constructed, the holder only exposes final references and keeps no other state.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;
import com.dorravex.android.ui.common.widget.VennButton;

public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VennButton continueButton;

  @NonNull
  public final FrameLayout continueButtonLayout;

  @NonNull
  public final ImageView logoImageView;

  /**
   * Not a separate child: bind sets this to the root view itself, so it and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView termsPrivacyTextView;

  @NonNull
  public final ImageView welcomeImageView;

  @NonNull
  public final TextView welcomePoint1TextView;

  @NonNull
  public final TextView welcomePoint2TextView;

  @NonNull
  public final TextView welcomePoint3TextView;

  @NonNull
  public final TextView welcomePoint4TextView;

  @NonNull
  public final TextView welcomeTitleTextView;

  private FragmentWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull VennButton continueButton, @NonNull FrameLayout continueButtonLayout,
      @NonNull ImageView logoImageView, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView termsPrivacyTextView, @NonNull ImageView welcomeImageView,
      @NonNull TextView welcomePoint1TextView, @NonNull TextView welcomePoint2TextView,
      @NonNull TextView welcomePoint3TextView, @NonNull TextView welcomePoint4TextView,
      @NonNull TextView welcomeTitleTextView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.continueButtonLayout = continueButtonLayout;
    this.logoImageView = logoImageView;
    this.rootLayout = rootLayout;
    this.termsPrivacyTextView = termsPrivacyTextView;
    this.welcomeImageView = welcomeImageView;
    this.welcomePoint1TextView = welcomePoint1TextView;
    this.welcomePoint2TextView = welcomePoint2TextView;
    this.welcomePoint3TextView = welcomePoint3TextView;
    this.welcomePoint4TextView = welcomePoint4TextView;
    this.welcomeTitleTextView = welcomeTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent layout params and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the optional addView afterwards does the attaching, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. For example, if continueButton is found but continueButtonLayout
    // is not, id is left on the layout's id when the block is exited, and the exception reports
    // that name.
    missingId: {
      id = co.tapcart.app.id_QaPyGxehK5.R.id.continueButton;
      // findViewById infers VennButton from the assignment; a view with this id of another type
      // raises ClassCastException instead of reaching the null check.
      VennButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.continueButtonLayout;
      FrameLayout continueButtonLayout = rootView.findViewById(id);
      if (continueButtonLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.logoImageView;
      ImageView logoImageView = rootView.findViewById(id);
      if (logoImageView == null) {
        break missingId;
      }

      // The root is reused as rootLayout rather than looked up, so this step cannot take the
      // missing-view path; a non-ConstraintLayout root fails here with ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = co.tapcart.app.id_QaPyGxehK5.R.id.termsPrivacyTextView;
      TextView termsPrivacyTextView = rootView.findViewById(id);
      if (termsPrivacyTextView == null) {
        break missingId;
      }

      id = R.id.welcomeImageView;
      ImageView welcomeImageView = rootView.findViewById(id);
      if (welcomeImageView == null) {
        break missingId;
      }

      id = R.id.welcomePoint1TextView;
      TextView welcomePoint1TextView = rootView.findViewById(id);
      if (welcomePoint1TextView == null) {
        break missingId;
      }

      id = R.id.welcomePoint2TextView;
      TextView welcomePoint2TextView = rootView.findViewById(id);
      if (welcomePoint2TextView == null) {
        break missingId;
      }

      id = R.id.welcomePoint3TextView;
      TextView welcomePoint3TextView = rootView.findViewById(id);
      if (welcomePoint3TextView == null) {
        break missingId;
      }

      id = R.id.welcomePoint4TextView;
      TextView welcomePoint4TextView = rootView.findViewById(id);
      if (welcomePoint4TextView == null) {
        break missingId;
      }

      id = R.id.welcomeTitleTextView;
      TextView welcomeTitleTextView = rootView.findViewById(id);
      if (welcomeTitleTextView == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeeded, so every field handed to the constructor is
      // non-null.
      return new FragmentWelcomeBinding((ConstraintLayout) rootView, continueButton,
          continueButtonLayout, logoImageView, rootLayout, termsPrivacyTextView, welcomeImageView,
          welcomePoint1TextView, welcomePoint2TextView, welcomePoint3TextView, welcomePoint4TextView,
          welcomeTitleTextView);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
