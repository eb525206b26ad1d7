/*
 * Shared zero-argument callback object whose invoke does nothing.
 */
package com.dorravex.ui.storepickup

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
