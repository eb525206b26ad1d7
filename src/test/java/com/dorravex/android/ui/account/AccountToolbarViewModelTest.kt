/*
 * Checks which of three plain views, for the start, the end and the basket,
 * AccountToolbarViewModel leaves VISIBLE for a given InfoConfig and ToolbarStyle. The config is a
 * mock whose info returns the InfoConfig passed in. The same three views are reused across the
 * configure calls in a test, so each result depends on the view model setting every view's
 * visibility on each call.
 */
package com.dorravex.android.ui.account

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.account.ToolbarStyle
import app.venn.core.VennConfig
import com.dorravex.model.config.InfoConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.mockito.Mockito.`when`
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Where the login and account toolbars put the settings and basket buttons. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountToolbarViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val start = View(context)
    private val end = View(context)
    private val basket = View(context)

    private fun configure(info: InfoConfig, style: ToolbarStyle) {
        val config = mock(VennConfig::class.java).also { `when`(it.info).thenReturn(info) }
        AccountToolbarViewModel(config).configureToolbar(start, end, basket, style)
    }

    /**
     * The order is start, end, basket, the same order as the expected lists.
     */
    private fun visible() = listOf(start, end, basket).map { it.visibility == View.VISIBLE }

    @Test
    fun settingsShowWhenThereIsSomethingToPick() {
        // With a single currency there is nothing to pick, so settings stay hidden and only the
        // basket shows.
        configure(InfoConfig(currencyCodes = listOf("GBP")), ToolbarStyle.WithBasket)
        assertEquals(listOf(false, false, true), visible())

        // Two languages give a choice, so settings appear at the end, and NoToolbar hides the
        // basket.
        configure(InfoConfig(enabledLanguages = listOf("en", "ar")), ToolbarStyle.NoToolbar)
        assertEquals(listOf(false, true, false), visible())
    }

    @Test
    fun aBasketNavigationMenuMovesSettingsToTheStart() {
        configure(InfoConfig(settingsView = true, navigationBasket = true), ToolbarStyle.WithBasket)
        // settingsView together with navigationBasket moves settings to the start, next to the
        // basket.
        assertEquals(listOf(true, false, true), visible())

        configure(InfoConfig(settingsView = true, navigationBasket = true), ToolbarStyle.WithoutBasket)
        // With WithoutBasket the same config puts settings back at the end.
        assertEquals(listOf(false, true, false), visible())
    }
}
