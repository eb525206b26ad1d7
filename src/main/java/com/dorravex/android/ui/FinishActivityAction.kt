package com.dorravex.android.ui

import kotlin.jvm.internal.Lambda

/**
 * A lambda function that finishes the activity.
 *
 * The activity is closed with its exit transition.
 *
 * @param activity The booking activity to finish.
 */
class FinishActivityAction(
    private val activity: BookingActivity
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // finishAfterTransition plays the exit transition before finishing, and without one it
        // behaves like finish().
        return activity.finishAfterTransition()
    }
}
