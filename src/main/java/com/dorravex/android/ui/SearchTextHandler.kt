/*
 * Passes every received string to viewModel.setBookingReference on the held activity.
 */
package com.dorravex.android.ui

class SearchTextHandler(val activity: BookingActivity)
    : Function1<String, Unit> {

    override fun invoke(it: String) {
        activity.viewModel.setBookingReference(it)
    }
}
