/*
 * Booking screen that may first start loading the user's appointments and then shows a Compose UI
 * themed with the Venn config. When the "APPOINTMENTS" extra is true, the view model is put into a
 * loading appointments state and fetched on an IO coroutine. The composition keeps the booking
 * selections as remembered state and hands them, with the view model's uiState and a hidden bottom
 * sheet, to BookingContent.
 */
package com.dorravex.android.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import app.calendar.getAppointments
import app.calendar.AppointmentsState
import app.calendar.BookingActivityBase
import app.dropdown.LocalThemeConfig
import app.venn.core.BasketStore
import app.venn.core.VennConfig
import com.dorravex.model.config.Choice
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookingActivity : BookingActivityBase() {
    lateinit var vennConfig: VennConfig
    lateinit var configSource: BasketStore
    /**
     * Null when the extra is absent or not a Boolean, which the check below treats like false.
     */
    private val hasAppointments: Boolean? by lazy {
        intent?.extras?.get("APPOINTMENTS") as? Boolean
    }
    val viewModel: CalendarViewModel by viewModels()

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (hasAppointments == true) {
            // Set before the fetch starts, so the first frame already shows loading with empty
            // lists.
            viewModel.bookingState.value = AppointmentsState.Appointments(loading = true, upcoming = emptyList(), past = emptyList())
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.getAppointments()
            }
        }

        setContentView(ComposeView(this).apply {
            setContent {
                val selectedStaffName: MutableState<String?> =
                    remember { mutableStateOf(null) }

                // Defaults to the first configured meeting type, or null when the booking theme,
                // its meeting types or choices are missing or empty.
                val selectedChoice: MutableState<Choice?> =
                    remember { mutableStateOf(vennConfig.theme2.bookingTheme?.meetingTypes?.choices?.firstOrNull()) }

                val durationMinutes = remember { mutableStateOf<String?>(null) }

                val storeId = remember { mutableStateOf<String?>(null) }

                // Assigned on every recomposition, not only once.
                viewModel.editable = true

                val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
                val bookingState = viewModel.uiState
                val coroutineScope = rememberCoroutineScope()

                CompositionLocalProvider(
                    LocalThemeConfig provides vennConfig.theme2,
                ) {
                    BookingContent(
                        activity = this@BookingActivity,
                        sheetState = sheetState,
                        coroutineScope = coroutineScope,
                        selectedChoice = selectedChoice,
                        selectedTime = selectedStaffName,
                        selectedDay = bookingState,
                        durationMinutes = durationMinutes,
                        selectedStoreId = storeId
                    )
                }
            }
        })
    }

    /**
     * Uses the default locale, giving text such as "Tue, Mar 05" in English: short weekday, short
     * month, two-digit day.
     */
    fun formatDate(date: LocalDate): String =
        date.format(DateTimeFormatter.ofPattern("eee, MMM dd"))
}
