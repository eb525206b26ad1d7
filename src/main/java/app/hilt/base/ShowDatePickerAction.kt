/*
 * A () -> Unit handler that shows the date picker unless the status is exactly "CANCELLED",
 * matched case-sensitively.
 */
package app.hilt.base

import android.app.DatePickerDialog

class ShowDatePickerAction(
    private val subscription: PackedSubscription,
    private val datePickerDialog: DatePickerDialog
) : () -> Unit {
    override fun invoke() {
        if (subscription.subscription.status != "CANCELLED") {
            datePickerDialog.show()
        }
    }
}
