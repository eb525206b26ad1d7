package com.dorravex.ui.storepickup

/** Action that does nothing. */
internal object NoOpAction2 : () -> Unit {
    /**
     * One stateless instance can serve anywhere an empty callback is needed.
     */
    override fun invoke() = Unit
}
