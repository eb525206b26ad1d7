/*
 * Assigns the captured text to state.value each time it is invoked.
 */
package com.dorravex.android.ui

import u0.n1_2

class SetTextAction(val state: n1_2<String>, val text: String) : () -> Unit {
    override fun invoke() {
        state.value = text
    }
}
