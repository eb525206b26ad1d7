/*
 * Shows a bookmark icon for one product and toggles that product's bookmark on tap. The
 * constructor inflates the layout, reads the style and size attributes and starts in the
 * unbookmarked state. setProductId then wires the click handler and a subscription to repository
 * bookmark changes, which re-reads the product's state on each emission. setBookmarked draws the
 * icon, from fixed drawables for drop stores and otherwise from the injected icon provider. The
 * subscription lives in a CompositeDisposable that is cleared on each new product id and on
 * detach.
 */
package com.dorravex.ui.product.card.legacy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import app.signup.ComposeHostBinding
import app.venn.core.WishlistRepository as BasketVariantHandler
import co.tapcart.app.store.R
import app.venn.core.VennConfig
import app.ui.util.toPx
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import logging.Logger2
import app.dropdown.VennIconProvider

class BookmarkView : BaseBookmarkView {
    companion object {
        const val DEFAULT_STYLE = 0
    }

    @Inject
    lateinit var bookmarkRepository: BasketVariantHandler

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var resourceProvider: VennIconProvider

    private val disposables = CompositeDisposable()
    private lateinit var binding: ComposeHostBinding
    /**
     * Read from the bookmarkStyle attribute. Outside drop stores only 0, 1 and 2 lead
     * setBookmarked to set an image, and all three use the same provider drawable.
     */
    var bookmarkStyle: Int = DEFAULT_STYLE

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0, 0) {
        val view = LayoutInflater.from(getContext()).inflate(R.layout.view_bookmark, this, false)
        addView(view)
        view.apply {
            val imageView = ViewBindings.findChildViewById<ImageView>(this, R.id.bookmarkImageView)
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.bookmarkImageView)}")
            binding = ComposeHostBinding(4, imageView, this as FrameLayout)

            if (attrs != null) {
                val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.BookmarkView, 0, 0)
                try {
                    bookmarkStyle = ta.getInt(R.styleable.BookmarkView_bookmarkStyle, DEFAULT_STYLE)
                    // The attribute defaults to 32 before toPx; the converted size is then capped
                    // so anything above 90 becomes 80, e.g. 100 gives 80 while 90 is kept.
                    val size = ta.getInt(R.styleable.BookmarkView_bookmarkSize, 32).toPx()

                    val constrainedSize = if (size > 90) 80 else size

                    (binding.contentView as ImageView).apply {
                        layoutParams = FrameLayout.LayoutParams(constrainedSize, constrainedSize)
                    }
                } finally {
                    // Recycled in finally so the TypedArray is released even if reading an
                    // attribute throws.
                    ta.recycle()
                }
            }
            // Shows the unbookmarked icon until setProductId supplies real state; this reads
            // vennConfig, which must be injected before this runs.
            setBookmarked(false)
        }
    }

    private fun toggleBookmark(productId: String) {
        // The new status is computed from the repository before toggling, so the icon changes
        // right away instead of waiting for the next observeBookmarks emission.
        val newStatus = !bookmarkRepository.isBookmarked(productId)
        Logger2.log("New bookmark status: $newStatus")
        bookmarkRepository.toggleWishlist(productId, null)
        setBookmarked(newStatus)
    }

    private fun refreshBookmarkState(productId: String) {
        setBookmarked(bookmarkRepository.isBookmarked(productId))
    }

    private fun setBookmarked(isBookmarked: Boolean) {
        if (isBookmarked) {
            if (vennConfig.info.isDropStore) {
                (binding.contentView as ImageView).setImageResource(R.drawable.ic_bookmark_filled)
            } else {
                when (bookmarkStyle) {
                    0 -> (binding.contentView as ImageView).setImageDrawable(resourceProvider.getBookmarkDrawable(isBookmarked))
                    1 -> (binding.contentView as ImageView).setImageDrawable(resourceProvider.getBookmarkDrawable(isBookmarked))
                    2 -> (binding.contentView as ImageView).setImageDrawable(resourceProvider.getBookmarkDrawable(isBookmarked))
                }
            }
        } else {
            if (vennConfig.info.isDropStore) {
                (binding.contentView as ImageView).setImageResource(R.drawable.ic_bookmark_border)
            } else {
                when (bookmarkStyle) {
                    0 -> (binding.contentView as ImageView).setImageDrawable(resourceProvider.getBookmarkDrawable(isBookmarked))
                    1 -> (binding.contentView as ImageView).setImageDrawable(resourceProvider.getBookmarkDrawable(isBookmarked))
                    2 -> (binding.contentView as ImageView).setImageDrawable(resourceProvider.getBookmarkDrawable(isBookmarked))
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Clearing on detach stops bookmark updates; after reattaching, none arrive until
        // setProductId is called again.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Each call replaces the click listener and the subscription. The subscription stays active
     * until detach.
     */
    fun setProductId(productId: String) {
        // Drops the previous product's subscription so a reused view does not refresh from an old
        // id.
        disposables.clear()
        (binding.contentView as ImageView).setOnClickListener {
            toggleBookmark(productId)
        }
        // Sets the icon at once, since the subscription only refreshes when observeBookmarks
        // emits.
        setBookmarked(bookmarkRepository.isBookmarked(productId))
        // Each emitted value is replaced by the product id and otherwise ignored, so the state is
        // always re-read from the repository; an error is logged and ends the subscription.
        bookmarkRepository.observeBookmarks()
            .map { productId }
            .subscribe(
                { refreshBookmarkState(productId) }
            ) { error -> logError(error) }
            .addTo(disposables)
    }

    private fun logError(e: Throwable) {
        Logger2.logError(e)
    }
}
