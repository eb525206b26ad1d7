/*
 * Carries the serializable styling for a subscription selector: optional label styles for titles,
 * prices, badges, dropdowns, disclaimers and divider text, backgrounds for selected and unselected
 * options, outer padding, spacing, a checkout button theme and a divider tint.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import theme.LabelTheme
import theme.Padding

/**
 * Every property has a default, so kotlinx.serialization can decode input that omits any key.
 * Missing label styles become null, each option background becomes a new SubscriptionBackground(),
 * padding becomes Padding.ZERO, spacing becomes 0, and the tint becomes a fixed hex string.
 */
@Serializable
data class SubscriptionSelectorTheme(
    val title: LabelTheme? = null,
    val subtitle: LabelTheme? = null,
    val regularPrice: LabelTheme? = null,
    val discountedPrice: LabelTheme? = null,
    val compareAtPrice: LabelTheme? = null,
    val discountBadge: LabelTheme? = null,
    val selectedOption: SubscriptionBackground = SubscriptionBackground(),
    val unselectedOption: SubscriptionBackground = SubscriptionBackground(),
    val labels: LabelTheme? = null,
    val externalPadding: Padding = Padding.ZERO,
    val spacing: Int = 0,
    val dropdown: LabelTheme? = null,
    val quantityDropdown: LabelTheme? = null,
    val subscriptionsQuantityDropdown: LabelTheme? = null,
    val subscriptionDropdown: LabelTheme? = null,
    val checkoutButton: CheckoutButtonTheme? = null,
    val disclaimerSubscribe: LabelTheme? = null,
    val disclaimerOneTime: LabelTheme? = null,
    val dividerText: LabelTheme? = null,
    val dividerTint: String = "#E9E9E9",
)
