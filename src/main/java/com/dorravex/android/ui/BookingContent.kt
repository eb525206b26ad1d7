/*
 * Chooses the whole booking screen from the view model's current AppointmentsState. Ready shows
 * the booking scaffold, and Appointments shows either a centered loading indicator or the
 * appointment details. EmptyState shows the success screen, built from the same selection states
 * the booking flow writes into. The selection states are passed in by the caller and shared across
 * these branches. Any other state renders nothing.
 */
package com.dorravex.android.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.calendar.AppointmentsState
import app.calendar.CalendarState
import app.dropdown.LoadingIndicatorHolder.LoadingIndicator
import com.dorravex.model.config.Choice
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BookingContent(
    activity: BookingActivity,
    sheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    selectedChoice: MutableState<Choice?>,
    selectedStoreId: MutableState<String?>,
    selectedDay: State<CalendarState>,
    selectedTime: MutableState<String?>,
    durationMinutes: MutableState<String?>,
) {
    // The state value is read here and read again in each branch below, so a recomposition follows
    // whichever state the view model holds at that moment.
    when (activity.viewModel.bookingState.value) {
        is AppointmentsState.Ready -> {
            val bookingTheme = activity.vennConfig.theme2.bookingTheme
            // The safe cast repeats the branch check to get a typed value, and it yields null only
            // if the state changes between the two reads.
            val bookingState = activity.viewModel.bookingState.value as? AppointmentsState.Ready
            Scaffold(
                topBar = {
                    BookingScreenContent(bookingTheme, activity)
                },
            ) {
                // BookingScaffoldContent returns a function of the scaffold's PaddingValues, which
                // is called right away with the padding Scaffold provides.
                BookingScaffoldContent(
                    sheetState,
                    selectedChoice,
                    selectedStoreId,
                    selectedTime,
                    durationMinutes,
                    selectedDay,
                    activity,
                    bookingState,
                    bookingTheme,
                    coroutineScope,
                )(it)
            }
        }
        is AppointmentsState.Appointments -> {
            val theme = activity.vennConfig.theme2.appointmentTheme
            val appointmentState = activity.viewModel.bookingState.value as? AppointmentsState.Appointments
            // A null appointment state counts as not loading, so it falls through to the details
            // scaffold.
            if (appointmentState?.loading == true) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    LoadingIndicator()
                }
            } else {
                Scaffold(
                    topBar = {
                        AppointmentScreenContent(theme, activity)
                    },
                ) {
                    AppointmentDetailsContent(theme, appointmentState, activity)(it)
                }
            }
        }

        is AppointmentsState.EmptyState -> {
            val bookingTheme = activity.vennConfig.theme2.bookingTheme
            // This branch has no top bar, and the padding from Scaffold is passed on for
            // BookingSuccessContent to apply itself.
            Scaffold { paddingValues ->
                BookingSuccessContent(
                    paddingValues = paddingValues,
                    theme = bookingTheme,
                    activity = activity,
                    selectedDay = selectedDay,
                    selectedStoreId = selectedStoreId,
                    selectedTime = selectedTime,
                    durationMinutes = durationMinutes,
                )
            }
        }

        else -> {
        }
    }
}
