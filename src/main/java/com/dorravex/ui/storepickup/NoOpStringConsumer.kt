/*
 * Shared one-String callback object that ignores its argument entirely.
 */
package com.dorravex.ui.storepickup

object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
