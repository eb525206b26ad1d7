/*
 * Callback that calls onBackPressed on the held BookingActivity when invoked.
 */
package com.dorravex.android.ui

class BackPressAction(
    val activity: BookingActivity,
)
    : () -> Unit {

    override fun invoke() {
        activity.onBackPressed()
    }
}
