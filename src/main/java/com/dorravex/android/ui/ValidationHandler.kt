/*
 * Calls setBookingReference with an empty string when it.a() holds and text is null, or with null
 * when it.a() fails and text is empty.
 */
package com.dorravex.android.ui

class ValidationHandler(
    val text: String?,
    val activity: BookingActivity,
) : Function1<j1.c0_2, Unit> {

    override fun invoke(it: j1.c0_2) {
        if (it.a() && text == null) {
            activity.viewModel.setBookingReference("")
        }
        if (!it.a() && text != null && text.isEmpty()) {
            activity.viewModel.setBookingReference(null)
        }
    }
}
