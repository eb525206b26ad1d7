/*
 * Serializable onboarding styling: optional next and skip button label themes plus a list of page
 * themes, empty by default.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import theme.LabelTheme

@Serializable
data class OnboardingTheme(
    val nextButton: LabelTheme? = null,
    val onboardingPages: List<OnboardingPageTheme> = emptyList(),
    val skipButton: LabelTheme? = null
)
