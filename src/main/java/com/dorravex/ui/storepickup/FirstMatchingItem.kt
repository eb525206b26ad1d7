package com.dorravex.ui.storepickup

import pickup.CheckoutState

/**
 * Returns the time slots of the selected pick location of a ready [CheckoutState];
 * throws if no pick location is selected.
 */
internal class FirstMatchingItem(
    private val source: CheckoutState,
) : () -> Any? {
    /**
     * Throws ClassCastException when the state is not Ready, and NoSuchElementException when no
     * location is selected.
     */
    override fun `invoke`(): Any? =
        (source as CheckoutState.Ready).pickLocations
            .first { it.isSelected }
            .timeSlots
}
