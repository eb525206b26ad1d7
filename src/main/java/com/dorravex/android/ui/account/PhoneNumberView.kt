/*
 * Wraps a phone-number form (a CountryCodePicker plus a text field) and sets the picker's starting
 * country as the view is built. The init block inflates the layout, looks up the three child views
 * it needs and puts them in binding; it then picks a country either from vennConfig or from the
 * country codes stored in vennSharedPreferences. It links the text field to the picker, so that
 * validate() and getPhoneNumber() read the picker's full-number state. If
 * vennSharedPreferences.region is non-empty, it is parsed by setupPhoneNumber to fill both
 * controls.
 */
package com.dorravex.android.ui.account

import account.CountryCodeComparator
import app.account.HiltPhoneNumberView
import account.PhoneNumberWatcher
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import co.tapcart.app.id_QaPyGxehK5.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import app.venn.core.AppSettings
import app.venn.core.VennConfig
import com.neovisionaries.i18n.CountryCode
import java.util.Locale
import javax.inject.Inject
import logging.Logger2
import app.signup.ToolbarLayoutBinding
import app.ui.util.findChildViewById
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

class PhoneNumberView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        private val listener: (String) -> Unit = {}
) : HiltPhoneNumberView(context, attrs, 0, 0) {

    lateinit var binding: ToolbarLayoutBinding

    // init reads this field and vennSharedPreferences, so both must already be injected when init
    // runs; otherwise lateinit access throws UninitializedPropertyAccessException.
    @Inject
    lateinit var vennConfig: VennConfig
    @Inject
    lateinit var vennSharedPreferences: AppSettings

    init {
        // Inflating with attachToRoot = false returns the layout's own root rather than this view,
        // so it can be added explicitly and later cast to LinearLayout for binding.
        val view = LayoutInflater.from(context).inflate(R.layout.view_phone_number, this, false)
        addView(view)
        val viewSource = view
        val countryPickerView = findChildViewById(
            R.id.countryPicker,
            viewSource
        )
        // A missing child fails construction at once with the resource name in the message, rather
        // than failing later at a cast or a call.
        if (countryPickerView == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    viewSource.getResources().getResourceName(R.id.countryPicker)
                )
            )
        }
        val countryPicker: CountryCodePicker = countryPickerView as CountryCodePicker
        val phoneNumberEditTextView = findChildViewById(
            R.id.phoneNumberEditText,
            viewSource
        )
        if (phoneNumberEditTextView == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    viewSource.getResources().getResourceName(R.id.phoneNumberEditText)
                )
            )
        }
        val phoneNumberEditText: TextInputEditText = phoneNumberEditTextView as TextInputEditText
        val phoneNumberInputLayoutView = findChildViewById(
            R.id.phoneNumberInputLayout,
            viewSource
        )
        if (phoneNumberInputLayoutView == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    viewSource.getResources().getResourceName(R.id.phoneNumberInputLayout)
                )
            )
        }
        binding=ToolbarLayoutBinding(
            1,
            phoneNumberInputLayoutView as TextInputLayout,
            viewSource as LinearLayout,
            countryPicker,
            phoneNumberEditText
        )
        // An empty defaultCountryAddress means no configured country, so the starting country is
        // chosen from stored codes.
        if (vennConfig.info.defaultCountryAddress.isEmpty()) {
            // getByCode(it, true) is the case-sensitive lookup, so only exact-case codes pass.
            // That also guarantees the case-insensitive lookup on the next step never returns
            // null.
            val list = vennSharedPreferences.promoCodes.filter { CountryCode.getByCode(it, true)?.let { true } ?: false}

            // Each code is turned into its enum name in lowercase, e.g. "US" becomes "us", to
            // match the picker's name-code format.
            val sortedCountries = list
                .map { CountryCode.getByCode(it, false) }
                .sortedWith(CountryCodeComparator())
                .map { it.name }
                .map { it.lowercase(Locale.getDefault()) }


            if (sortedCountries.contains("us")) {
                (binding.headerGroup as CountryCodePicker).setCountryPreference("us")
                (binding.headerGroup as CountryCodePicker).setDefaultCountryUsingNameCode("us")
                (binding.headerGroup as CountryCodePicker).setCountryForNameCode("us")
            }

            // Preference order is us, then gb, then ae, then the first code in comparator order.
            // For example, ["FR", "GB"] gives "gb", and an empty list gives null, which falls back
            // to "us" below.
            val s = if (sortedCountries.firstOrNull { it == "us" } != null) sortedCountries.firstOrNull { it == "us" }
            else if (sortedCountries.firstOrNull { it == "gb" } != null) sortedCountries.firstOrNull { it == "gb" }
            else if (sortedCountries.firstOrNull { it == "ae" } != null) sortedCountries.firstOrNull { it == "ae" }
            else sortedCountries.firstOrNull()
            s?.let {
                (binding.headerGroup as CountryCodePicker).setCountryPreference(it)
                (binding.headerGroup as CountryCodePicker).setDefaultCountryUsingNameCode(it)
                (binding.headerGroup as CountryCodePicker).setCountryForNameCode(it)
            } ?: run {
                (binding.headerGroup as CountryCodePicker).setCountryPreference("us")
                (binding.headerGroup as CountryCodePicker).setDefaultCountryUsingNameCode("us")
                (binding.headerGroup as CountryCodePicker).setCountryForNameCode("us")
            }

            // The PhoneNumberWatcher is attached only in this branch, not when a default country
            // is configured.
            phoneNumberEditText.addTextChangedListener(PhoneNumberWatcher(this))
        } else {
            (binding.headerGroup as CountryCodePicker).setCountryPreference(vennConfig.info.defaultCountryAddress)
            (binding.headerGroup as CountryCodePicker).setDefaultCountryUsingNameCode(vennConfig.info.defaultCountryAddress)
            (binding.headerGroup as CountryCodePicker).setCountryForNameCode(vennConfig.info.defaultCountryAddress)
        }
        (binding.headerGroup as CountryCodePicker).registerCarrierNumberEditText(binding.titleView as TextInputEditText)
        // Runs last so that the parsed number's country overrides whichever starting country was
        // set above.
        vennSharedPreferences.region?.takeIf { it.isNotEmpty() }?.let { setupPhoneNumber(it) }
    }

    // Returns true for an empty field when a number is not required, and leaves any existing error
    // untouched in that case. Otherwise it sets or clears the error on binding.iconView to match
    // the picker's isValidFullNumber.
    fun validate(): Boolean {
        if (!vennConfig.info.isPhoneNumberRequired) {
            if ((binding.titleView as TextInputEditText).text.toString().isEmpty()) {
                return true
            }
        }

        return if (!(binding.headerGroup as CountryCodePicker).isValidFullNumber) {
            (binding.iconView as TextInputLayout).error = context.getString(R.string.the_phone_number_that_you_have_entered_is_invalid)
            false
        } else {
            (binding.iconView as TextInputLayout).error = null
            true
        }
    }

    // An empty field gives "" rather than the picker's full number, which would still carry the
    // selected country code.
    fun getPhoneNumber(): String {
        return if ((binding.titleView as TextInputEditText).text.toString().isEmpty()) "" else (binding.headerGroup as CountryCodePicker).fullNumberWithPlus
    }

    fun setupPhoneNumber(phoneNumberString: String) {
        Logger2.debug("Setting phone number $phoneNumberString")
        try {
            val phoneNumberUtil = PhoneNumberUtil.createInstance(context)
            // With a null default region, libphonenumber can only parse international numbers with
            // a leading "+". Other input throws NumberParseException, which is caught and logged
            // below.
            val number = phoneNumberUtil.parse(phoneNumberString, null)
            if (phoneNumberUtil.isValidNumber(number)) {
                // For example, "+44 20 7946 0018" has country code 44, which gives region "GB",
                // and the field gets "2079460018". The national number is a Long, so any leading
                // zeros are dropped.
                val countryCodeStr = phoneNumberUtil.getRegionCodeForCountryCode(number.countryCode)
                (binding.titleView as TextInputEditText).setText(number.nationalNumber.toString())
                (binding.headerGroup as CountryCodePicker).setCountryForNameCode(countryCodeStr)
            }
        } catch (e: Exception) {
            // Parse failures only log; numbers that parse but are not valid are skipped silently,
            // leaving both controls unchanged.
            Logger2.error(e)
        }
    }
}
