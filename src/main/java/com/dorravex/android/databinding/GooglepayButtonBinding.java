/*
 * Binds the Google Pay button layout, whose only exposed view is its RelativeLayout root. bind
 * does no child lookups, so it fails only on a null or wrongly typed root, never on a missing id.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

public final class GooglepayButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout googlePayButtonLayout;

  private GooglepayButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout googlePayButtonLayout) {
    this.rootView = rootView;
    this.googlePayButtonLayout = googlePayButtonLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GooglepayButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GooglepayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent adds it explicitly and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.googlepay_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GooglepayButtonBinding bind(@NonNull View rootView) {
    // Explicit null check, since this bind has no findViewById call that would otherwise fail on a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // googlePayButtonLayout is the root cast again, so both fields point at the same
    // RelativeLayout.
    RelativeLayout googlePayButtonLayout = (RelativeLayout) rootView;

    return new GooglepayButtonBinding((RelativeLayout) rootView, googlePayButtonLayout);
  }
}
