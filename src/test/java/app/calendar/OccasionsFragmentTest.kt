package app.calendar

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import com.dorravex.android.ui.views
import host.AppStart
import host.AppStart.Companion.waitFor
import host.Compose
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 14: the occasions link (shopapp://occasions) opens the gift ideas: a page per product of the
 * occasions category, and behind the button the products of the collection that the shown look's tag names.
 */
@RunWith(RobolectricTestRunner::class)
class OccasionsFragmentTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theOccasionsPageThroughTheCategorysProductsAndALookShowsItsCollection() {
        val main = start.launch("shopapp://occasions")
        val occasions = waitFor { main.supportFragmentManager.fragments.filterIsInstance<OccasionsFragment>().firstOrNull() }!!
        val root = main.window.decorView
        val frame = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        // The screen lays its compose content out when it draws.
        val shown = { text: String -> waitFor { root.draw(frame); Compose.texts(root).takeIf { text in it } } }
        assertNotNull(shown("Silk Blouse"))
        // A product's tab is drawn at the size of the store's story theme (titles), not at 0 sp.
        assertTrue(Compose.fontSize(root, "Wedding Guest Edit")!!.value > 0)
        assertTrue(Compose.tap(root, "Wedding Guest Edit"))
        // The first look of the product ("collection1_women") and its title.
        assertNotNull(shown("Garden ceremony"))
        // The chosen tab takes the theme's selectedTitle.
        assertTrue(Compose.fontSize(root, "Wedding Guest Edit")!!.value > 0)
        // Both looks' lists have come (the button shows before them).
        waitFor { (occasions.viewModel.uiState.value as? RecommendationState.Ready)?.recommendationsMap?.get("1020")?.takeIf { it.size == 2 } }
        assertTrue(Compose.tap(root, "Shop the story"))
        val cards = { views(root).filterIsInstance<TextView>().map { it.text.toString() }.toList() }
        assertNotNull(cards().toString(), waitFor { root.draw(frame); cards().takeIf { "Summer Dress" in it } })
    }
}
