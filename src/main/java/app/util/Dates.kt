package app.util

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The month's full name and the year in the default locale, as "March 2024".
 */
fun LocalDate.getMonthAndYear(): String = format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault()))
