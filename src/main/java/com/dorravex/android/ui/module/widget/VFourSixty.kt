/*
 * A horizontally scrolling module view that inflates its layout in the constructor and gets its
 * dependencies from the activity component there. `setup` then sizes the root layout, attaches a
 * fresh adapter, fetches posts for the configured username and service type, and wires the
 * view-all button to the router. Fetched lists go straight into the adapter, and errors are only
 * logged. The subscription is added to the activity's `createDestroyDisposable`. `setup` must run
 * after construction, because the adapter field is assigned only there.
 */
package com.dorravex.android.ui.module.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorravex.android.R
import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.ui.Router
import com.dorravex.android.ui.common.BaseActivity
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.setHeight
import com.dorravex.android.ui.data.ShoppableInstagramPostsService
import com.dorravex.android.ui.module.BaseModuleView
import com.dorravex.android.util.subscriptionDefaults

import io.reactivex.rxkotlin.addTo

import kotlinx.android.synthetic.main.view_v_four_sixty.view.*

import timber.log.Timber

import javax.inject.Inject

class VFourSixty @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes),
    BaseModuleView {
    /**
     * Kotlin runs init blocks and initializers in declaration order, but the injected fields below
     * are lateinit with no initializer, so values injected here are not overwritten afterwards.
     */
    init {
        init(attrs)
    }

    /**
     * Its `createDestroyDisposable` owns the fetch subscription made in `setup`.
     */
    @Inject
    lateinit var baseActivity: BaseActivity

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var shoppableInstagramPostsService: ShoppableInstagramPostsService

    /**
     * Assigned only in `setup`, so reading it before then throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var fourSixtyAdapter: VFourSixtyAdapter

    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.view_v_four_sixty, this)

        // When no component is found, injection is skipped and the lateinit fields stay unset, so
        // `setup` would throw on first use of `router`.
        getActivityComponent()?.inject(this)
    }

    override fun setup(moduleConfig: ModuleConfig) {
        // A null height leaves the layout's own height, otherwise the dp value is converted to
        // pixels first.
        moduleConfig.height?.let {
            val heightPx = it.dpToPx()
            rootLayout.setHeight(heightPx)
        }

        // Each `setup` call builds a new adapter, which passes the same config and router to every
        // holder it creates.
        fourSixtyAdapter = VFourSixtyAdapter(moduleConfig, router)

        recyclerView.adapter = fourSixtyAdapter
        // Horizontal and not reversed, so the first post sits at the start edge.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)

        val attributes = moduleConfig.attributes

        shoppableInstagramPostsService
            .fetchShoppableInstagramPosts(attributes.foursixtyUsername, attributes.serviceType, 0)
            .subscriptionDefaults()
            .subscribe(
                {
                    // Replaces the adapter's whole list with the fetched one.
                    fourSixtyAdapter.setPosts(it)
                },
                {
                    // On failure the error is only logged and the list keeps whatever it held,
                    // empty at first.
                    Timber.e(it)
                }
            )
            .addTo(baseActivity.createDestroyDisposable)

        viewAllButton.setOnClickListener {
            // Uses the same username and service type as the fetch above.
            router.goToInstagramFeed(attributes.foursixtyUsername, attributes.serviceType)
        }
    }
}
