/*
 * Binds the location picker layout: an app bar with its toolbar, title and a FrameLayout of
 * buttons, a Space named centerOfMap, a description text and a continue button, all under a
 * ConstraintLayout root. Callers get an instance from inflate, which delegates to bind, or from
 * bind directly. bind resolves seven children by id in a fixed order and throws naming the first
 * one missing. The root is held twice, as the private rootView returned by getRoot and as the
 * public rootLayout.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dorravex.android.R;
import com.dorravex.android.ui.common.widget.VennButton;

public final class ActivityLocationPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout appBarButtonsLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Space draws nothing, but it is bound like any other view, so callers get a reference to it and
   * its bounds.
   */
  @NonNull
  public final Space centerOfMap;

  @NonNull
  public final VennButton continueButton;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind once every lookup has succeeded.
   */
  private ActivityLocationPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout appBarButtonsLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull Space centerOfMap, @NonNull VennButton continueButton,
      @NonNull TextView descriptionTextView, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView titleTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarButtonsLayout = appBarButtonsLayout;
    this.appBarLayout = appBarLayout;
    this.centerOfMap = centerOfMap;
    this.continueButton = continueButton;
    this.descriptionTextView = descriptionTextView;
    this.rootLayout = rootLayout;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the new root rather than the parent;
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_location_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationPickerBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id naming the view that was
      // missing.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.appBarButtonsLayout;
      FrameLayout appBarButtonsLayout = (FrameLayout) rootView.findViewById(id);
      if (appBarButtonsLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.centerOfMap;
      Space centerOfMap = (Space) rootView.findViewById(id);
      if (centerOfMap == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.continueButton;
      VennButton continueButton = (VennButton) rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = (TextView) rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // This step sits between lookups but cannot fail, so it leaves id unchanged and needs no
      // check.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Lookups resume here; if titleTextView is missing, id was just set to its id, so the
      // message names it and toolbar is never looked up.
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

      // Reached only when all seven lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityLocationPickerBinding((ConstraintLayout) rootView, appBarButtonsLayout,
          appBarLayout, centerOfMap, continueButton, descriptionTextView, rootLayout, titleTextView,
          toolbar);
    }
    // Reached only through a break; the resource name makes the message readable instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
