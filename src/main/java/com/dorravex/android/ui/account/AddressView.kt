/*
 * Provides an address entry form that inflates its layout, limits the country picker to configured
 * country codes, and shows, hides, checks and reads fields according to per-country address rules.
 * Choosing a country, whether from the picker, a stored address or the single allowed country,
 * goes through setupForCountry, which records the code and switches between the county and emirate
 * fields. clearHiddenFields, validate and getAddress then look up the rule for that recorded code
 * and fall back to the rule whose code is "default". Rule field ids are turned into input layouts
 * by getInputLayout.
 */
package com.dorravex.android.ui.account

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import app.account.AddressViewBase
import app.account.CommonDialogs
import com.neovisionaries.i18n.CountryCode
import app.ui.util.setVisible
import logging.Logger
import app.model.Address
import app.signup.AddressViewBinding
import app.venn.core.AppSettings
import app.venn.core.VennConfig
import app.views.value
import co.tapcart.app.shop.R
import com.google.android.material.textfield.TextInputLayout
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class AddressView(
    context: Context,
    attributeSet: AttributeSet?
) : AddressViewBase(
    context,
    attributeSet,
    0,
    0
) {

    lateinit var vennConfig: VennConfig
    lateinit var vennSharedPreferences: AppSettings

    lateinit var binding: AddressViewBinding
    /**
     * Country code used while no country has been chosen.
     */
    private var fallbackCountryCode: String = ""
    /**
     * Holds the chosen country code; it is only ever set to non-empty values.
     */
    private var countryCodeOverride: String? = null

    // Falls back to the single allowed country when no country has been chosen yet
    private var countryCode: String
        get() = countryCodeOverride ?: fallbackCountryCode
        set(value) {
            // Empty values are ignored, so once a code is stored it cannot be cleared: setting ""
            // after "GB" leaves "GB".
            if (value.isNotEmpty()) {
                countryCodeOverride = value
            }
        }

    init {
        binding = AddressViewBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.view_address, this, false)
                .apply { addView(this) }
        )

        // A "*" entry turns off the country restriction applied below.
        val allCountriesEnabled = vennSharedPreferences.promoCodes.contains("*")
        // Entries that fail a case-sensitive lookup are dropped, "*" included. The rest are sorted
        // by enum constant name, and that name is what gets kept: ["US", "GB", "*"] becomes ["GB",
        // "US"].
        val allowedCountries =
            vennSharedPreferences.promoCodes.filter { CountryCode.getByCode(it, true) != null }
                .map { CountryCode.getByCode(it, false) }
                .sortedBy { it.name }
                .map { it.name }

        // Joined into the comma-separated form the picker takes, for example "GB,US".
        val customMasterCountries = allowedCountries.joinToString(",")

        // The picker is restricted only when at least one code survived the filter and no wildcard
        // is present.
        if (customMasterCountries.isNotEmpty() && !allCountriesEnabled) {
            binding.countryPicker.setCustomMasterCountries(customMasterCountries)
        }

        // The configured default country is passed as the picker preference only when the flag is
        // on and more than 8 countries are allowed.
        if (vennConfig.info.defaultCountryAddress.isNotEmpty() && vennConfig.info.useShippingDestinationsInCountryList && allowedCountries.size > 8) {
            binding.countryPicker.setCountryPreference(vennConfig.info.defaultCountryAddress)
        }

        // Keeps the read-only country text in step with the picker and reapplies the field layout
        // for the new code.
        binding.countryPicker.setOnCountryChangeListener {
            binding.countryEditText.setText(binding.countryPicker.selectedCountryName)
            setupForCountry(binding.countryPicker.selectedCountryNameCode)
        }

        attributeSet?.let {
            // The typed array is recycled in finally, so it is released even if reading the
            // attribute throws; fields are editable unless the attribute says otherwise.
            with(context.theme.obtainStyledAttributes(attributeSet, R.styleable.AddressView, 0, 0)) {
                try {
                    setIsEditable(getBoolean(R.styleable.AddressView_addressEditable, true))
                } finally {
                    recycle()
                }
            }
        }

        // With exactly one allowed country it is preselected. setupForCountry stores it as the
        // override, so it remains the current country after the fallback is reset below.
        if (allowedCountries.size == 1) {
            val singleCountry = allowedCountries.first()
            val singleCountryCode = allowedCountries.first()
            fallbackCountryCode = singleCountry
            binding.countryPicker.setDefaultCountryUsingNameCode(singleCountryCode)
            binding.countryEditText.setText(binding.countryPicker.defaultCountryName)
            setupForCountry(singleCountryCode)
        }

        fallbackCountryCode = ""
    }


    /**
     * Field identifiers for showFieldError, serialized under the lowercase names.
     */
    @Serializable
    enum class AddressViewField {
        @SerialName("addressLine1")
        ADDRESS_LINE_1,

        @SerialName("addressLine2")
        ADDRESS_LINE_2,

        @SerialName("city")
        CITY,

        @SerialName("county")
        COUNTY,

        @SerialName("postcode")
        POSTCODE,

        @SerialName("country")
        COUNTRY,

        @SerialName("emirate")
        EMIRATE
    }

    /**
     * Finds the first rule matching the current country, or else the first "default" rule, and
     * blanks the text of each field that rule hides. Ids that getInputLayout does not know are
     * skipped.
     */
    fun clearHiddenFields() {
        val rules = vennConfig.info.addressRules.filter { it.countryCode == countryCode }
        var rule = rules.firstOrNull()
        if (rule == null) {
            rule = vennConfig.info.addressRules.filter { it.countryCode == "default" }
                .firstOrNull()
        }
        rule?.hiddenFields?.forEach { field ->
            getInputLayout(field)?.editText?.setText("")
        }
    }

    /**
     * Translates rule field ids into layouts; "province" resolves to the emirate field for "AE"
     * and to the county field for every other code.
     */
    fun getInputLayout(field: String): TextInputLayout? {
        return when (field) {
            "addressLine1" -> binding.addressLine1InputLayout
            "addressLine2" -> binding.addressLine2InputLayout
            "city" -> binding.cityInputLayout
            "province" -> if (countryCode == "AE") binding.emirateInputLayout else binding.countyInputLayout
            "postcode" -> binding.postcodeInputLayout
            "country" -> binding.countryInputLayout
            else -> null
        }
    }

    /**
     * Every field gets the same invalid-field message; nothing clears it except validate.
     */
    fun showFieldError(field: AddressViewField) {
        when (field) {
            AddressViewField.ADDRESS_LINE_1 -> binding.addressLine1InputLayout.error =
                context.getString(R.string.invalid_field)
            AddressViewField.ADDRESS_LINE_2 -> binding.addressLine2InputLayout.error =
                context.getString(R.string.invalid_field)
            AddressViewField.CITY -> binding.cityInputLayout.error =
                context.getString(R.string.invalid_field)
            AddressViewField.COUNTY -> binding.countyInputLayout.error =
                context.getString(R.string.invalid_field)
            AddressViewField.POSTCODE -> binding.postcodeInputLayout.error =
                context.getString(R.string.invalid_field)
            AddressViewField.COUNTRY -> binding.countryInputLayout.error =
                context.getString(R.string.invalid_field)
            AddressViewField.EMIRATE -> binding.emirateInputLayout.error =
                context.getString(R.string.invalid_field)
        }
    }

    fun validate(): Boolean {
        // Hidden fields are blanked first so values left over from another country are not checked
        // or submitted.
        clearHiddenFields()
        binding.addressLine1InputLayout.error = null
        binding.addressLine2InputLayout.error = null
        binding.cityInputLayout.error = null
        binding.countyInputLayout.error = null
        binding.postcodeInputLayout.error = null
        binding.countryInputLayout.error = null
        binding.emirateInputLayout.error = null

        // All required fields are checked before returning, so every empty one gets its error
        // rather than just the first.
        var isValid = true

        val rules = vennConfig.info.addressRules.filter { it.countryCode == countryCode }
        var rule = rules.firstOrNull()
        if (rule == null) {
            rule = vennConfig.info.addressRules.filter { it.countryCode == "default" }
                .firstOrNull()
        }

        // Without a matching or default rule only addressLine1 and country are required. An empty
        // city fails only if the rule lists "city"; unknown ids yield a null layout and are
        // skipped.
        val requiredFields = rule?.requiredFields ?: listOf("addressLine1", "country")
        requiredFields.forEach { field ->
            val inputLayout = getInputLayout(field)
            // Only an empty string fails, so text made of spaces counts as filled.
            if (inputLayout?.editText?.text?.toString()?.isEmpty() == true) {
                inputLayout.error = context.getString(R.string.required_field)
                isValid = false
            }
        }
        return isValid
    }

    fun getAddress(): Address {
        // Hidden fields are cleared first so they come back empty in the result.
        clearHiddenFields()

        return Address(
            binding.addressLine1EditText.value,
            binding.addressLine2EditText.value,
            binding.cityEditText.value,
            (if (countryCode == "AE") {
                // For "AE" the province comes from the emirate field, otherwise from the county
                // field.
                binding.emirateEditText.value
            } else {
                binding.countyEditText.value
            }),
            binding.postcodeEditText.value.replace(" ", ""),
            countryCode,
            "",
            transientCountryName = binding.countryEditText.text.toString()
        )
    }

    fun setIsEditable(isEditable: Boolean) {
        binding.addressLine1EditText.isEnabled = isEditable
        binding.addressLine2EditText.isEnabled = isEditable
        binding.cityEditText.isEnabled = isEditable
        binding.countyEditText.isEnabled = isEditable
        binding.postcodeEditText.isEnabled = isEditable
        binding.countryEditText.isEnabled = isEditable
        binding.emirateEditText.isEnabled = isEditable

        // The country and emirate fields accept no typing even when enabled; they change only
        // through the picker dialog and the emirate dialog.
        binding.countryEditText.keyListener = null
        binding.emirateEditText.keyListener = null

        if (isEditable) {
            binding.countryEditText.setOnClickListener { binding.countryPicker.launchCountrySelectionDialog() }
            binding.emirateEditText.setOnClickListener {
                // Opens the emirate chooser fixed to "AE" and writes the chosen province back into
                // the field.
                CommonDialogs().showStateAlert(
                    context,
                    context.getString(R.string.emirate),
                    countryCodeAndErrorLabel = Pair("AE", context.getString(R.string.invalid_emirate)),
                    fallbackCountry = "AE",
                    hideLabel = false
                ) { address ->
                    if (address != null) {
                        binding.emirateEditText.setText(address.province)
                    }
                }
            }
        } else {
            // Click listeners are removed so read-only fields cannot open the dialogs.
            binding.countryEditText.setOnClickListener(null)
            binding.emirateEditText.setOnClickListener(null)
        }
    }

    fun setupAddress(address: Address) {
        Logger.e("Setting address ${address}")
        binding.addressLine1EditText.setText(address.addressLine1)
        binding.addressLine2EditText.setText(address.addressLine2)
        binding.cityEditText.setText(address.city)
        binding.postcodeEditText.setText(address.zip)

        // The country comes from the address, else from the configured default; with neither, the
        // current country stays as it is.
        val addressCountryCode = address.countryCode
        if (!addressCountryCode.isNullOrEmpty()) {
            binding.countryPicker.setDefaultCountryUsingNameCode(addressCountryCode)
            binding.countryEditText.setText(binding.countryPicker.defaultCountryName)
            setupForCountry(addressCountryCode)
        } else
            if (vennConfig.info.defaultCountryAddress.isNotEmpty()) {
                binding.countryPicker.setDefaultCountryUsingNameCode(vennConfig.info.defaultCountryAddress)
                binding.countryEditText.setText(binding.countryPicker.defaultCountryName)
                setupForCountry(vennConfig.info.defaultCountryAddress)
            }

        // The province is written after the country is set up, because the target field depends on
        // the code just stored.
        if (countryCode == "AE") {
            binding.emirateEditText.setText(address.province)
        } else {
            binding.countyEditText.setText(address.province)
        }
    }

    fun setupForCountry(countryCode: String) {
        // An empty code is ignored once a country is known, so the current layout stays in place.
        if (this.countryCode.isNotEmpty() && countryCode.isEmpty()) {
            return
        }
        this.countryCode = countryCode

        // The hint reads "county" for GB and "state" for every other code.
        binding.countyInputLayout.hint = (when (countryCode) {
            "GB" -> resources.getString(R.string.county)
            "US" -> resources.getString(R.string.state)
            else -> resources.getString(R.string.state)
        })

        // Every field is made visible first, so fields hidden for a previous country reappear
        // before the new rule applies.
        binding.addressLine1InputLayout.isVisible = true
        binding.addressLine2InputLayout.isVisible = true
        binding.cityInputLayout.isVisible = true
        binding.emirateInputLayout.setVisible(this.countryCode == "AE")
        binding.countyInputLayout.setVisible(this.countryCode != "AE")
        binding.postcodeInputLayout.isVisible = true
        binding.countryInputLayout.isVisible = true

        // Country hidden fields
        val rules = vennConfig.info.addressRules.filter { it.countryCode == countryCode }
        // Only a rule that matches this exact country hides fields here. The "default" rule is not
        // consulted, unlike in clearHiddenFields and validate.
        rules.firstOrNull()?.hiddenFields?.forEach { field ->
            getInputLayout(field)?.isVisible = false
        }

    }
}
