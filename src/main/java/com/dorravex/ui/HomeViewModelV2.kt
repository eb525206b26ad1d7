package com.dorravex.ui

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import app.venn.core.AppSettings
import flow.newStateFlow
import javax.inject.Inject
import app.crypto.HomepageLayout
import app.crypto.ModuleVisibilityChecker

@SuppressLint("CheckResult")
class HomeViewModelV2 @Inject constructor(
    private var vennSharedPreferences: AppSettings,
    private var sessionStore: ModuleVisibilityChecker?
) : ViewModel() {
    private val uiState = newStateFlow(HomepageLayout.Empty)
    var pageIndex = 0
    /**
     * Holds the same flow instance as uiState, not a copy, so both always show identical state.
     */
    val uiStateCopy = uiState
}
