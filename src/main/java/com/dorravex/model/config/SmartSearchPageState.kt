/*
 * Serializable pairing of a button carousel and a product carousel, plus an ordering flag that
 * decodes as false when the input omits it.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class SmartSearchPageState(
    val buttonCarousel: VButtonCarousel,
    val productCarousel: VProductCarousel,
    val productCarouselFirst: Boolean = false,
)
