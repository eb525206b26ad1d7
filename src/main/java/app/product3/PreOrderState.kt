package app.product3

sealed class PreOrderState {
    /** The variation can be pre-ordered; date is the formatted release date. */
    data class Supported(val date: String) : PreOrderState()

    object Unsupported : PreOrderState()
}
