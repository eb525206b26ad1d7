package app.instagram

import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.paging.PageKeyedDataSource
import androidx.recyclerview.widget.RecyclerView
import app.crypto.DisposableOwner
import app.paging.LoadingState
import app.paging.ProgressViewHolder
import app.subscription.ShoppableInstagramPost
import app.ui.home.InstagramDotView
import app.util.DimensionUtils
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.instagrampost.InstagramFeedActivity
import com.dorravex.android.ui.product.ProductActivity
import host.AppStart
import host.AppStart.Companion.waitFor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 15: the shoppable feed of an account, opened by the app's navigator as the feed module does; a post's dot, placed where its link says, opens its product; the loading row's spinner goes after the last page. */
@RunWith(RobolectricTestRunner::class)
class InstagramFeedFragmentTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theFeedShowsTheAccountsPostsAndAPostsDotOpensItsProduct() {
        val main = start.launch()
        main.router.openInstagramFeed("demostore", "instagram")
        val intent = start.nextStarted()!!
        assertEquals(InstagramFeedActivity::class.java.name, intent.component?.className)
        val feed = Robolectric.buildActivity(InstagramFeedActivity::class.java, intent).setup().get()
        val list = waitFor { feed.supportFragmentManager.fragments.firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerView) }!!
        assertEquals("Linen season", caption(list, 0))
        // The two posts and the loading row after them.
        assertEquals(3, list.adapter!!.itemCount)

        // The dots are placed once the post's image has loaded.
        val dot = waitFor { list.getChildAt(0).findViewById<ViewGroup>(R.id.dotsLayout).getChildAt(0) as? InstagramDotView }!!
        // The link's x and y are percentages of the image (40 % across, 50 % down), less the dot's 14 dp.
        val dots = dot.parent as ViewGroup
        val place = dot.layoutParams as FrameLayout.LayoutParams
        assertEquals((dots.measuredWidth * 0.4).toInt() - DimensionUtils.dp(14), place.marginStart)
        assertEquals((dots.measuredHeight * 0.5).toInt() - DimensionUtils.dp(14), place.topMargin)
        dot.performClick()
        val product = start.nextStarted()!!
        assertEquals(ProductActivity::class.java.name, product.component?.className)
        assertEquals("linen-shirt", product.getStringExtra("PRODUCT_HANDLE_EXTRA"))

        list.scrollToPosition(1)
        assertEquals("Ready for the trail", caption(list, 1))
        // The next page comes back short, so the loading row's spinner goes.
        list.scrollToPosition(2)
        assertNotNull(waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            (list.findViewHolderForAdapterPosition(2) as? ProgressViewHolder)?.progressBar?.takeIf { !it.isVisible }
        })
    }

    @Test
    fun aFailedFirstPageEndsTheLoadingState() {
        val state = LoadingState()
        val offline = object : InstagramPostPageFetcher {
            override fun fetchPage(page: Int) = Observable.error<List<ShoppableInstagramPost>>(IOException("offline"))
        }
        val owner = object : DisposableOwner {
            override val createDestroyDisposable = CompositeDisposable()
        }
        val noResult = object : PageKeyedDataSource.LoadInitialCallback<Int, ShoppableInstagramPost>() {
            override fun onResult(data: List<ShoppableInstagramPost>, position: Int, totalCount: Int, previousPageKey: Int?, nextPageKey: Int?) = Unit
            override fun onResult(data: List<ShoppableInstagramPost>, previousPageKey: Int?, nextPageKey: Int?) = Unit
        }
        InstagramPostPagedDataSource(offline, state, owner).loadInitial(PageKeyedDataSource.LoadInitialParams(10, false), noResult)
        assertNotNull(waitFor { state.loadingState.value?.takeIf { !it } })
    }

    /** The caption of the post at [position] once the list has laid its row out on a frame. */
    private fun caption(list: RecyclerView, position: Int): String? = waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        list.findViewHolderForAdapterPosition(position)?.itemView
            ?.findViewById<TextView>(R.id.instagramFeedCaptionTextView)?.text?.toString()?.takeIf { it.isNotEmpty() }
    }
}
