/*
 * Holds serializable styling for one onboarding page: title, description, image and video, each
 * optional and null by default.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import theme.ImageTheme
import theme.LabelTheme

@Serializable
data class OnboardingPageTheme(
    val descriptionLabel: LabelTheme? = null,
    val image: ImageTheme? = null,
    val titleLabel: LabelTheme? = null,
    val video: VideoTheme? = null
)
