/*
 * Checks HomeViewModelV2 without Robolectric, using reflective proxies. AppSettings throws on any
 * call. The wishlist answers getAll from the bookmarks list, and the selection store answers
 * isSelectionActive from signedIn, both read at the time of the call. A ModuleVisibilityChecker
 * built from these two backs moduleConfigFilter, which the first test applies to homepages decoded
 * from inline JSON. The second test sets homepageModules and checks pageIndex and the
 * switcherLinks flow.
 */
package com.dorravex.ui

import app.crypto.ModuleVisibilityChecker
import app.model.Bookmark
import app.shared.image.JsonSettings
import app.storeinfo.LinkConfig
import app.venn.core.AppSettings
import app.venn.core.SelectionStore
import app.venn.core.WishlistRepository
import com.dorravex.model.config.HomepageSwitcherTheme
import com.dorravex.model.config.InfoConfig
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.decodeFromString
import org.junit.Assert.assertEquals
import org.junit.Test

class HomeViewModelV2Test {
    private val bookmarks = mutableListOf<Bookmark>()
    private var signedIn = false

    /**
     * Any call on AppSettings fails, so the paths these tests take must never touch it.
     */
    private val viewModel = HomeViewModelV2(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppSettings::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as AppSettings,
        ModuleVisibilityChecker(
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WishlistRepository::class.java)) { _, method, _ ->
                if (method.name == "getAll") bookmarks.toList() else throw UnsupportedOperationException()
            } as WishlistRepository,
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SelectionStore::class.java)) { _, method, _ ->
                if (method.name == "isSelectionActive") signedIn else throw UnsupportedOperationException()
            } as SelectionStore
        )
    )

    /**
     * Decodes two homepages. The first holds a banner with no condition and two modules that
     * depend on bookmarks and on being logged in. secondaryHomepageIndex points to the second
     * homepage.
     */
    private val info = JsonSettings.json.decodeFromString<InfoConfig>(
        """
        {
          "secondaryHomepageIndex": 1,
          "homepages": [
            [
              {"moduleType": "VFullWidthBanner", "attributes": {"title": "Sale"}},
              {"moduleType": "VBookmarksRow", "visibilityCondition": "bookmarksRequired", "attributes": {}},
              {"moduleType": "VLoyaltyPointsSummary", "visibilityCondition": "logInRequired", "attributes": {}}
            ],
            [{"moduleType": "VProductGrid", "attributes": {}}]
          ]
        }
        """.trimIndent()
    )

    /**
     * Keeps the modules of the given homepage that moduleConfigFilter accepts, in their original
     * order, and returns their types.
     */
    private fun shownTypes(index: Int) =
        info.homepages[index].filter(viewModel.moduleConfigFilter::shouldShow).map { it.moduleType }

    @Test
    fun homepageShowsOnlyModulesWhoseConditionHolds() {
        // With no bookmarks and isSelectionActive false, only the module without a condition
        // stays.
        assertEquals(listOf("VFullWidthBanner"), shownTypes(0))

        bookmarks += Bookmark("product-1")
        signedIn = true
        // With one bookmark and isSelectionActive true, both conditional modules appear, in the
        // order they have in the JSON.
        assertEquals(listOf("VFullWidthBanner", "VBookmarksRow", "VLoyaltyPointsSummary"), shownTypes(0))
        assertEquals(listOf("VProductGrid"), shownTypes(info.secondaryHomepageIndex))
    }

    @Test
    fun shownHomepageAndSwitcherTapsReachTheFragment() {
        viewModel.homepageModules.value = HomepageState.Multi(2, emptyList(), null, null)
        viewModel.onHomepageShown()
        // The first argument of Multi, 2, is expected as pageIndex once the homepage has been
        // shown.
        assertEquals(2, viewModel.pageIndex)

        val link = LinkConfig(type = "homepage", payload = "1")
        runBlocking {
            // UNDISPATCHED starts collecting before the taps, so an emission is not missed. The
            // first tap carries no link, and the test expects the first link emitted to be the
            // second tap's.
            val opened = async(start = CoroutineStart.UNDISPATCHED) { viewModel.switcherLinks.first() }
            viewModel.onHomepageSwitcherTapped(HomepageSwitcherTheme(icon = "switch.png"))
            viewModel.onHomepageSwitcherTapped(HomepageSwitcherTheme(link = link))
            assertEquals(link, opened.await())
        }
    }
}
