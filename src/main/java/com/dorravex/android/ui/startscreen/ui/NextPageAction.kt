/*
 * Click handler that moves the shared page index forward, finishing the activity after the last
 * page.
 */
package com.dorravex.android.ui.startscreen.ui

import androidx.compose.runtime.MutableState
import com.dorravex.model.config.OnboardingTheme

class NextPageAction(
    private val theme: OnboardingTheme,
    private val activity: OnboardingActivity,
    private val pageIndex: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        // With three pages lastIndex is 2, so the index goes 0, 1, 2, then the activity finishes.
        if (pageIndex.value < theme.onboardingPages.lastIndex) {
            pageIndex.value += 1
        } else {
            activity.finishAfterTransition()
        }
    }

}
