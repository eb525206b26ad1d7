/*
 * Tracks the chosen product variation, either by an explicit variation id or by the selected
 * values of the product's first two options. Each of these is held in a BehaviorRelay seeded with
 * an empty string. Option names are matched against productContext.product at call time, so the
 * product must be set before options are read or written. Lookups prefer an id match and otherwise
 * fall back to option values.
 */
package com.dorravex.android.ui.product

import com.jakewharton.rxrelay2.BehaviorRelay
import com.dorravex.android.di.ActivitySingleton
import com.dorravex.android.model.OptionConfig
import com.dorravex.android.model.Product
import com.dorravex.android.model.config.OptionValueConfig
import com.dorravex.android.model.config.ProductVariationConfig

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

import java.util.Optional

import javax.inject.Inject

import timber.log.Timber

@ActivitySingleton
class ProductVariationContext @Inject constructor(
    val productContext: ProductContext
) {

    /**
     * Callers can push an id straight into this relay. An empty string means no explicit
     * variation, which isVariationSelected reports as false.
     */
    val selectedVariationId = BehaviorRelay.createDefault("")
    private val selectedOption1Value = BehaviorRelay.createDefault("")
    private val selectedOption2Value = BehaviorRelay.createDefault("")

    fun setSelectedOptionValue(optionName: String, value: String) {
        getSelectedOptionByName(optionName).accept(value)
    }

    fun getSelectedOptionValue(optionName: String): String {
        return getSelectedOptionByName(optionName).value ?: ""
    }

    fun observeSelectedOptionValue(optionName: String): Observable<String> {
        return getSelectedOptionByName(optionName)
    }

    /**
     * Maps one of the first two option names to the other. For example, with a single option Size,
     * asking for Size returns null because there is no second name.
     */
    fun getOtherOptionName(optionName: String): String? {
        productContext.product?.let {
            val option1Name = it.options.getOrNull(0)?.name
            val option2Name = it.options.getOrNull(1)?.name

            when (optionName) {
                option1Name -> return option2Name
                option2Name -> return option1Name
            }
        }

        Timber.e("Could not find behvaviour relay for option $optionName")
        return null
    }

    /**
     * The first option is checked before the second, so if both share a name the first relay wins.
     * An unmatched name gets a new relay that no one else holds, so values written to it are not
     * kept.
     */
    private fun getSelectedOptionByName(optionName: String): BehaviorRelay<String> {
        productContext.product?.let {
            val option1Name = it.options.getOrNull(0)?.name
            val option2Name = it.options.getOrNull(1)?.name

            when (optionName) {
                option1Name -> return selectedOption1Value
                option2Name -> return selectedOption2Value
            }
        }

        Timber.e("Could not find behvaviour relay for option $optionName")
        return BehaviorRelay.createDefault("")
    }

    fun getSelectedVariation(): Optional<ProductVariationConfig> {
        return getVariation(selectedVariationId.value, selectedOption1Value.value, selectedOption2Value.value)
    }

    fun isVariationSelected(): Boolean {
        return !selectedVariationId.value.isNullOrEmpty()
    }

    /**
     * combineLatest needs a value from all three relays, and their empty defaults supply one at
     * once. Subscribers therefore get a result immediately and again on every change.
     */
    fun getSelectedVariationObservable(): Observable<Optional<ProductVariationConfig>> {
        return Observables.combineLatest(selectedVariationId, selectedOption1Value, selectedOption2Value)
            .map{
                getVariation(it.first, it.second, it.third)
            }
    }

    /**
     * An id that matches no variation, empty included, falls through to matching by option values.
     */
    private fun getVariation(variationId: String?, option1Value: String?, option2Value: String?): Optional<ProductVariationConfig> {
        val variation = productContext.product?.variations?.firstOrNull { it.variationId == variationId }
        if (variation != null) {
            return Optional.ofNullable(variation)
        } else {
            return getVariationFromOptionValues(option1Value, option2Value)
        }
    }

    private fun getVariationFromOptionValues(option1Value: String?, option2Value: String?): Optional<ProductVariationConfig> {
        val product = productContext.product
        if (product == null) {
            Timber.e("Cannot compute variation without product context")
            return Optional.empty()
        }

        // This chooses how many option values must match. Options Size [S, M] and Color [Red,
        // Blue] need both values to match. Size [S, M, L] with Color [Red], or with no second
        // option, matches option1 only. When no option has more than one value, a lone variation
        // is taken directly.
        val variation = if (product.options.getOrNull(1)?.values?.size ?: 0 > 1) {
            product.variations.firstOrNull { it.option1?.value == option1Value && it.option2?.value == option2Value }
        } else if (product.options.getOrNull(0)?.values?.size ?: 0 > 1) {
            product.variations.firstOrNull { it.option1?.value == option1Value }
        } else if (product.variations.size == 1) {
            product.variations.getOrNull(0)
        } else {
            // This still returns the first variation, or empty if the product has none.
            Timber.e("Multiple options were not found but multiple variations WERE found. Options: ${product.options} Variations: ${product.variations}")
            product.variations.getOrNull(0)
        }

        return if (variation == null) {
            Optional.empty<ProductVariationConfig>()
        } else {
            Optional.of(variation)
        }
    }
}
