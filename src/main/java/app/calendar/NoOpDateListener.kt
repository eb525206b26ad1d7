/*
 * Date callback that ignores its argument, used as DayCell's default onDateSelected.
 */
package app.calendar

import java.time.LocalDate

object NoOpDateListener : (LocalDate) -> Unit {
    override fun invoke(date: LocalDate) {
    }
}
