package app.venn.core

/** Represents the state of the basket/cart. */
sealed class BasketState {
    object BasketEmpty : BasketState()
    /**
     * Any Int is accepted; this type does no range check.
     */
    data class BasketQuantity(val quantity: Int) : BasketState()
}
