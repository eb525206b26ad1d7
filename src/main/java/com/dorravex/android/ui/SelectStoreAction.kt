/*
 * When invoked, writes the captured Store's id into storeIdState, replacing any earlier value.
 */
package com.dorravex.android.ui

import com.dorravex.model.config.Store
import u0.n1_2

class SelectStoreAction(
    val store: Store,
    val storeIdState: n1_2<String>,
)
    : () -> Unit {

    override fun invoke() {
        storeIdState.value = store.id
    }
}
