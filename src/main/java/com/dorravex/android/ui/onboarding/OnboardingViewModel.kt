package com.dorravex.android.ui.onboarding

import androidx.lifecycle.ViewModel
import app.venn.core.AppSettings

/**
 * Remembers that first-install onboarding was shown, so a later log in does not open it again.
 */
class OnboardingViewModel(private val vennSharedPreferences: AppSettings) : ViewModel() {

    // The preferences read the "onboardingDone" flag under the name isGuest.
    fun isOnboardingShown(): Boolean = vennSharedPreferences.isGuest

    fun setOnboardingShown() {
        vennSharedPreferences.completeOnboarding()
    }
}
