package app.model

import kotlinx.serialization.Serializable

/**
 * @property code is the discount code
 * @property isValid is the boolean that indicates if the code is valid
 */
@Serializable
data class DiscountCodeResponse(val code: String? = null, val isValid: Boolean = false)
