/*
 * Sealed serializable base that lets subtypes such as VImageWithPadding deserialize
 * polymorphically.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
sealed class VLayoutItemAttributes
