package pdp

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.modular.product.ExpandingTextView
import app.modular.product.ProductInfoBar
import app.modular.product.VariationSelectorBottomSheet
import app.pdp.ui.PDPFragment
import co.tapcart.app.id_QaPyGxehK5.R
import host.AppStart
import host.AppStart.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Job 21: a product link opens the product page with the stub's product; a variant picked in the tray goes into the basket. */
@RunWith(RobolectricTestRunner::class)
class PDPFragmentTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun aProductLinkShowsTheProductAndAddsThePickedVariant() {
        val main = start.launch("shopapp://products/linen-shirt")
        val page = waitFor { main.supportFragmentManager.fragments.filterIsInstance<PDPFragment>().firstOrNull() }!!
        val infoBar = pageModule<ProductInfoBar>(main)
        val price = waitFor { infoBar.findViewById<TextView>(R.id.priceTextView).text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("£45.00", price)
        // The description module opens on a tap and shows the product's description.
        val description = waitFor {
            // The page is a lazy list: it scrolls until the module is composed.
            nodes(page.requireView()).firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
                ?.let { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 400f) }
            views(main.window.decorView).filterIsInstance<ExpandingTextView>().firstOrNull()
        }!!
        val body = waitFor { description.findViewById<TextView>(R.id.bodyTextView).takeIf { it.text.isNotEmpty() } }!!
        description.getChildAt(0).performClick()
        assertEquals(View.VISIBLE, body.visibility)
        assertEquals("A light linen shirt for warm days.", body.text.toString())

        tap(page.requireView(), main.getString(R.string.add_to_bag))
        val tray = waitFor { main.supportFragmentManager.findFragmentByTag("variationSelectorTray") as? VariationSelectorBottomSheet }!!
        waitFor { nodes(tray.requireView()).firstOrNull { it.label() == "M / Blue" } }
        tap(tray.requireView(), "M / Blue")
        assertEquals(main.getString(R.string.added_to_basket), waitFor { ShadowToast.getTextOfLatestToast() })
    }

    private fun views(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    private fun nodes(root: View): Sequence<SemanticsNode> =
        views(root).filterIsInstance<ViewRootForTest>().flatMap { tree(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun tree(n: SemanticsNode): Sequence<SemanticsNode> = sequence {
        yield(n)
        n.children.forEach { yieldAll(tree(it)) }
    }

    private fun SemanticsNode.label(): String? = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }

    /** Taps the compose node that shows [text], as a finger would: its nearest clickable ancestor. */
    private fun tap(root: View, text: String) {
        var n: SemanticsNode? = nodes(root).first { it.label() == text }
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun anItemOutOfStockShowsSoldOutAndOffersANotice() {
        val main = start.launch("shopapp://products/canvas-tote")
        val page = waitFor { main.supportFragmentManager.fragments.filterIsInstance<PDPFragment>().firstOrNull() }!!
        val infoBar = pageModule<ProductInfoBar>(main)
        val price = waitFor { infoBar.findViewById<TextView>(R.id.priceTextView).text.toString().takeIf { it.isNotEmpty() } }
        assertEquals(main.getString(R.string.sold_out), price)
        assertEquals(main.getString(R.string.notify_me), waitFor { nodes(page.requireView()).firstOrNull { it.label() == main.getString(R.string.notify_me) }?.label() })
    }
}
