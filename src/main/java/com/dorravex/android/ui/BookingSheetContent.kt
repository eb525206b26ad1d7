/*
 * Renders BookingForm with a remembered BringIntoViewRequester that is shared with a layout
 * listener on the current View. The DisposableEffect is keyed on LocalView, so a different hosting
 * View disposes the old listener and registers a new one. ViewLayoutListenerEffect is applied to
 * the effect scope, and what it returns becomes the effect's disposal result, as DisposableEffect
 * requires. All form states are handed to BookingForm unchanged.
 */
package com.dorravex.android.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalView
import com.dorravex.model.config.BookingTheme
import com.dorravex.model.config.Choice
import kotlinx.coroutines.CoroutineScope
import app.calendar.AppointmentsState
import app.calendar.CalendarState

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
class BookingSheetContent(
    val index: Int,
    val sheetState: ModalBottomSheetState,
    val choice: MutableState<Choice?>,
    val date: MutableState<String?>,
    val name: MutableState<String?>,
    val email: MutableState<String?>,
    val stateHolder: State<CalendarState>,
    val activity: BookingActivity,
    val uiState: AppointmentsState.Ready?,
    val theme: BookingTheme?,
    val scope: CoroutineScope
) {

    @Composable
    operator fun invoke() {
        // Because remember keeps one requester across recompositions, the listener and the form
        // act on the same object rather than on a fresh one each time.
        val viewRequester = remember { BringIntoViewRequester() }

        // remembered coroutine scope bound to the composition
        val compositionScope = rememberCoroutineScope()

        val view = LocalView.current
        // The listener gets the remembered compositionScope, while BookingForm below
        // gets the outer scope parameter.
        DisposableEffect(view) { ViewLayoutListenerEffect(view, compositionScope, viewRequester)(this) }

        // Argument order must match BookingForm; date, name and email share type
        // MutableState<String?>, so a swap still compiles.
        BookingForm(
            theme,
            choice,
            index,
            uiState,
            viewRequester,
            activity,
            date,
            stateHolder,
            scope,
            sheetState,
            name,
            email
        )
    }
}
