/*
 * Draws one rounded, bordered, square day cell of a calendar grid and turns taps on it into date
 * selection on the shared CalendarViewModel. The cell's date is built from the day of month
 * applied to the month that selectedDate currently holds. A tap first checks whether that date
 * falls in the selectable window, and may move selectedDate. It then always copies selectedDate
 * into uiState.calendar and calls onDateSelected. The caller's extra content is drawn before the
 * centered label, so it sits beneath the text.
 */
package app.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dropdown.TextComposables
import com.dorravex.android.ui.CalendarViewModel
import java.time.LocalDate
import theme.LabelTheme

/**
 * day must be valid for the month of selectedDate, because withDayOfMonth throws DateTimeException
 * on a tap otherwise, for example day 31 in a 30-day month.
 */
@Composable
fun DayCell(
    modifier: Modifier = Modifier,
    day: Int,
    content: String,
    backgroundColor: Color,
    borderColor: Color,
    onDateSelected: (LocalDate) -> Unit = NoOpDateListener,
    calendarTheme: LabelTheme? = null,
    extra: @Composable (BoxScope.() -> Unit) = {}
) {
    // viewModel() with no key returns the CalendarViewModel of the nearest ViewModelStoreOwner, so
    // every cell under that owner reads and writes one instance.
    val viewModel = viewModel<CalendarViewModel>()

    // onDateSelected gets the tapped day in uiState's month even when the window check rejected it
    // and selectedDate stayed put.
    Box(
        modifier = modifier.background(backgroundColor, RoundedCornerShape(16.dp))
            .border(
                width = 1.dp,
                color = borderColor,
                shape = RoundedCornerShape(16.dp),
            )
            .padding(0.dp)
            .aspectRatio(1.0f)
            .clickable(onClick = {
                // Days up to today are selectable when not editable, days from today on when editable
                if (viewModel.selectedDate.withDayOfMonth(day) <= viewModel.today && !viewModel.editable ||
                    viewModel.selectedDate.withDayOfMonth(day) >= viewModel.today && viewModel.editable
                ) {
                    // Example: today is the 15th of selectedDate's month, selectedDate is on the
                    // 10th and editable is false. Tapping day 12 moves the selection to the 12th,
                    // while tapping day 20 leaves it on the 10th.
                    viewModel.selectedDate = viewModel.selectedDate.withDayOfMonth(day)
                }
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    calendar = viewModel.selectedDate
                )
                onDateSelected(viewModel.uiState.value.calendar.withDayOfMonth(day))
            }),
        contentAlignment = Alignment.Center,
        content = {
            extra()
            TextComposables.labeledText(
                modifier = Modifier.align(Alignment.Center),
                text = content,
                style = calendarTheme,
            )
        },
    )
}
