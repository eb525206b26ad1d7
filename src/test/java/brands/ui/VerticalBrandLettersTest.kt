/*
 * Repeats the letter-tap check of the brands screen with the theme's scroller set to vertical, so
 * the letters run down a column and the tap is placed along the strip's height. The brands tab
 * opens the screen, and each poll draws into an off-screen canvas until the Clothing page has more
 * than one child laid out. The short h360dp screen keeps the N section below the visible rows
 * before the tap, and the test then polls until that section's header is fully in view.
 */
package brands.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.tabs
import com.dorravex.android.ui.useStubConfig
import com.dorravex.android.ui.views
import com.dorravex.ui.brands.FastScrollerLetterView
import com.google.gson.JsonParser
import host.AppStart
import host.AppStart.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Job 13 with brands V2 and a theme that stands the letters in a column: the letter under the finger down the column is taken. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h360dp")
class VerticalBrandLettersTest {
    private val start = run {
        useStubConfig {
            addProperty("useBrandsV2", true)
            getAsJsonObject("theme").add("brandsTheme", JsonParser.parseString("""{"scroller": {"orientation": "vertical"}}"""))
            tabs("home" to "Home", "brands" to "Brands")
        }
        AppStart()
    }

    @After
    fun stop() {
        start.stop()
        clearStubConfig()
    }

    @Test
    fun aLetterTappedDownTheColumnScrollsThePageToItsSection() {
        val main = start.launch()
        main.findViewById<View>(waitFor { main.tabBarViewModel.tabs.firstOrNull { it.title == "Brands" } }!!.navigationId).performClick()
        val brands = waitFor { main.supportFragmentManager.fragments.filterIsInstance<BrandsFragment>().firstOrNull()?.view }!!
        val frame = Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888))
        val page = waitFor {
            brands.draw(frame)
            views(brands).filterIsInstance<RecyclerView>().firstOrNull { it.tag == "Clothing" && it.childCount > 1 }
        }!!
        // In a column the letters share the strip's height, so the poll waits for a non-zero
        // height rather than width.
        val letters = waitFor { views(page).filterIsInstance<FastScrollerLetterView>().firstOrNull { it.height > 0 && it.childCount > 0 } }!!
        val layout = page.layoutManager as LinearLayoutManager
        val north = (page.adapter as BrandsListAdapter).currentList.indexOfFirst { it is BrandsListItem.SectionItem && it.text == "N" }
        // The N header must start out of view, or the final check would pass without any scroll.
        assertTrue(layout.findLastCompletelyVisibleItemPosition() < north)
        // With three letters H, L and N on a 240 px strip, N has index 2 and y = 2.5 × 240 / 3 =
        // 200; x stays fixed at 1.
        val y = (letters.letters.indexOf("N") + 0.5f) * letters.height / letters.letters.size
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, y, 0)) }
        assertEquals(north, waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            page.draw(frame)
            // The poll ends only once the N header's position is at or before the last fully
            // visible row.
            north.takeIf { layout.findLastCompletelyVisibleItemPosition() >= it }
        })
    }
}
