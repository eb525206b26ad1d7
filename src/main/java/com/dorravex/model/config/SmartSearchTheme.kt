/*
 * Holds one page state for searching and one for not searching; both lack defaults, so decoding
 * fails if either is missing.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class SmartSearchTheme(
    val searching: SmartSearchPageState,
    val notSearching: SmartSearchPageState,
)
