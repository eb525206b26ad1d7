/*
 * Shows a bookmark toggle icon for one product and keeps it in step with the bookmark repository.
 * Construction inflates the layout, injects dependencies, reads the bookmarkStyle attribute and
 * draws the unselected icon for that style. setProductId must then be called to wire the click
 * toggle and to start listening for repository updates. A click flips the stored state, redraws
 * the icon and reports to analytics. Updates made elsewhere for the same product redraw the icon
 * through a subscription held on the activity's destroy disposable.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.dorravex.android.R
import com.dorravex.android.application.Analytics
import com.dorravex.android.data.BookmarkRepository
import com.dorravex.android.ui.common.BaseActivity
import com.dorravex.android.ui.common.util.getActivityComponent
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.view_bookmark.view.*
import javax.inject.Inject
import timber.log.Timber

class BookmarkView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    @Inject
    lateinit var bookmarkRepository: BookmarkRepository

    @Inject
    lateinit var baseActivity: BaseActivity

    @Inject
    lateinit var analytics: Analytics

    // Holds one of the companion constants. A value matching neither leaves the inflated image in
    // place, because neither branch of the when matches.
    var bookmarkStyle : Int = bookmarkStyleNormal

    // Kept so that the next setProductId can take the old subscription out of the activity's
    // composite before subscribing again.
    private var bookmarkUpdatedDisposable: Disposable? = null

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        View.inflate(context, R.layout.view_bookmark, this)

        getActivityComponent()?.inject(this)

        // Attributes are only read when the view is inflated from XML. A missing attribute falls
        // back to the normal style, and the finally block returns the styled array even if getInt
        // throws.
        attrs?.let {
            context.theme.obtainStyledAttributes(it, R.styleable.BookmarkView, 0, 0).apply {
                try {
                    bookmarkStyle = getInt(R.styleable.BookmarkView_bookmarkStyle,
                        bookmarkStyleNormal)
                } finally {
                    recycle()
                }
            }
        }

        // setup bookmark style
        when (bookmarkStyle) {
            bookmarkStyleNormal -> {
                bookmarkImageView.setImageResource(R.drawable.ic_bookmark)
            }
            bookmarkStyleProductCell -> {
                bookmarkImageView.setImageResource(R.drawable.ic_bookmark_product_cell)
            }
        }
    }

    // Each call replaces the previous subscription. The current one is tied to the activity's
    // destroy disposable, not to this view, so it lives until the next call or the activity is destroyed.
    fun setProductId(productId: String) {

        // setup bookmark click listener
        bookmarkImageView.setOnClickListener {
            // The new state is the inverse of what the repository holds at click time, not of what
            // the icon shows. For example, a stored true gives false, so the bookmark is removed
            // and removedBookmarkedProduct is logged.
            val bookmarkState = !bookmarkRepository.isBookmarked(productId)
            Timber.d("New bookmark status: $bookmarkState")

            bookmarkRepository.setBookmark(
                isBookmarked = bookmarkState,
                productId = productId,
                cachedProduct = null
            )

            // Redraws at once instead of waiting on the update stream. If setBookmark also emits
            // there, the subscription just sets the same icon again.
            setBookmarked(bookmarkState)

            if (bookmarkState) {
                analytics.bookmarkedProduct(productId)
            } else {
                analytics.removedBookmarkedProduct(productId)
            }
        }

        // set bookmark view state
        val isBookmarked = bookmarkRepository.isBookmarked(productId)
        findViewById<BookmarkView>(R.id.bookmarkView).setBookmarked(isBookmarked)

        // listen for bookmark updates of this product
        bookmarkUpdatedDisposable?.let { baseActivity.createDestroyDisposable.remove(it) }
        // Only events for this product pass the filter. The handler re-reads the repository
        // instead of using the event, so the icon follows the stored state. An error is logged,
        // and under RxJava rules it ends the subscription.
        bookmarkUpdatedDisposable = bookmarkRepository.bookmarkUpdated.filter {
            it.productId == productId
        }.subscribe({
            // get new bookmark state
            val newBookmarkState = bookmarkRepository.isBookmarked(productId)
            findViewById<BookmarkView>(R.id.bookmarkView).setBookmarked(newBookmarkState)
        }, {
            Timber.e(it)
        }).addTo(baseActivity.createDestroyDisposable)
    }

    // Picks the drawable from both the selected flag and the style. For example, selected with
    // style 1 shows ic_bookmark_product_cell_selected. With an unknown style, selected keeps the
    // normal selected icon set first, while unselected leaves the image unchanged.
    private fun setBookmarked(isBookmarked: Boolean) {
        // set bookmark icon state
        if (isBookmarked) {
            bookmarkImageView.setImageResource(R.drawable.ic_bookmark_selected)
            when (bookmarkStyle) {
                bookmarkStyleNormal -> {
                    bookmarkImageView.setImageResource(R.drawable.ic_bookmark_selected)
                }
                bookmarkStyleProductCell -> {
                    bookmarkImageView.setImageResource(R.drawable.ic_bookmark_product_cell_selected)
                }
            }
        } else {
            when (bookmarkStyle) {
                bookmarkStyleNormal -> {
                    bookmarkImageView.setImageResource(R.drawable.ic_bookmark)
                }
                bookmarkStyleProductCell -> {
                    bookmarkImageView.setImageResource(R.drawable.ic_bookmark_product_cell)
                }
            }
        }
    }

    // Style codes compared against the integer read from the bookmarkStyle attribute. 0 is also
    // the default when the attribute is absent.
    companion object {
        const val bookmarkStyleNormal = 0
        const val bookmarkStyleProductCell = 1
    }
}
