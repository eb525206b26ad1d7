/*
 * Holds an integer MutableStateFlow starting at 0; assigning an equal value emits nothing.
 */
package app.modular.product

import kotlinx.coroutines.flow.MutableStateFlow

class StateHolder {
    val state = MutableStateFlow(0)
}
