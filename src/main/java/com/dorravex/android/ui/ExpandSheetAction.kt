/*
 * When invoked, passes scope and an ExpandSheetCoroutine built on sheetState to jx.h_2.d.
 */
package com.dorravex.android.ui

import jx.e0_2
import q0.g3

class ExpandSheetAction(
    val sheetState: g3,
    val scope: e0_2
)
    : () -> Unit {

    override fun invoke() {
        jx.h_2.d(scope, null, 0, ExpandSheetCoroutine(sheetState), 3)
    }
}
