/*
 * Defines the product condition kinds, each bound to its name in serialized data.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ProductConditionType {
    @SerialName("tag")
    TAG,

    @SerialName("customerTag")
    CustomerTag,

    @SerialName("displayIfContainsMetafieldKey")
    displayIfContainsMetafieldKey,

    /**
     * Serialized as "Unknown"; ProductConditionConfig uses it as its default type.
     */
    @SerialName("Unknown")
    Unknown
}
