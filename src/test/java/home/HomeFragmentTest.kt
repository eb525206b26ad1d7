package home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorravex.android.ui.views
import app.crypto.ModuleVisibility
import app.home.HomeFragment
import app.modular.product.CountdownView
import com.dorravex.ui.views.StyledButton
import androidx.core.view.isVisible
import co.tapcart.app.id_QaPyGxehK5.R
import host.AppStart
import host.AppStart.Companion.waitFor
import java.time.Duration
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Job 6: the app opens on the home tab, which builds one module view for each module of the stub's first
 * homepage (the spacer in the colour that the config gives, the banner's title and the text box's text).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeFragmentTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theHomeTabShowsTheModulesOfTheFirstHomepage() {
        val main = start.launch()
        val home = waitFor { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull() }!!
        val modules = waitFor { moduleViews(home.requireView()).takeIf { it.size == 11 } }
        assertEquals(11, modules?.size)
        val spacer = home.requireView().findViewById<View>(R.id.spacerView)
        assertEquals(Color.parseColor("#F2EDE4"), (spacer.background as ColorDrawable).color)
        val texts = views(home.requireView()).filterIsInstance<TextView>().map { it.text.toString() }.toList()
        assertEquals(listOf(true, true), listOf("New In" in texts, "Welcome to Demo Store" in texts))
    }

    @Test
    fun theHomepageSwitcherOpensTheSecondHomepageAndItsButtonRowGoesBack() {
        val main = start.launch()
        val home = waitFor { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull() }!!
        waitFor { moduleViews(home.requireView()).takeIf { it.size == 11 } }
        val switcher = home.binding!!.homepageSwitcher
        assertEquals(View.VISIBLE, switcher.visibility)
        switcher.performClick()
        // Each of the second homepage's modules is built (a module that fails is a bare View).
        val second = waitFor { moduleViews(home.requireView()).takeIf { it.isNotEmpty() && it.size != 11 } }
        assertEquals(
            listOf("StackButtonModuleView", "CountdownView", "ImageCarouselView", "SlidingButtonBarView", "CategoryGridView",
                "ImageWithPaddingView", "ImageGridView", "StackImageView", "ExpandingLinkListView"),
            second?.map { it.javaClass.simpleName })
        // Its countdown shows the days left to the end that the config gives.
        val countdown = views(home.requireView()).filterIsInstance<CountdownView>().first()
        val days = Duration.between(Instant.now(), Instant.ofEpochSecond(1893456000)).toDays()
        assertEquals(String.format("%02d", days), waitFor { views(countdown).filterIsInstance<TextView>().first().text.toString().takeIf { it != "-" } })
        // Its row of homepage buttons marks this homepage's and goes back to the first.
        val buttons = views(home.requireView()).filterIsInstance<StyledButton>().toList()
        assertEquals(listOf(false, true), buttons.map { it.binding.bottomIndicator.isVisible })
        // Drawn, each button shows its title in the font colour (dark grey) over the button colour (white) that the config gives.
        val root = main.window.decorView
        val frame = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        val drawn = waitFor { root.draw(frame); buttons.takeIf { all -> all.all { it.width > 0 } } }!!.map { button ->
            Bitmap.createBitmap(button.width, button.height, Bitmap.Config.ARGB_8888).also { button.draw(Canvas(it)) }
        }
        assertEquals(listOf(Color.WHITE, Color.WHITE), drawn.map { it.getPixel(2, it.height / 2) })
        val darkGrey = { c: Int -> maxOf(Color.red(c), Color.green(c), Color.blue(c)) < 0x70 && maxOf(Color.red(c), Color.blue(c)) - minOf(Color.red(c), Color.blue(c)) < 0x10 }
        assertEquals(listOf(true, true), drawn.map { bitmap ->
            (0 until bitmap.width).any { x -> (0 until bitmap.height).any { y -> Color.alpha(bitmap.getPixel(x, y)) == 255 && darkGrey(bitmap.getPixel(x, y)) } }
        })
        buttons.first { it.binding.titleTextView.text.toString() == "Home" }.binding.buttonView.performClick()
        assertEquals(11, waitFor { moduleViews(home.requireView()).takeIf { it.size == 11 } }?.size)
    }

    private fun moduleViews(view: View): List<View> =
        if (view is ModuleVisibility) listOf(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { moduleViews(group.getChildAt(it)) } }.orEmpty()
}
