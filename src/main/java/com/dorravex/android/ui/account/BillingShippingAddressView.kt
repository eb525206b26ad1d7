/*
 * Combines a billing address form with a shipping address form that a switch toggles: while the
 * switch is checked, the shipping form is hidden and the billing address stands in for both.
 * setAddresses prefills the forms and sets the switch from whether the two addresses match.
 * isValid, getShippingAddress and setAddressListener each consult the switch to pick which form to
 * validate, read or mark with an error.
 */
package com.dorravex.android.ui.account

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import app.account.HiltBillingAddressView
import app.calendar.FontProvider
import app.model.Address
import app.ui.util.parseColor
import app.ui.util.setVisible
import databinding.ViewBillingShippingAddressBinding
import androidx.core.graphics.drawable.DrawableCompat
import app.venn.core.AppSettings
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.model.config.ColorConfig
import javax.inject.Inject

class BillingShippingAddressView(
    context: Context,
    attrs: AttributeSet?
) : HiltBillingAddressView(context, attrs, 0, 0) {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var vennSharedPreferences: AppSettings

    @Inject
    lateinit var typefaces: FontProvider

    lateinit var binding: ViewBillingShippingAddressBinding

    init {
        binding = ViewBillingShippingAddressBinding.inflate(LayoutInflater.from(context), this, true).apply {
            // Starts checked with the shipping form hidden, matching the listener below, which
            // shows the shipping form only while the switch is off.
            this.shippingAddressIsTheSameSwitch.isChecked = true
            this.shippingAddressView.setVisible(false)
            this.shippingAddressIsTheSameSwitch.setOnCheckedChangeListener { _, isChecked ->

                this.shippingAddressView.setVisible(!isChecked)
            }
        }
    }

    fun setAddresses(billingAddress: Address?, shippingAddress: Address?) {

        val sameAddress = when {
            // Matching non-null ids count as the same address; otherwise both must be non-null and
            // equal by ==, so two nulls or a single null give false and show the shipping form.
            billingAddress?.id != null && shippingAddress?.id != null && billingAddress.id == shippingAddress.id -> true
            billingAddress != null && shippingAddress != null && billingAddress == shippingAddress -> true
            else -> false
        }
        binding.shippingAddressIsTheSameSwitch.isChecked = sameAddress
        binding.shippingAddressView.setVisible(!sameAddress)

        // A null address leaves that form's current contents untouched.
        billingAddress?.let {
            binding.billingAddressView.setupAddress(billingAddress)
        }

        shippingAddress?.let {
            binding.shippingAddressView.setupAddress(shippingAddress)
        }
    }

    fun setAddressListener(field: AddressView.AddressViewField) {
        // When the switch is checked, the error goes to the billing form, because the shipping
        // form is hidden then.
        if (binding.shippingAddressIsTheSameSwitch.isChecked) {
            binding.billingAddressView.showFieldError(field)
        } else {
            binding.shippingAddressView.showFieldError(field)
        }
    }

    fun isValid(): Boolean {
        // Billing is validated before the switch check, and shipping's validate is the left
        // operand of &&, so with the switch off both forms always run validation.
        return binding.billingAddressView.validate().let { billingValid ->
            if (!binding.shippingAddressIsTheSameSwitch.isChecked) {
                binding.shippingAddressView.validate() && billingValid
            } else {
                billingValid
            }
        }
    }

    fun getBillingAddress() = binding.billingAddressView.getAddress()

    fun getShippingAddress() =
        if (binding.shippingAddressIsTheSameSwitch.isChecked) {
            binding.billingAddressView.getAddress()
        } else {
            binding.shippingAddressView.getAddress()
        }

    fun setSwitchColor(config: ColorConfig?) {
        config?.let {
            // The checked state takes the config color and any other enabled state takes light
            // grey, while a null config leaves the thumb tint unchanged.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_enabled)
            )

            val colors = intArrayOf(
                parseColor(config.color),
                context.getColor(R.color.superLightGrey)
            )

            val colorStateList = ColorStateList(states, colors)

            DrawableCompat.setTintList(binding.shippingAddressIsTheSameSwitch.thumbDrawable, colorStateList)
        }
    }
}
