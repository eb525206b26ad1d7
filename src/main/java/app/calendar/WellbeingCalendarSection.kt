/*
 * Draws one square, tappable tile for a single MoodRating option. It reads CalendarViewModel's
 * state and finds the daily log for the selected date. The tile is active when that log's score
 * matches this option. A tap writes either this option's score or 0 back through logDayWellbeing.
 */
package app.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dorravex.android.ui.CalendarViewModel

@Composable
fun ShowWellbeingCalendar(
    wellbeing: MoodRating,
    modifier: Modifier,
) {
    // viewModel() returns the instance held by the current ViewModelStoreOwner, so tiles under the
    // same owner share one state and one selected date.
    val viewModel: CalendarViewModel = viewModel()
    val uiState = viewModel.uiState.value
    // Logs are matched by comparing the stored date string with selectedDate.toString(), so both
    // must use the same text format. When no log matches, the tile is inactive.
    val daily = uiState.dailyLogs.firstOrNull {
        it.date == uiState.selectedDate.toString()
    }
    // The stored score is the enum ordinal, so reordering MoodRating entries changes which
    // option a saved score selects.
    val isActive = (daily != null) && (daily.wellbeingScore == wellbeing.ordinal)
    val bgColor = if (isActive) {
        Color(android.graphics.Color.parseColor("#000841"))
    } else {
        Color.White
    }
    // aspectRatio(1f) makes the tile square, and the background and border share the same 16dp
    // rounded shape.
    Box(
        modifier = modifier
            .background(color = bgColor, shape = RoundedCornerShape(16.dp))
            .border(
                width = 1.dp,
                color = Color(android.graphics.Color.parseColor("#E9E9E9")),
                shape = RoundedCornerShape(16.dp),
            )
            .aspectRatio(1f)
            .clickable {
                // Tapping the active option clears the day's score
                viewModel.logDayWellbeing(
                    if (daily?.wellbeingScore == wellbeing.ordinal) 0 else wellbeing.ordinal
                )
            },
        contentAlignment = Alignment.BottomCenter,
    ) {
        // Aligning the column to Center overrides the box's BottomCenter content alignment for
        // this child.
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(text = wellbeing.emoji, modifier = Modifier, fontSize = 60.sp)
            Text(text = wellbeing.label, modifier = Modifier, fontSize = 20.sp)
        }
    }
}
