/*
 * Holds optional subscription-selector settings read through kotlinx.serialization; each property
 * has a default, so keys missing from the input become null or false.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the type name written when serializing, so renaming the class leaves the
 * serialized form unchanged.
 */
@Serializable
@SerialName("VSubscriptionSelector")
data class VSubscriptionSelector(
    val backgroundColor: ColorConfig? = null,
    val disclaimerText: String? = null,
    val oneTimeProductOverride: String? = null,
    val oneTimePruchaseOptions: OneTimePruchaseOptions? = null,
    val subscriptionOptions: SubscriptionOptions? = null,
    val useSellingPlans: Boolean = false
) : VLayoutItemAttributes() {
    /**
     * Prints all six properties in declaration order.
     */
    override fun toString(): String
    = "VSubscriptionSelector(backgroundColor=$backgroundColor, disclaimerText=$disclaimerText, oneTimeProductOverride=$oneTimeProductOverride, oneTimePruchaseOptions=$oneTimePruchaseOptions, subscriptionOptions=$subscriptionOptions, useSellingPlans=$useSellingPlans)"
}
