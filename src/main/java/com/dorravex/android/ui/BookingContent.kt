package com.dorravex.android.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import booking.BookingUiState
import booking.CalendarDay
import com.dorravex.model.config.Choice
import common.LoadingView
import kotlinx.coroutines.CoroutineScope

/**
 * Picks the screen from the current view model state. Any other state draws nothing.
 */
@Composable
fun BookingContent(
    activity: BookingActivity,
    sheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    selectedChoice: MutableState<Choice?>,
    selectedStoreId: MutableState<String?>,
    selectedDay: State<CalendarDay>,
    selectedTime: MutableState<String?>,
    durationMinutes: MutableState<String?>,
) {
    when (activity.viewModel.state.value) {
        is BookingUiState.Booking -> {
            val bookingTheme = activity.vennConfig.appConfig.bookingTheme
            // The branch has already matched Booking. The cast gets a typed value because a second
            // read of state.value can't be smart-cast.
            val bookingState = activity.viewModel.state.value as? BookingUiState.Booking
            Scaffold(
                topBar = {
                    BookingTopBar(bookingTheme, activity)
                },
            ) {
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
                )
            }
        }
        is BookingUiState.Appointment -> {
            val theme = activity.vennConfig.appConfig.appointmentTheme
            val appointmentState = activity.viewModel.state.value as? BookingUiState.Appointment
            // While the appointment is loading, a centred spinner replaces the whole screen, top
            // bar included.
            if (appointmentState?.loading == true) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    LoadingView()
                }
            } else {
                Scaffold(
                    topBar = {
                        AppointmentTopBar(theme, activity)
                    },
                ) {
                    AppointmentScreenContent(theme, appointmentState, activity)
                }
            }
        }

        is BookingUiState.Success -> {
            val bookingTheme = activity.vennConfig.appConfig.bookingTheme
            // There is no top bar here. Scaffold padding is passed down, and the selection states
            // are passed so the summary shows what the user chose.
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
