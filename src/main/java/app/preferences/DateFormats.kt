/*
 * Holds four shared java.time formatters: two fixed date-and-time patterns, then ISO date and ISO
 * date-time.
 */
package app.preferences

import java.time.format.DateTimeFormatter

object DateFormats {
    val formatters = listOf(
        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"),
        DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm"),
        DateTimeFormatter.ISO_DATE,
        DateTimeFormatter.ISO_DATE_TIME
    )
}
