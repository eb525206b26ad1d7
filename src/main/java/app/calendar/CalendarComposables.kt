/*
 * Draws a month calendar with a treatment or progress panel below it. Each composable gets its
 * CalendarViewModel through viewModel(), so under one owner they share one instance and its
 * uiState. SelectorButtons write logDoses into that state, CalendarContent reads it to pick a
 * panel, and DayCell clicks rewrite its calendar date, which the grid reads again. CalendarScreen
 * provides the view model's themeConfig as LocalThemeConfig, so theme lookups in the composables
 * it contains see that config.
 */
package app.calendar

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dropdown.ShopifyImages.CachedImage
import app.dropdown.LocalThemeConfig
import app.dropdown.TextComposables.labeledText
import app.ui.util.parseColor
import com.dorravex.android.ui.CalendarViewModel
import java.time.LocalDate

/**
 * Default click handlers that ignore the date.
 */
private val NoOpDateHandler: (LocalDate) -> Unit = {}
private val NoOpDateSelector: (LocalDate) -> Unit = {}

@Composable
fun CalendarView(
    modifier: Modifier,
    hideWeekdayHeader: Boolean = false,
    onDateSelected: (LocalDate) -> Unit = NoOpDateSelector
) {
    Column(
        modifier = modifier.background(ComposeColor.Transparent, RectangleShape)
    ) {
        CalendarHeader()
        // hideWeekdayHeader removes only the day-label row; the header and the grid always draw.
        if (!hideWeekdayHeader) WeekdayHeader()
        CalendarGrid(onDateSelected)
    }
}

@Composable
fun CalendarGrid(onDateSelected: (LocalDate) -> Unit = NoOpDateHandler) {
    // This is the same instance that CalendarContent and DayCell get under one owner, so a cell
    // click or a selector switch recomposes this grid.
    val calendarViewModel: CalendarViewModel = viewModel()
    val state by calendarViewModel.uiState
    val colors = LocalThemeConfig.current.calendarTheme
    // This is false when there is no calendar theme, so every month's first row then starts at day
    // 1.
    val prefixEmptyDates = colors?.preSpaceCalendar == true

    // Example with the Monday offset on: a 30-day month starting on a Wednesday (dayOfWeek 3)
    // gives firstDay -1, so -1..30 splits into rows of 7, 7, 7, 7 and 4. The first row shows two
    // blanks and then days 1 to 5, and the last row is padded with three spacers. With the offset
    // off, the first row is always days 1 to 7, whatever the weekday.
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp))
    {
        // Days below 1 are leading empty cells so that the first week starts on Monday
        val firstDay = if (prefixEmptyDates) 2 - state.calendar.withDayOfMonth(1).dayOfWeek.value else 1

        (firstDay..state.calendar.lengthOfMonth()).chunked(7).forEach { week ->
            fun isSelectedDate(date: LocalDate):Boolean = date == state.selectedDate
            val circleTintColor = colors?.circleSelectorTint
            @Composable
            fun BoxScope.circleTint(day: Int) {
                // No circle is drawn when the theme gives no tint or the day isn't the selected
                // date. It is only called for real days, so withDayOfMonth always gets day 1 or
                // more.
                if (circleTintColor == null || state.calendar.withDayOfMonth(day) != state.selectedDate) return
                Box(
                    Modifier
                        .padding(8.dp)
                        .background(ComposeColor(parseColor(circleTintColor)), CircleShape)
                        .align(Alignment.Center)
                        .fillMaxSize()
                )
            }
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // The day > 0 test runs before withDayOfMonth, which would throw for a blank's
                // value. Logs are matched against the date's ISO text, and the first match wins.
                week.forEach { day ->
                    val logForDay = state.dailyLogs.firstOrNull { day > 0 && it.date == state.calendar.withDayOfMonth(day).toString() }
                    // Blanks still take a weighted share, so the seven columns line up with the
                    // header.
                    if (day < 1) Spacer(Modifier.weight(1f)) else {
                        // A score of 1 to 4 swaps the day number for the fixed string; no log, or
                        // any other score, keeps the number.
                        val text = when (logForDay?.wellbeingScore) {
                            in 1..4 -> ""
                            else -> null
                        } ?: day.toString()
                        // Background priority is a scored log first, then today's theme colour,
                        // else transparent; for example, today with score 5 gets
                        // currentDateBackgroundColor.
                        val tint = when (logForDay?.wellbeingScore) {
                            // a scored day takes the colour the progress section gives a chosen score
                            in 1..4 -> ComposeColor(Color.parseColor("#000841"))
                            else -> null
                        } ?: (if (state.calendar.withDayOfMonth(day) == calendarViewModel.today) {
                            ComposeColor(parseColor(colors?.currentDateBackgroundColor?.color))
                        } else {
                            ComposeColor.Transparent
                        })
                        // The outline follows the day-of-month of the shown calendar date, not
                        // selectedDate, so it moves whenever a click rewrites calendar.
                        val outline = if (state.calendar.dayOfMonth == day) {
                            ComposeColor(parseColor(colors?.selectedOutlineColor?.color))
                        } else {
                            ComposeColor(parseColor(colors?.unselectedOutlineColor?.color))
                        }
                        // DayCell itself updates the view model on click; onDateSelected only
                        // receives the date afterwards.
                        DayCell(
                            modifier = Modifier.weight(1f),
                            day = day,
                            content = text,
                            backgroundColor = tint,
                            borderColor = outline,
                            onDateSelected = onDateSelected,
                            calendarTheme = when {
                                // The label style follows selectedDate, unlike the outline.
                                isSelectedDate(state.calendar.withDayOfMonth(day)) -> colors?.selectedText
                                else -> colors?.unselectedText
                            }
                        ) {
                            // Up to two dots, one for each dose flag set on the day's log.
                            Row(modifier = Modifier.padding(4.dp), horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                                if (logForDay != null) {
                                    if (logForDay.amDose) {
                                        Box(Modifier.size(4.dp).background(ComposeColor.Black, CircleShape))
                                    }
                                    if (logForDay.pmDose) {
                                        Box(Modifier.size(4.dp).background(ComposeColor.Black, CircleShape))
                                    }
                                }
                            }
                            // Drawn after the dots, inside the extra slot, which DayCell draws
                            // before the day label.
                            circleTint(day)
                        }
                    }
                }
                // Fill an incomplete last week with empty cells
                repeat(7 - week.size) {
                    // Only the last row can be short, since chunked(7) fills every earlier one.
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}

@Composable
fun CalendarScreen(modifier: Modifier) {
    val calendarViewModel: CalendarViewModel = viewModel()
    // Within this block, LocalThemeConfig.current returns the view model's themeConfig, including
    // in the bottom-label lookup below.
    CompositionLocalProvider(LocalThemeConfig provides calendarViewModel.vennConfig.themeConfig) {
        Column(modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 8.dp), verticalArrangement = Arrangement.spacedBy(32.dp)) {
            // The weekday header is shown, and date clicks go to the no-op default.
            CalendarView(modifier = Modifier.fillMaxWidth(), false)
            calendarViewModel.vennConfig.themeConfig.calendarTheme?.image?.let { image ->
                CachedImage(url = image.url ?: "", alt = "")
            }
            CalendarContent(Modifier.fillMaxWidth())
            LocalThemeConfig.current.calendarTheme?.bottomLabel?.let {
                labeledText(text = it.text ?: "", labelTheme = it)
            }
        }
    }

}

@Composable
fun WeekdayHeader() {
    val calendarTheme = LocalThemeConfig.current.calendarTheme
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // Seven labels, one per column, each weighted equally and kept square so they match the
        // grid's cell widths and 4dp spacing.
        listOf("""""","""""","""""","""""","""""","""""","""""").forEach { day ->
            labeledText(
                modifier = Modifier
                    .width(0.dp)
                    .weight(1f)
                    .aspectRatio(1f),
                text = day,
                labelTheme = calendarTheme?.dayLabelTheme
            )
        }
    }
}

