/*
 * Chooses HalfExpanded when sheetState.c().values includes it, otherwise Expanded, and passes
 * sheetState with that value to s5_2.b.
 */
package com.dorravex.android.ui

import jx.e0_2
import q0.g3
import q0.h3_2
import q0.s5_2

class ExpandSheetCoroutine(val sheetState: g3)
    : suspend (e0_2) -> Unit {

    override suspend fun invoke(coroutineScope: e0_2) {
        val newValue = if (!sheetState.c().values.contains(h3_2.HalfExpanded)) {
            h3_2.Expanded
        } else {
            h3_2.HalfExpanded
        }

        s5_2.b(sheetState, newValue)
    }
}
