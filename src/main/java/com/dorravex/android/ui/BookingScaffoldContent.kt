/*
 * Lays out the booking screen as a modal bottom sheet over a body, where the sheet shows
 * BookingBottomSheetContent and the body shows a BookingSheetContent built from the same form
 * states, activity, theme and scope. The invoke function receives the scaffold's PaddingValues and
 * applies them to the sheet layout. Each recomposition builds a fresh BookingSheetContent and
 * calls it at once.
 */
package com.dorravex.android.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope
import com.dorravex.model.config.BookingTheme
import com.dorravex.model.config.Choice
import app.calendar.AppointmentsState
import app.calendar.CalendarState

@OptIn(ExperimentalMaterialApi::class)
class BookingScaffoldContent(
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
    operator fun invoke(it: PaddingValues) {
        // Black at 32% alpha is the scrim drawn over the body while the sheet is shown.
        val scrimColor = Color.Black.copy(alpha = 0.32F)
        // The padding goes on the layout itself, so both the sheet and the body sit inside the
        // scaffold's insets.
        val modifier = Modifier.padding(it)
        // sheetState goes to the layout and into both contents, so all three act on one sheet;
        // BookingSheetContent always gets index 2.
        ModalBottomSheetLayout(
            sheetContent = { BookingBottomSheetContent(theme, activity, scope, sheetState) },
            modifier = modifier,
            sheetState = sheetState,
            scrimColor = scrimColor,
        ) {
            BookingSheetContent(2, sheetState, choice, date, name, email, stateHolder, activity, uiState, theme, scope)()
        }
    }
}
