package com.dorravex.ui

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import app.venn.core.AppSettings
import app.storeinfo.LinkConfig
import com.dorravex.model.config.HomepageSwitcherTheme
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject
import app.crypto.ModuleVisibilityChecker

@SuppressLint("CheckResult")
class HomeViewModelV2 @Inject constructor(
    private var vennSharedPreferences: AppSettings,
    val moduleConfigFilter: ModuleVisibilityChecker
) : ViewModel() {
    val homepageModules = MutableStateFlow<HomepageState>(HomepageState.None)
    var pageIndex = 0
    /**
     * Holds the same flow instance as homepageModules, not a copy, so both always show identical state.
     */
    val homepageState = homepageModules

    /** Links of tapped homepage switchers, for the fragment to open. */
    val switcherLinks = MutableSharedFlow<LinkConfig>(extraBufferCapacity = 1)

    /** Remembers the homepage shown, so a homepage button row highlights it. */
    fun onHomepageShown() {
        pageIndex = (homepageModules.value as? HomepageState.Multi)?.homepageIndex ?: 0
    }

    /** A switcher without a link does nothing. */
    fun onHomepageSwitcherTapped(theme: HomepageSwitcherTheme?) {
        theme?.link?.let { switcherLinks.tryEmit(it) }
    }
}
