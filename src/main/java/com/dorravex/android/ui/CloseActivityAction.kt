package com.dorravex.android.ui

import kotlin.jvm.internal.Lambda

/**
 * A lambda function that closes the current activity.
 *
 * This action finishes the activity with a transition.
 *
 * @param activity The booking activity that is being closed.
 */
class CloseActivityAction(
    private val activity: BookingActivity
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * This behaves the same as FinishActivityAction, since both call finishAfterTransition on the
     * activity.
     */
    override fun invoke() = activity.finishAfterTransition()
}
