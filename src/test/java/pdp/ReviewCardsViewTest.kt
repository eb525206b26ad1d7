package pdp

import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import app.modular.product.ReviewCardsView
import co.tapcart.app.id_QaPyGxehK5.R
import host.AppStart
import host.AppStart.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 23: the product page's review module shows the product's reviews that the stub serves, with their average. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ReviewCardsViewTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theReviewModuleShowsTheProductsReviews() {
        val main = start.launch("shopapp://products/linen-shirt")
        val reviews = pageModule<ReviewCardsView>(main)
        val list = reviews.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(2, waitFor { list.adapter?.itemCount?.takeIf { it > 0 } })
        assertEquals(4.5f, reviews.findViewById<RatingBar>(R.id.ratingBar).rating)
    }
}
