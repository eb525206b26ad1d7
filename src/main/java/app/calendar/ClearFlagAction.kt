/*
 * Callable that sets a Compose Boolean state to false only when it is true.
 */
package app.calendar

import androidx.compose.runtime.MutableState

internal class ClearFlagAction(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { if (flag.value) flag.value = false }
}
