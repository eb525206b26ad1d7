/*
 * One time slot, held as a single java.util.Date value.
 */
package app.store2

import java.util.Date

data class TimeSlot(val time: Date)
