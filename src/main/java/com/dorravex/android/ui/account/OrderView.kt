/*
 * A row view for one order showing its first product's name, a localized status, the elapsed time
 * since it was placed and the product's first image. After inflating its layout it injects a
 * Router from the activity component, and tapping the row opens the bound order's web URL. Since
 * RecyclerView rows are reused, bind resets every field it touches, including clearing the image.
 */
package com.dorravex.android.ui.account

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.dorravex.android.R
import com.dorravex.android.model.Order
import com.dorravex.android.ui.Router
import com.dorravex.android.ui.common.util.formatAsDuration
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.module.util.loadUrl
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_order.view.*
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime

class OrderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        // Runs before the order property initializer below, which is fine because order is only
        // read on click.
        init(attrs)
    }

    var order: Order? = null

    @Inject
    lateinit var router: Router

    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.view_order, this)
        // Injection may be skipped if no activity component is found, leaving router
        // uninitialized.
        getActivityComponent()?.inject(this)
        // The listener reads order at click time, so it follows whatever was bound last.
        clickableLayout.setOnClickListener {
            order?.let { router.openUrl(it.webUrl) }
        }
    }

    fun bind(order: Order, isLastItem: Boolean) {
        this.order = order
        // Only the first product represents the order; an order with no products shows an empty
        // title.
        val orderProduct = order.products.firstOrNull()
        titleTextView.text = orderProduct?.name ?: ""
        // Unknown status strings show as blank rather than as the raw value.
        val statusValue = when (order.status) {
            "processing" -> context.getString(R.string.status_processing)
            "shipped" -> context.getString(R.string.status_shipped)
            "cancelled" -> context.getString(R.string.status_cancelled)
            "refunded" -> context.getString(R.string.status_refunded)
            else -> ""
        }
        subtitleTextView.text = statusValue
        // createdAt must be an ISO date-time with offset or zone, otherwise parsing throws; a
        // future timestamp gives a negative duration.
        val timeSpanSinceOrdered = Duration.between(
            ZonedDateTime.parse(order.createdAt),
            ZonedDateTime.now()
        )
        howLongAgoTextView.text = timeSpanSinceOrdered.formatAsDuration(context)
        val firstImage = orderProduct?.images?.firstOrNull()
        if (firstImage != null) {
            imageView.loadUrl(firstImage.url, 400)
        } else {
            // Clears any image left from a previously bound order in a reused row.
            imageView.setImageDrawable(null)
        }
        // GONE removes the divider's space too, so the final row ends flush.
        dividerView.visibility = if (isLastItem) View.GONE else View.VISIBLE
    }
}
