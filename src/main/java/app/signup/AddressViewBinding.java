/*
 * Wraps an inflated address form whose children are found once, at bind time. bind casts the given
 * view to LinearLayout, and the private constructor then fills each field with findViewById on
 * that root. A child the layout lacks yields null, and nothing checks for it, so a missing ID
 * surfaces only when that field is used. Each address part comes as an EditText field beside a
 * layout field.
 */
package app.signup;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import co.tapcart.app.shop.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

/**
 * Binds view_address: the address lines, city, county or state (emirate in the UAE), postcode and
 * the country with its picker.
 */
public final class AddressViewBinding implements ViewBinding {
    /**
     * This field is reachable only through getRoot.
     */
    private final LinearLayout rootView;
    public final TextInputEditText addressLine1EditText;
    public final TextInputLayout addressLine1InputLayout;
    public final TextInputEditText addressLine2EditText;
    public final TextInputLayout addressLine2InputLayout;
    public final TextInputEditText cityEditText;
    public final TextInputLayout cityInputLayout;
    public final TextInputEditText countyEditText;
    public final TextInputLayout countyInputLayout;
    public final TextInputEditText emirateEditText;
    public final TextInputLayout emirateInputLayout;
    public final TextInputEditText postcodeEditText;
    public final TextInputLayout postcodeInputLayout;
    public final TextInputEditText countryEditText;
    public final TextInputLayout countryInputLayout;
    public final CountryCodePicker countryPicker;

    /**
     * Private, so bind is the only way to build one, and every lookup searches rootView's subtree.
     */
    private AddressViewBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.addressLine1EditText = rootView.findViewById(R.id.addressLine1EditText);
        this.addressLine1InputLayout = rootView.findViewById(R.id.addressLine1InputLayout);
        this.addressLine2EditText = rootView.findViewById(R.id.addressLine2EditText);
        this.addressLine2InputLayout = rootView.findViewById(R.id.addressLine2InputLayout);
        this.cityEditText = rootView.findViewById(R.id.cityEditText);
        this.cityInputLayout = rootView.findViewById(R.id.cityInputLayout);
        this.countyEditText = rootView.findViewById(R.id.countyEditText);
        this.countyInputLayout = rootView.findViewById(R.id.countyInputLayout);
        // The emirate pair is looked up like every other pair, so it is filled whenever the layout
        // carries those IDs.
        this.emirateEditText = rootView.findViewById(R.id.emirateEditText);
        this.emirateInputLayout = rootView.findViewById(R.id.emirateInputLayout);
        this.postcodeEditText = rootView.findViewById(R.id.postcodeEditText);
        this.postcodeInputLayout = rootView.findViewById(R.id.postcodeInputLayout);
        this.countryEditText = rootView.findViewById(R.id.countryEditText);
        this.countryInputLayout = rootView.findViewById(R.id.countryInputLayout);
        // The picker is stored next to the country's text field and layout, and the binding does
        // not link them.
        this.countryPicker = rootView.findViewById(R.id.countryPicker);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A view that is not a LinearLayout throws ClassCastException before any lookup runs.
     */
    public static AddressViewBinding bind(View view) {
        return new AddressViewBinding((LinearLayout) view);
    }
}
