package pdp

import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.modular.product.ReviewCardAdapter
import app.modular.product.ReviewCardsView
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.useStubConfig
import host.AppStart
import host.AppStart.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 23: the product page's review module shows the product's reviews that the stub serves, with their average and, as the module asks, their dates. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ReviewCardsViewTest {
    private val start = run {
        useStubConfig { getAsJsonArray("productPage").map { it.asJsonObject }.first { it["moduleType"].asString == "VReviewCards" }
            .getAsJsonObject("attributes").addProperty("showReviewDate", true) }
        AppStart()
    }

    @After
    fun stop() {
        start.stop()
        clearStubConfig()
    }

    @Test
    fun theReviewModuleShowsTheProductsReviews() {
        val main = start.launch("shopapp://products/linen-shirt")
        val reviews = pageModule<ReviewCardsView>(main)
        val list = reviews.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(2, waitFor { list.adapter?.itemCount?.takeIf { it > 0 } })
        assertEquals(4.5f, reviews.findViewById<RatingBar>(R.id.ratingBar).rating)
        // The first card shows the review's time as the stub sends it (an ISO date-time) as a day (a plain date threw).
        val adapter = list.adapter as ReviewCardAdapter
        val card = adapter.createViewHolder(list, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }
        assertEquals("Great fit - 28/11/2026", card.itemView.findViewById<TextView>(R.id.reviewCardTitleTextView).text.toString())
    }
}
