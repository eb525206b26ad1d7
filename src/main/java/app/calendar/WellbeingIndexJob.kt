/*
 * Reloads the stored logs into the shared slot reference, points the selected-slot reference at
 * the log for the selected date when one exists, builds the new list and saves it back to
 * preferences.
 */
package app.calendar

import app.model.DailyLog
import com.dorravex.android.ui.CalendarViewModel
import java.time.LocalDate
import kotlin.jvm.internal.Ref

// Sets the score on the stored log of the selected day, or appends the selected log.
@Suppress("unused")
suspend fun wellbeingIndexJob(
    slotsRef: Ref.ObjectRef<List<DailyLog>>,
    viewModel: CalendarViewModel,
    selectedDate: LocalDate,
    selectedSlotRef: Ref.ObjectRef<DailyLog>,
    wellbeingIndex: Int
) {
    slotsRef.element = viewModel.preferences.orders
    val found = Ref.BooleanRef()
    // Dates compare as text, so a log matches only if its date is stored in LocalDate's yyyy-MM-dd
    // form.
    val existingSlot = slotsRef.element.firstOrNull {
        it.date == selectedDate.toString()
    }
    if (existingSlot != null) {
        selectedSlotRef.element = existingSlot
        found.element = true
    }
    // With a match, the list keeps its size and the score is written into the existing objects;
    // without one, three stored logs become four.
    slotsRef.element = if (slotsRef.element.isNotEmpty() && found.element) {
        slotsRef.element.map { slot ->
            if (slot.date == selectedDate.toString()) {
                found.element = true
                slot.wellbeingScore = wellbeingIndex
            }
            slot
        }
    } else {
        slotsRef.element + selectedSlotRef.element
    }

    viewModel.preferences.updateOrders(slotsRef.element)
}
