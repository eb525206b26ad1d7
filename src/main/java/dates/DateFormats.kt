package dates

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/** Dates as the store sends them (2026-12-24) and as the app shows them (24 December 2026). */
class DateFormats {
    val inputDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.UK)
    val outputDateFormat: DateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.UK)
}