@Composable
fun ToggleRow() {
    Column(modifier = Modifier
        .padding(vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // doseCard is called once with true and once with false, in that order.
        doseCard(true)
        doseCard(false)
    }
}

@Composable
fun ProgressSummary() {
    val calendarTheme = LocalThemeConfig.current.calendarTheme
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        labeledText(text = calendarTheme?.progressText?.text ?: "", labelTheme = calendarTheme?.progressText)
        // Four mood tiles in two rows of two, each taking half a row.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            ShowWellbeingCalendar(MoodRating.MUCH_BETTER, Modifier.weight(1f))
            ShowWellbeingCalendar(MoodRating.BETTER, Modifier.weight(1f))
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            ShowWellbeingCalendar(MoodRating.SAME, Modifier.weight(1f))
            ShowWellbeingCalendar(MoodRating.WORSE, Modifier.weight(1f))
        }
    }
}

@Composable
fun CalendarContent(modifier: Modifier) {
    val calendarViewModel: CalendarViewModel = viewModel()
    val state by calendarViewModel.uiState
    Column(modifier = modifier) {
        SelectorButtons()
        // The panel follows logDoses, which SelectorButtons set.
        when (state.logDoses) {
            true -> ToggleRow()
            false -> ProgressSummary()
        }
    }
}

@Composable
fun SelectorButtons() {
    val calendarViewModel: CalendarViewModel = viewModel()
    val providerTheme = LocalThemeConfig.current.calendarTheme
    val state by calendarViewModel.uiState
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
        labeledText(
            modifier = Modifier.clickable {
                // Writes a copy of the state read at composition with logDoses set to true, so
                // every composable reading uiState recomposes.
                calendarViewModel.uiState.value = state.copy(logDoses = true)
            },
            text = "Treatment",
            style = (if (state.logDoses == true) providerTheme?.selectorButtonsTheme?.selected else providerTheme?.selectorButtonsTheme?.default)
        )
        Spacer(Modifier.size(16.dp))
        labeledText(
            modifier = Modifier.clickable {
                calendarViewModel.uiState.value = state.copy(logDoses = false)
            },
            text = "Progress",
            style = (if (state.logDoses == false) providerTheme?.selectorButtonsTheme?.selected else providerTheme?.selectorButtonsTheme?.default)
        )
    }
}
