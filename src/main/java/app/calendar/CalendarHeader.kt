/*
 * Draws a calendar's month header as one row: a month-and-year title and two arrows that shift the
 * selected date of the Hilt-provided CalendarViewModel by one month, then call updateState(null)
 * so the title is rebuilt from uiState. The theme's headerAlignment string places the title
 * before, between or after the arrows.
 */
package app.calendar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.dropdown.LocalThemeConfig
import app.dropdown.TextComposables
import app.util.getMonthAndYear
import com.dorravex.android.ui.CalendarViewModel
import kotlinx.coroutines.launch

@Composable
fun CalendarHeader() {
    val viewModel: CalendarViewModel = hiltViewModel()
    val calendarState = viewModel.uiState.value

    val theme = LocalThemeConfig.current
    val calendarTheme = theme.calendarTheme
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only "start", "center" and "end" show a title; a null calendarTheme or any other value
        // leaves just the arrows. The equality check smart-casts calendarTheme to non-null inside
        // the branch. Here the weighted title takes the free width and pushes both arrows to the
        // right edge.
        if (calendarTheme?.headerAlignment == "start") {
            TextComposables(
                modifier = Modifier.weight(1f, true),
                text = calendarState.calendar.getMonthAndYear(),
                style = calendarTheme.headerTheme,
                softWrap = false
            )
        }
        // The previous arrow is always enabled. Example: March 2024 becomes February 2024, and
        // January 2024 becomes 1 December 2023.
        Icon(
            imageVector = Icons.Default.KeyboardArrowLeft,
            contentDescription = null,
            tint = Color.Black,
            modifier = Modifier.clickable(onClick = {
                viewModel.today.lengthOfMonth()
                if (viewModel.selectedDate.monthValue > 1) {
                    // monthValue is always 1 to 12, so the else-if below covers every other case.
                    viewModel.selectedDate = viewModel.selectedDate.withMonth(viewModel.selectedDate.monthValue - 1)
                } else if (viewModel.selectedDate.monthValue == 1) {
                    // Going back from January wraps to December of the previous year
                    viewModel.selectedDate = viewModel.selectedDate
                        .withYear(viewModel.selectedDate.year - 1)
                        .withMonth(12)
                        .withDayOfMonth(1)
                }
                viewModel.updateState(null)
            }))
        // Two equal weighted spacers split the free width, which centres the unweighted title
        // between the arrows.
        if (calendarTheme?.headerAlignment == "center") {
            Spacer(modifier = Modifier.weight(1f, true))
            TextComposables(
                text = calendarState.calendar.getMonthAndYear(),
                style = calendarTheme.headerTheme,
                softWrap = false
            )
            Spacer(modifier = Modifier.weight(1f, true))
        }
        // When isNavigable() is false the arrow is dark gray and a click does nothing, not even a
        // refresh.
        Icon(
            imageVector = Icons.Default.KeyboardArrowRight,
            contentDescription = null,
            tint = if (viewModel.isNavigable()) Color.Black else Color.DarkGray,
            modifier = Modifier.clickable(onClick = {
                if (viewModel.isNavigable()) {
                    // Months after the current date are only reachable when future months are allowed
                    if (viewModel.selectedDate.monthValue < viewModel.today.monthValue &&
                        viewModel.selectedDate.year == viewModel.today.year ||
                        viewModel.selectedDate.monthValue < 12 &&
                        (viewModel.selectedDate.year != viewModel.today.year || viewModel.editable)
                    ) {
                        // Because && binds tighter than ||, this step runs in two cases: the
                        // selection is before today's month in today's year, or it is before
                        // December and either in another year or editable. With today in June
                        // 2024, March 2024 moves to April, but a non-editable June 2024 stays put.
                        viewModel.selectedDate = viewModel.selectedDate.withMonth(viewModel.selectedDate.monthValue + 1)
                    } else if ((viewModel.selectedDate.year < viewModel.today.year || viewModel.editable) &&
                        viewModel.selectedDate.monthValue == 12
                    ) {
                        // December rolls to January of the next year only if its year is before
                        // today's or editable is true. Example: December 2023, with today in June
                        // 2024, becomes January 2024.
                        var date = viewModel.selectedDate.withYear(viewModel.selectedDate.year + 1).withMonth(1)
                        // The day resets to 1 unless the selected month equals today's month.
                        if (viewModel.selectedDate.month != viewModel.today.month) {
                            date = date.withDayOfMonth(1)
                        }
                        viewModel.selectedDate = date
                    }
                    // The refresh also runs when neither branch changed selectedDate.
                    viewModel.viewModelScope.launch {
                        viewModel.updateState(null)
                    }
                }
            }))
        // The weighted title follows both arrows and pushes them to the left edge.
        if (calendarTheme?.headerAlignment == "end") {
            TextComposables(
                modifier = Modifier.weight(1f, true),
                text = calendarState.calendar.getMonthAndYear(),
                style = calendarTheme.headerTheme,
                softWrap = false
            )
        }
    }
}
