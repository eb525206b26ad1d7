/*
 * A click callback that, when invoked, stores its fixed Choice into the shared selected-choice
 * state. This overwrites any earlier selection.
 */
package com.dorravex.android.ui

import androidx.compose.runtime.MutableState
import com.dorravex.model.config.Choice

class ChoiceSelectAction(
    private val selectedChoice: MutableState<Choice?>,
    private val choice: Choice,
) : () -> Unit {
    override fun invoke() {
        selectedChoice.value = choice
    }
}
