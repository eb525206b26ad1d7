/*
 * Holds typed references to the views of the address form. These are the address line, city,
 * county, emirate, postcode and country fields with their input layouts, a country picker, and the
 * root LinearLayout. Either inflate overload builds the view tree and hands it to bind. bind finds
 * each child by id and throws if any is absent, so a binding exists only once every field is
 * resolved. The constructor is private and is called only from bind, so instances come from
 * inflate or bind, and their fields then stay fixed.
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

public final class ViewAddressBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same view for this field and for clickableLayout, so both
   * fields always refer to one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText addressLine1EditText;

  @NonNull
  public final TextInputLayout addressLine1InputLayout;

  @NonNull
  public final TextInputEditText addressLine2EditText;

  @NonNull
  public final TextInputLayout addressLine2InputLayout;

  @NonNull
  public final TextInputEditText cityEditText;

  @NonNull
  public final TextInputLayout cityInputLayout;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the form's outer
   * container, not a child.
   */
  @NonNull
  public final LinearLayout clickableLayout;

  @NonNull
  public final TextInputEditText countryEditText;

  @NonNull
  public final TextInputLayout countryInputLayout;

  /**
   * A widget from the hbb20 library. Assigning the found view to this type casts it, so the layout
   * must declare this id with that class or bind throws ClassCastException.
   */
  @NonNull
  public final CountryCodePicker countryPicker;

  @NonNull
  public final TextInputEditText countyEditText;

  @NonNull
  public final TextInputLayout countyInputLayout;

  @NonNull
  public final TextInputEditText emirateEditText;

  @NonNull
  public final TextInputLayout emirateInputLayout;

  @NonNull
  public final TextInputEditText postcodeEditText;

  @NonNull
  public final TextInputLayout postcodeInputLayout;

  /**
   * Arguments arrive in the order bind lists them. Many share a type (seven TextInputEditText,
   * seven TextInputLayout), so a swap between two of them would still compile but point a field at
   * the wrong view.
   */
  private ViewAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText addressLine1EditText,
      @NonNull TextInputLayout addressLine1InputLayout,
      @NonNull TextInputEditText addressLine2EditText,
      @NonNull TextInputLayout addressLine2InputLayout, @NonNull TextInputEditText cityEditText,
      @NonNull TextInputLayout cityInputLayout, @NonNull LinearLayout clickableLayout,
      @NonNull TextInputEditText countryEditText, @NonNull TextInputLayout countryInputLayout,
      @NonNull CountryCodePicker countryPicker, @NonNull TextInputEditText countyEditText,
      @NonNull TextInputLayout countyInputLayout, @NonNull TextInputEditText emirateEditText,
      @NonNull TextInputLayout emirateInputLayout, @NonNull TextInputEditText postcodeEditText,
      @NonNull TextInputLayout postcodeInputLayout) {
    this.rootView = rootView;
    this.addressLine1EditText = addressLine1EditText;
    this.addressLine1InputLayout = addressLine1InputLayout;
    this.addressLine2EditText = addressLine2EditText;
    this.addressLine2InputLayout = addressLine2InputLayout;
    this.cityEditText = cityEditText;
    this.cityInputLayout = cityInputLayout;
    this.clickableLayout = clickableLayout;
    this.countryEditText = countryEditText;
    this.countryInputLayout = countryInputLayout;
    this.countryPicker = countryPicker;
    this.countyEditText = countyEditText;
    this.countyInputLayout = countyInputLayout;
    this.emirateEditText = emirateEditText;
    this.emirateInputLayout = emirateInputLayout;
    this.postcodeEditText = postcodeEditText;
    this.postcodeInputLayout = postcodeInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root gets no container layout params; the caller
    // adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attachToRoot false, so LayoutInflater uses it to build the root's
    // layout params without attaching it. Attaching, if asked for, happens on the next line, and
    // then parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing and it throws, the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewAddressBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // The label lets each failed lookup leave the block with break. The code after the block runs
    // only on failure, with id still holding the id just searched for. For example, if every view
    // through cityEditText is found but cityInputLayout is not, id holds cityInputLayout's id, and
    // that name ends the message.
    missingId: {
      // These ids come from co.tapcart.app.id_QaPyGxehK5.R, while inflate takes the layout from
      // com.dorravex.android.R; each step stores the id it searches with.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.addressLine1EditText;
      TextInputEditText addressLine1EditText = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.addressLine1EditText);
      if (addressLine1EditText == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.addressLine1InputLayout;
      TextInputLayout addressLine1InputLayout = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.addressLine1InputLayout);
      if (addressLine1InputLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.addressLine2EditText;
      TextInputEditText addressLine2EditText = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.addressLine2EditText);
      if (addressLine2EditText == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.addressLine2InputLayout;
      TextInputLayout addressLine2InputLayout = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.addressLine2InputLayout);
      if (addressLine2InputLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.cityEditText;
      TextInputEditText cityEditText = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.cityEditText);
      if (cityEditText == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.cityInputLayout;
      TextInputLayout cityInputLayout = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.cityInputLayout);
      if (cityInputLayout == null) {
        break missingId;
      }

      // Cast rather than searched, so this step can never take the missing-view path; a root that
      // is not a LinearLayout throws ClassCastException here instead.
      LinearLayout clickableLayout = (LinearLayout) rootView;

      id = co.tapcart.app.id_QaPyGxehK5.R.id.countryEditText;
      TextInputEditText countryEditText = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.countryEditText);
      if (countryEditText == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.countryInputLayout;
      TextInputLayout countryInputLayout = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.countryInputLayout);
      if (countryInputLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.countryPicker;
      CountryCodePicker countryPicker = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.countryPicker);
      if (countryPicker == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.countyEditText;
      TextInputEditText countyEditText = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.countyEditText);
      if (countyEditText == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.countyInputLayout;
      TextInputLayout countyInputLayout = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.countyInputLayout);
      if (countyInputLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.emirateEditText;
      TextInputEditText emirateEditText = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.emirateEditText);
      if (emirateEditText == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.emirateInputLayout;
      TextInputLayout emirateInputLayout = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.emirateInputLayout);
      if (emirateInputLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.postcodeEditText;
      TextInputEditText postcodeEditText = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.postcodeEditText);
      if (postcodeEditText == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.postcodeInputLayout;
      TextInputLayout postcodeInputLayout = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.postcodeInputLayout);
      if (postcodeInputLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; rootView goes in both as the root and as
      // clickableLayout.
      return new ViewAddressBinding((LinearLayout) rootView, addressLine1EditText,
          addressLine1InputLayout, addressLine2EditText, addressLine2InputLayout, cityEditText,
          cityInputLayout, clickableLayout, countryEditText, countryInputLayout, countryPicker,
          countyEditText, countyInputLayout, emirateEditText, emirateInputLayout, postcodeEditText,
          postcodeInputLayout);
    }
    // getResourceName turns the stored integer into its package:type/entry name, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of inflate see this exception too, since inflate ends by calling bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
