/*
 * Acts as a failure callback: it pushes the held slot list into the view model's state, then, only
 * when the stored payment method has an id, launches an IO coroutine on the view model scope to
 * log the held selected slot.
 */
package app.calendar

import androidx.lifecycle.viewModelScope
import com.dorravex.android.ui.CalendarViewModel
import app.model.DailyLog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CalendarErrorHandler(
    private val viewModel: CalendarViewModel,
    private val slotsRef: Ref.ObjectRef<List<DailyLog>>,
    private val selectedSlotRef: Ref.ObjectRef<DailyLog>
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        viewModel.updateState(slotsRef.element)
        val customerId = viewModel.preferences.paymentMethod?.id
        if (customerId != null) {
            val slot = selectedSlotRef.element
            viewModel.viewModelScope
                .launch(Dispatchers.IO) {
                    viewModel.logCalendarApi(slot)
                }
        }
    }
}
