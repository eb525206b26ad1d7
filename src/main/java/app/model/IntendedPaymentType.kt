/*
 * Serializable enum of two payment choices, whose constants serialize under their names as
 * written.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.model.IntendedPaymentType")
enum class IntendedPaymentType {
    payWithCredit,
    payWithCheckout;

    companion object
}
