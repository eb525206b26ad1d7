package app.calendar

import android.content.Context
import app.preferences.VennSharedPreferencesImpl
import app.util.getMonthAndYear
import com.dorravex.android.ui.composeNodes
import host.AppStart
import host.AppStart.Companion.waitFor
import host.Compose
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 55: the calendar link opens the dose calendar on this month; a tap on the first dose logs it for today, a chosen score marks today in the grid. */
@RunWith(RobolectricTestRunner::class)
class CalendarFragmentTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theCalendarLinkShowsThisMonthAndLogsTheFirstDose() {
        val main = start.launch("shopapp://calendar")
        val root = waitFor { main.supportFragmentManager.fragments.filterIsInstance<CalendarFragment>().firstOrNull() }!!.requireView()
        val today = LocalDate.now()
        assertEquals(today.getMonthAndYear(), waitFor { Compose.texts(root).firstOrNull { it == today.getMonthAndYear() } })

        assertTrue(Compose.tap(root, "Taken"))
        val preferences = VennSharedPreferencesImpl(main.getSharedPreferences("VENN_SHARED_PREFERENCES", Context.MODE_PRIVATE))
        val log = waitFor { preferences.orders.firstOrNull { it.date == today.toString() } }
        assertEquals(true to false, log?.let { it.amDose to it.pmDose })
    }

    @Test
    fun aScoreChosenInProgressIsStoredAndItsDayDrawnInTheGrid() {
        val main = start.launch("shopapp://calendar")
        val root = waitFor { main.supportFragmentManager.fragments.filterIsInstance<CalendarFragment>().firstOrNull() }!!.requireView()
        val today = LocalDate.now()
        val day = today.dayOfMonth.toString()
        waitFor { Compose.texts(root).firstOrNull { it == day } }
        // The two selectors stand side by side, each word on one line, as a person reads them.
        val (treatment, progress) = listOf("Treatment", "Progress").map { composeNodes(root, it).single().boundsInRoot }
        assertEquals(treatment.height, progress.height, 0.5f)
        assertTrue(treatment.right <= progress.left)

        assertTrue(Compose.tap(root, "Progress"))
        waitFor { Compose.texts(root).firstOrNull { it == MoodRating.BETTER.label } }
        assertTrue(Compose.tap(root, MoodRating.BETTER.label))
        val preferences = VennSharedPreferencesImpl(main.getSharedPreferences("VENN_SHARED_PREFERENCES", Context.MODE_PRIVATE))
        assertEquals(MoodRating.BETTER.ordinal, waitFor { preferences.orders.firstOrNull { it.date == today.toString() }?.wellbeingScore?.takeIf { it > 0 } })
        // a scored day shows its tint in place of its number
        assertTrue(waitFor { Compose.texts(root).takeIf { day !in it } } != null)
        assertTrue(today.getMonthAndYear() in Compose.texts(root))
    }
}
