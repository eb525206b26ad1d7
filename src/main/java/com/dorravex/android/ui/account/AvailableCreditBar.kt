/*
 * Shows a customer's remaining credit as text and as a bar whose width is the available share of
 * the layout's measured width. Right after inflation it posts a call that reads the customer from
 * the injected settings' paymentMethod and fills the bar, and with no customer or no credit object
 * the view stays as inflated. The bar is a GradientDrawable that uses the configured CTA gradient
 * from left to right, or a single theme color when none is configured.
 */
package com.dorravex.android.ui.account

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import app.account.HiltCreditBarView
import app.model.Customer
import app.model.CustomerCredit
import app.ui.extensions.setWidth
import databinding.ViewAvailableCreditBarBinding
import app.ui.util.parseColor
import app.ui.util.toPx
import app.venn.core.AppSettings
import app.venn.core.PriceFormatter
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R
import javax.inject.Inject

class AvailableCreditBar(
    context: Context,
    attrs: AttributeSet?
) : HiltCreditBarView(context, attrs, 0, 0) {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var localFormat: PriceFormatter

    @Inject
    lateinit var vennSharedPreferences: AppSettings

  private lateinit var binding: ViewAvailableCreditBarBinding

    init {
        binding = ViewAvailableCreditBarBinding.inflate(LayoutInflater.from(context), this, true)
        // Posted so the bar layout is measured before its width is used
        binding.root.post { setCustomer(vennSharedPreferences.paymentMethod) }
    }

    private fun setCustomer(customer: Customer?) {
        val customerCredit: CustomerCredit? = customer?.credit

        if (customerCredit != null) {
            // For example, a limit of 500 with 200 used gives 300 available, shown as the
            // formatted 300 out of the formatted 500.
            val dollarsAvailable = customerCredit.creditLimit - customerCredit.creditUsed
            val dollarsAvailableString = localFormat.formatPrice(dollarsAvailable)
            val totalCreditLimitString = localFormat.formatPrice(customerCredit.creditLimit)
            binding.creditUsedTextView.text =  context.getString(R.string.available_credit_formatter, dollarsAvailableString, totalCreditLimitString)

            val gradientDrawable = GradientDrawable()
            // The ratio is computed as a Float, so 300 of 500 gives 0.6 and a layout measured at
            // 400 px yields a 240 px bar.
            val percentAvailableCredit = dollarsAvailable.toFloat() / customerCredit.creditLimit.toFloat()
            val creditWidth = binding.creditBarLayout.measuredWidth * percentAvailableCredit

            vennConfig.theme2.ctaGradient.let {
                if (it.isNullOrEmpty()) {
                    gradientDrawable.setColor(context.getColor(R.color.widgetTintColor))
                } else {
                    gradientDrawable.orientation =
                        GradientDrawable.Orientation.LEFT_RIGHT
                    gradientDrawable.colors = it.map { colorConfig -> colorConfig.color.parseColor()
                    }.toIntArray()
                }
            }

            gradientDrawable.cornerRadius = 4.toPx().toFloat()

            binding.creditBarImageView.setImageDrawable(gradientDrawable)
            // toInt drops any fractional pixel before the width is applied.
            setWidth(creditWidth.toInt(), binding.creditBarImageView)
        }
    }
}
