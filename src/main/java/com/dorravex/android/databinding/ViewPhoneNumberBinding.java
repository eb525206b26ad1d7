/*
 * Binds a phone-number entry layout with a LinearLayout root, holding a country code picker and a
 * Material TextInputLayout with its TextInputEditText. inflate builds the layout and passes the
 * root to bind. bind looks up the three children in order and throws a NullPointerException with
 * the first missing resource name.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.dorravex.android.R;

public final class ViewPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountryCodePicker countryPicker;

  @NonNull
  public final TextInputEditText phoneNumberEditText;

  /**
   * A separate view from the edit text: Material hint and error display are set on
   * TextInputLayout, while the typed text is read from TextInputEditText.
   */
  @NonNull
  public final TextInputLayout phoneNumberInputLayout;

  private ViewPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull CountryCodePicker countryPicker, @NonNull TextInputEditText phoneNumberEditText,
      @NonNull TextInputLayout phoneNumberInputLayout) {
    this.rootView = rootView;
    this.countryPicker = countryPicker;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberInputLayout = phoneNumberInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so that bind receives the layout root rather than the
    // parent; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so the error path can report the lookup that failed.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.countryPicker;
      CountryCodePicker countryPicker = rootView.findViewById(id);
      if (countryPicker == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.phoneNumberEditText;
      TextInputEditText phoneNumberEditText = rootView.findViewById(id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.phoneNumberInputLayout;
      TextInputLayout phoneNumberInputLayout = rootView.findViewById(id);
      if (phoneNumberInputLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewPhoneNumberBinding((LinearLayout) rootView, countryPicker, phoneNumberEditText,
          phoneNumberInputLayout);
    }
    // For example, if only phoneNumberInputLayout is missing, two lookups succeed, the third
    // breaks, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
