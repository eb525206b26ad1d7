/*
 * Writes the fixed value into state.value on every call, same as SetTextAction.
 */
package com.dorravex.android.ui

import u0.n1_2

class SetValueAction(val state: n1_2<String>, val value: String) : () -> Unit {
    override fun invoke() {
        state.value = value
    }
}
