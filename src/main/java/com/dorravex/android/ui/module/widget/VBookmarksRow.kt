/*
 * Shows the user's bookmarked products in a horizontal list. Construction inflates the layout,
 * injects the activity, service and config, and attaches the product adapter. setup applies an
 * optional height and background color to the root layout, then subscribes to observeBookmarks.
 * The subscription is added to the activity's createDestroyDisposable so it ends with the
 * activity. It is removed from that container on detach and rebuilt on the next attach once it is
 * disposed.
 */
package com.dorravex.android.ui.module.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.model.config.Typefaces
import com.dorravex.android.model.config.color
import com.dorravex.android.ui.Router
import com.dorravex.android.ui.bookmarks.BookmarksService
import com.dorravex.android.ui.common.BaseActivity
import com.dorravex.android.ui.common.MatchDirection
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.setHeight
import com.dorravex.android.ui.common.util.setupForProducts
import com.dorravex.android.ui.common.widget.ProductAdapter
import com.dorravex.android.ui.module.BaseModuleView
import com.dorravex.android.util.subscriptionDefaults

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

import timber.log.Timber

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_v_bookmarks_row.view.*

class VBookmarksRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), BaseModuleView {

    @Inject lateinit var baseActivity: BaseActivity
    @Inject lateinit var bookmarksService: BookmarksService
    @Inject lateinit var router: Router
    @Inject lateinit var typefaces: Typefaces
    @Inject lateinit var vennConfig: VennConfig

    // The same 8, 8 pair is passed to setupForProducts in init.
    private val productAdapter = ProductAdapter(MatchDirection.height, 8, 8)

    // Keeps the current subscription so it can be taken out of the activity's container before it
    // is replaced or when the view is detached.
    private var bookmarksDisposable: Disposable? = null

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        View.inflate(context, R.layout.view_v_bookmarks_row, this)
        getActivityComponent()?.inject(this)

        recyclerView.adapter = productAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.setupForProducts(vennConfig, 8, 8)
    }

    override fun setup(moduleConfig: ModuleConfig) {
        moduleConfig.height?.run {
            rootLayout.setHeight(dpToPx())
        }

        moduleConfig.attributes.backgroundColor?.color?.let { color ->
            val intValue = color.color()
            rootLayout.setBackgroundColor(intValue)
        }

        // Each setup call replaces the previous subscription. It is disposed when this view is
        // detached or the activity is destroyed.
        subscribeBookmarks()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resubscribes only when a subscription exists and is disposed, as after a detach. A null
        // value, meaning setup has not run yet, is left for setup to handle.
        if (bookmarksDisposable?.isDisposed == true) subscribeBookmarks()
    }

    override fun onDetachedFromWindow() {
        // CompositeDisposable.remove also disposes the subscription, so updates stop while the
        // view is detached and isDisposed is true on the next attach.
        bookmarksDisposable?.let { baseActivity.createDestroyDisposable.remove(it) }
        super.onDetachedFromWindow()
    }

    private fun subscribeBookmarks() {
        // Removing the previous subscription disposes it, so repeated setup calls or reattaches
        // never leave two streams feeding the adapter.
        bookmarksDisposable?.let { baseActivity.createDestroyDisposable.remove(it) }
        bookmarksDisposable = bookmarksService.observeBookmarks()
            .subscriptionDefaults()
            .subscribe({
                // Each emission replaces the whole list with the product of every bookmark.
                productAdapter.setProducts(it.map { it.product })
            }, {
                // An error is only logged and ends the stream, so the list keeps its last products
                // until the view subscribes again.
                Timber.e(it)
            })
            .addTo(baseActivity.createDestroyDisposable)
    }

}
