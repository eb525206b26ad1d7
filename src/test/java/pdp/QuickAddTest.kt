package pdp

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.model.JudgeMeResponse
import app.modular.product.VariationSelectorBottomSheet
import app.productgrid.ProductListFragment2
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.composeNodes
import com.dorravex.android.ui.composeTap
import com.dorravex.android.ui.product.QuickAddBottomSheetActivityV2
import com.dorravex.android.ui.useStubConfig
import com.dorravex.android.ui.views
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import com.google.gson.JsonArray
import host.AppStart
import host.AppStart.Companion.waitFor
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import presentation.product.state.ViewState

/** Job 24: a product cell's quick add opens the variant picker for an item with several variants. */
@RunWith(RobolectricTestRunner::class)
class QuickAddTest {
    private lateinit var start: AppStart

    @After
    fun stop() {
        start.stop()
        clearStubConfig()
    }

    /** Opens the men's collection and taps the first cell's quick add (the linen shirt's), as a finger would. */
    private fun openQuickAdd(): QuickAddBottomSheetActivityV2 {
        val main = start.launch("shopapp://collections/c-men")
        val list = waitFor { main.supportFragmentManager.fragments.filterIsInstance<ProductListFragment2>().firstOrNull()?.view }!!
        val grid = list.findViewById<RecyclerView>(R.id.fragment_product_list_list)
        // Each cell of the grid offers quick add; the first is the linen shirt.
        val addToBag = waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            grid.getChildAt(0)?.findViewById<View>(R.id.quickAdd)?.takeIf { it.visibility == View.VISIBLE }
        }!!
        addToBag.performClick()

        val intent = start.nextStarted()!!
        assertEquals(QuickAddBottomSheetActivityV2::class.java.name, intent.component?.className)
        assertEquals("1001", intent.getStringExtra("PRODUCT_ID_EXTRA"))
        return Robolectric.buildActivity(QuickAddBottomSheetActivityV2::class.java, intent).setup().get()
    }

    @Test
    fun theCellsQuickAddOpensThePickerAndAddsThePickedVariant() {
        // Without selector modules on the product page, quick add shows the variant tray.
        useStubConfig {
            val kept = JsonArray()
            getAsJsonArray("productPage").filter { it.asJsonObject["moduleType"].asString != "VSingleVariationSelector" }.forEach(kept::add)
            add("productPage", kept)
        }
        start = AppStart()
        val quickAdd = openQuickAdd()
        val tray = waitFor { quickAdd.supportFragmentManager.findFragmentByTag("variationSelectorTray") as? VariationSelectorBottomSheet }!!
        waitFor { composeNodes(tray.requireView(), "L / White").firstOrNull() }
        composeTap(tray.requireView(), "L / White")
        assertEquals(quickAdd.getString(R.string.added_to_basket), waitFor { ShadowToast.getTextOfLatestToast() })
        assertTrue(waitFor { quickAdd.isFinishing.takeIf { it } } == true)
        // A page answer that lands after the pick (the reviews', on a slow line) copies the pick into a new state: it adds nothing more.
        val settle = { repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        settle()
        val shown = ShadowToast.shownToastCount()
        val model = ViewModelProvider(quickAdd)[ModularProductViewViewModel::class.java]
        model.state.value = (model.state.value as ViewState.Ready).copy(judgeMeResponse = JudgeMeResponse(1.0, 9))
        settle()
        assertEquals(shown, ShadowToast.shownToastCount())
    }

    @Test
    fun withThePagesVariantButtonsAFingersTapOnOneAddsIt() {
        start = AppStart()
        val quickAdd = openQuickAdd()
        val root = quickAdd.window.decorView
        val label = waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            views(root).firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == "L / White" }?.takeIf { it.width > 0 }
        }!!
        // The finger lands on the label's middle; the view on top there takes it.
        val at = IntArray(2).also { label.getLocationInWindow(it) }
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + label.width / 2f, at[1] + label.height / 2f, 0))
        }
        assertEquals(quickAdd.getString(R.string.added_to_basket), waitFor { ShadowToast.getTextOfLatestToast() })
        assertTrue(waitFor { quickAdd.isFinishing.takeIf { it } } == true)
    }
}
