package story

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.composeNodes
import com.dorravex.android.ui.composeTap
import com.dorravex.android.ui.tabs
import com.dorravex.android.ui.useStubConfig
import com.dorravex.android.ui.views
import com.dorravex.ui.pdp.StoryActivity
import com.google.gson.JsonParser
import host.AppStart
import host.AppStart.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Job 16: a story product, opened from a home banner, hands over to its story, which shows its title
 * and, behind its button, the products of the collections that its tags name, each opening its product; its close button closes it.
 */
@RunWith(RobolectricTestRunner::class)
class StoryActivityTest {
    private val start = run {
        useStubConfig {
            val modules = """[{"moduleType": "VFullWidthBanner", "attributes": {"title": "City story", "link": {"type": "product", "payload": "1013"}}},
                {"moduleType": "VFullWidthBanner", "attributes": {"title": "Alpine story", "link": {"type": "product", "payload": "1014"}}}]"""
            add("homepage", JsonParser.parseString(modules))
            add("homepages", JsonParser.parseString("[$modules]"))
            tabs("home" to "Home", "story" to "Stories")
        }
        AppStart()
    }

    @After
    fun stop() {
        start.stop()
        clearStubConfig()
    }

    private lateinit var story: StoryActivity

    /** Taps the home banner [banner]: the story's screen, once it shows [title]. */
    private fun openStory(banner: String, title: String): View {
        val main = start.launch()
        val link = waitFor { views(main.window.decorView).filterIsInstance<TextView>().firstOrNull { it.text.toString() == banner } }!!
        (link.parent as View).performClick()
        val intent = start.nextStarted()!!
        assertEquals(StoryActivity::class.java.name, intent.component?.className)
        story = Robolectric.buildActivity(StoryActivity::class.java, intent).setup().get()
        val root = story.window.decorView
        val frame = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        // The screen lays its compose content out when it draws.
        waitFor { root.draw(frame); composeNodes(root, title).firstOrNull() }!!
        return root
    }

    /** Taps the home banner [banner], then the story's products button: the texts of its cards once they show [product]. */
    private fun storyProducts(banner: String, title: String, product: String): List<String>? {
        val root = openStory(banner, title)
        val frame = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        composeTap(root, "Shop the story")
        val texts = { views(root).filterIsInstance<TextView>().map { it.text.toString() }.toList() }
        return waitFor { root.draw(frame); texts().takeIf { product in it } } ?: throw AssertionError("$product not in ${texts()}")
    }

    @Test
    fun aStoryShowsTheProductsOfItsTaggedCollections() {
        // Two variants, so two products of each of "collection1_men" and "collection2_women", men first.
        assertNotNull(storyProducts("City story", "Citywalk Story", "Linen Shirt"))
        // A product's card (the nearest view around its name that takes clicks) opens that product.
        val name = views(story.window.decorView).filterIsInstance<TextView>().first { it.text.toString() == "Linen Shirt" }
        generateSequence<View>(name) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        assertEquals("1001", start.nextStarted()?.getStringExtra("PRODUCT_ID_EXTRA"))
        composeTap(story.window.decorView, "Close")
        assertTrue(story.isFinishing)
    }

    @Test
    fun aProductStoryShowsItsProductsOverItsMedia() {
        // Three variants and one "collection_accessories" tag: the first three accessories.
        assertNotNull(storyProducts("Alpine story", "Alpine Story", "Wool Scarf"))
    }

    /** A story's products button lies below its media: beside its white title is the story's dark background. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theProductsButtonShowsOnTheStorysBackground() {
        val root = openStory("City story", "Citywalk Story")
        val drawn = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(drawn))
        val button = composeNodes(root, "Shop the story").first().boundsInWindow
        assertEquals(Color.parseColor("#1B1B1B"), drawn.getPixel(button.left.toInt() - 4, button.center.y.toInt()))
    }

    @Test
    fun aStoryLinkByHandleOpensTheStory() {
        start.launch("shopapp://products/citywalk-story")
        val intent = start.nextStarted()
        assertEquals(StoryActivity::class.java.name, intent?.component?.className)
        assertEquals("1013", intent?.getStringExtra("PRODUCT_ID"))
    }

    @Test
    fun theStoryTabOpensTheStoryScreenWithNoStoryToShow() {
        val main = start.launch()
        val tab = waitFor { main.tabBarViewModel.tabs.firstOrNull { it.title == "Stories" } }!!
        main.findViewById<View>(tab.navigationId).performClick()
        val intent = start.nextStarted()!!
        assertEquals(StoryActivity::class.java.name, intent.component?.className)
        assertNull(intent.getStringExtra("PRODUCT_ID"))
    }
}
