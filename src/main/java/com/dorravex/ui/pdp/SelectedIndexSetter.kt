/*
 * A no-argument callback that writes its fixed index into the shared selected-index state.
 */
package com.dorravex.ui.pdp

import androidx.compose.runtime.MutableState

class SelectedIndexSetter(private val index: Int, private val selectedIndex: MutableState<Int>) : Function0<Unit> {
    override fun invoke() {
        selectedIndex.value = index
    }
}
