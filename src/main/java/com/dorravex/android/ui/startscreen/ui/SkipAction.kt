/*
 * Click handler that finishes the onboarding activity at once, from any page.
 */
package com.dorravex.android.ui.startscreen.ui

class SkipAction(private val activity: OnboardingActivity) : () -> Unit {
    override fun invoke() {
        activity.finishAfterTransition()
    }

}
