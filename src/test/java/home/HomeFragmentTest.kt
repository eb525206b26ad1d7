package home

import android.view.View
import android.view.ViewGroup
import app.crypto.ModuleVisibility
import app.home.HomeFragment
import host.AppStart
import host.AppStart.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 6: the app opens on the home tab, which builds one module view for each module of the stub's first homepage. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theHomeTabShowsTheModulesOfTheFirstHomepage() {
        val main = start.launch()
        val home = waitFor { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull() }!!
        val modules = waitFor { moduleViews(home.requireView()).takeIf { it.size == 8 } }
        assertEquals(8, modules?.size)
    }

    private fun moduleViews(view: View): List<View> =
        if (view is ModuleVisibility) listOf(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { moduleViews(group.getChildAt(it)) } }.orEmpty()
}
