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
import fk.a_2
import java.util.Locale
import javax.inject.Inject
import logging.Logger2
import app.signup.ToolbarLayoutBinding
import views.ViewFinder
import xs.d_2

/**
 * Wraps the country picker and number field of view_phone_number. The picker holds the country and
 * the field holds the local digits.
 */
class PhoneNumberView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        private val listener: (String) -> Unit = {}
) : HiltPhoneNumberView(context, attrs, 0, 0) {

    private lateinit var binding: ToolbarLayoutBinding

    @Inject
    lateinit var vennConfig: VennConfig
    @Inject
    lateinit var vennSharedPreferences: AppSettings

    // This block reads vennConfig and vennSharedPreferences, so both must be injected before it
    // runs. Reading an unset lateinit throws.
    init {
        // The view is inflated with attachToRoot false and then added by hand, so `view` is the
        // layout root itself and can be cast to LinearLayout below.
        val view = LayoutInflater.from(context).inflate(R.layout.view_phone_number, this, false)
        addView(view)
        val viewSource = view
        val countryPickerView = ViewFinder.findChildView(
            R.id.countryPicker,
            viewSource
        )
        // Each required child is checked before its cast. A layout without the ID then fails at
        // once, and the message names the missing resource.
        if (countryPickerView == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    viewSource.getResources().getResourceName(R.id.countryPicker)
                )
            )
        }
        val countryPicker: CountryCodePicker = countryPickerView as CountryCodePicker
        val phoneNumberEditTextView = ViewFinder.findChildView(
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
        val phoneNumberInputLayoutView = ViewFinder.findChildView(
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
        // With no configured default, the country is chosen from the filtered list after sorting
        // with CountryCodeComparator. "us" is preferred, then "gb", then "ae", then the first
        // entry. An empty list also falls back to "us". For example, ["fr", "gb"] gives "gb".
        if (vennConfig.info.defaultCountryAddress.isEmpty()) {
            val list = vennSharedPreferences.promoCodes.filter { a_2.p(it, true)?.let { true } ?: false}

            val sortedCountries = list
                .map { a_2.p(it, false) }
                .sortedWith(CountryCodeComparator())
                .map { it.name }
                .map { it.lowercase(Locale.getDefault()) }


            if (sortedCountries.contains("us")) {
                (binding.countryPicker as CountryCodePicker).setCountryPreference("us")
                (binding.countryPicker as CountryCodePicker).setDefaultCountryUsingNameCode("us")
                (binding.countryPicker as CountryCodePicker).setCountryForNameCode("us")
            }

            val s = if (sortedCountries.firstOrNull { it == "us" } != null) sortedCountries.firstOrNull { it == "us" }
            else if (sortedCountries.firstOrNull { it == "gb" } != null) sortedCountries.firstOrNull { it == "gb" }
            else if (sortedCountries.firstOrNull { it == "ae" } != null) sortedCountries.firstOrNull { it == "ae" }
            else sortedCountries.firstOrNull()
            s?.let {
                (binding.countryPicker as CountryCodePicker).setCountryPreference(it)
                (binding.countryPicker as CountryCodePicker).setDefaultCountryUsingNameCode(it)
                (binding.countryPicker as CountryCodePicker).setCountryForNameCode(it)
            } ?: run {
                (binding.countryPicker as CountryCodePicker).setCountryPreference("us")
                (binding.countryPicker as CountryCodePicker).setDefaultCountryUsingNameCode("us")
                (binding.countryPicker as CountryCodePicker).setCountryForNameCode("us")
            }

            // The text watcher is attached only on this branch. A configured default country
            // leaves the field without it.
            phoneNumberEditText.addTextChangedListener(PhoneNumberWatcher(this))
        } else {
            (binding.countryPicker as CountryCodePicker).setCountryPreference(vennConfig.info.defaultCountryAddress)
            (binding.countryPicker as CountryCodePicker).setDefaultCountryUsingNameCode(vennConfig.info.defaultCountryAddress)
            (binding.countryPicker as CountryCodePicker).setCountryForNameCode(vennConfig.info.defaultCountryAddress)
        }
        (binding.countryPicker as CountryCodePicker).setEditText_registeredCarrierNumber(binding.phoneNumberEditText as TextInputEditText)
        // An empty region is skipped, so setupPhoneNumber never parses an empty string.
        vennSharedPreferences.region.takeIf { it.isNotEmpty() }?.let { setupPhoneNumber(it) }
    }

    // An optional, empty number passes without touching the error text. Otherwise the picker's
    // check decides, and the layout's error is set or cleared to match.
    fun validate(): Boolean {
        if (!vennConfig.info.isPhoneNumberRequired) {
            if ((binding.phoneNumberEditText as TextInputEditText).text.toString().isEmpty()) {
                return true
            }
        }

        return if (!(binding.countryPicker as CountryCodePicker).d()) {
            (binding.phoneNumberInputLayout as TextInputLayout).error = context.getString(R.string.the_phone_number_that_you_have_entered_is_invalid)
            false
        } else {
            (binding.phoneNumberInputLayout as TextInputLayout).error = null
            true
        }
    }

    fun getPhoneNumber(): String {
        // An empty field yields an empty string whatever country is selected.
        return if ((binding.phoneNumberEditText as TextInputEditText).text.toString().isEmpty()) "" else (binding.countryPicker as CountryCodePicker).fullNumberWithPlus
    }

    fun setupPhoneNumber(phoneNumberString: String) {
        Logger2.debug("Setting phone number $phoneNumberString")
        // Any exception is logged and swallowed. This runs from init, so a bad stored number
        // cannot stop the view from being built.
        try {
            val phoneNumberUtil = d_2.b(context)
            val number = phoneNumberUtil.u(phoneNumberString, null)
            // The field and picker are filled only when this check on the parsed number passes.
            // Otherwise both are left as they were.
            if (phoneNumberUtil.n(number)) {
                val countryCodeStr = phoneNumberUtil.l(number.a_5)
                (binding.phoneNumberEditText as TextInputEditText).setText(number.b.toString())
                (binding.countryPicker as CountryCodePicker).setCountryForNameCode(countryCodeStr)
            }
        } catch (e: Exception) {
            Logger2.error(e)
        }
    }
}
