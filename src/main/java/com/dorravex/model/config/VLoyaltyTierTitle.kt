/*
 * Layout item holding optional styling for a loyalty tier title: background, padding and three
 * label themes.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import theme.LabelTheme
import theme.Padding

/**
 * Every field defaults to null, so any may be omitted.
 */
@Serializable
@SerialName("VLoyaltyTierTitle")
data class VLoyaltyTierTitle(
    val backgroundColor: ColorConfig? = null,
    val paddingStyle: Padding? = null,
    val tierLabel: LabelTheme? = null,
    val tierValueLabel: LabelTheme? = null,
    val welcomeLabel: LabelTheme? = null
) : VLayoutItemAttributes()
