/*
 * Holds only the shared date-time pattern used to parse pickup time slots.
 */
package app.pickup

import java.text.SimpleDateFormat
import java.util.Locale

class TimeSlotMapper {
    companion object {
        @JvmField
        val DATE_TIME_FORMAT = SimpleDateFormat("yyyy/MM/dd - HH:mm", Locale.UK)
    }
}
