/*
 * Checks that getMonthAndYear spells out the full month name in the current default locale and
 * ignores the day of the month.
 */
package app.util

import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate
import java.util.Locale

class DatesTest {
    @Test
    fun calendarHeaderShowsFullMonthAndYearInDefaultLocale() {
        // The default locale is shared by the whole JVM, so the finally block restores it.
        val saved = Locale.getDefault()
        try {
            Locale.setDefault(Locale.US)
            assertEquals("March 2024", LocalDate.of(2024, 3, 31).getMonthAndYear())
            Locale.setDefault(Locale.GERMANY)
            assertEquals("Dezember 1999", LocalDate.of(1999, 12, 1).getMonthAndYear())
        } finally {
            Locale.setDefault(saved)
        }
    }
}
