/*
 * Shows a horizontal carousel of shoppable Instagram posts for one module, plus a button that
 * opens the full feed. onModuleOpened sizes the view, installs a fresh adapter and subscribes to
 * the post stream, and each emitted list replaces the adapter's items. Detaching clears the
 * subscriptions and sets a flag. The next attach then replays onModuleOpened with the last config
 * and origin, so the feed resumes when the view returns to a window.
 */
package app.ui.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.calendar.AppNavigator
import app.crypto.ModuleVisibility
import app.databinding.ViewVFourSixtyBinding
import logging.Logger2
import app.preferences.ScreenType
import app.product.RecommendationsRepository
import app.product.card.ViewUtils
import app.subscription.ShoppableInstagramPost
import app.util.DimensionUtils
import app.rx.applySchedulers
import com.dorravex.model.config.ModuleConfig
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

internal class ShoppableInstagramModuleView(context: Context) :
    ComponentFrameLayout(context, null, 0, 0, 7), ModuleVisibility {
    /**
     * Must be assigned before onModuleOpened runs, or reading it throws
     * UninitializedPropertyAccessException; router has the same rule.
     */
    lateinit var shoppableInstagramPostsService: RecommendationsRepository
    lateinit var router: AppNavigator
    private var adapter: InstagramPostAdapter? = null
    private val disposables = CompositeDisposable()
    /**
     * Kept so a reattach can rebuild the module; while it is still null, because the module was
     * never opened, a reattach does nothing.
     */
    private var lastOpened: Pair<ModuleConfig, ScreenType>? = null
    private var clearedOnDetach = false
    private val binding: ViewVFourSixtyBinding = ViewVFourSixtyBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    override fun onVisible() {
        super.onVisible()
    }

    override fun onModuleOpened(
        moduleConfig: ModuleConfig,
        screenOrigin: ScreenType,
    ) {
        lastOpened = moduleConfig to screenOrigin
        moduleConfig.height?.let { moduleHeight ->
            ViewUtils.setHeight(DimensionUtils.dpToPx(moduleHeight.toInt()), binding.rootLayout)
        }

        // Every open, including a replay after reattach, replaces any earlier adapter with a new
        // one.
        adapter = InstagramPostAdapter(moduleConfig, router)
        binding.recyclerView.adapter = adapter
        // Set RecyclerView orientation to horizontal
        binding.recyclerView.layoutManager = LinearLayoutManager(
            binding.recyclerView.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        val attributes = moduleConfig.attributes

        // Errors are only logged and leave the adapter's current items in place; the subscription
        // goes into disposables so that detaching can stop it.
        shoppableInstagramPostsService.observeRecommendations(
            0,
            attributes.foursixtyUsername,
            attributes.serviceType
        ).applySchedulers().subscribe(::resolveVideo) { error -> Logger2.logError(error) }
            .addTo(disposables)

        // Opens the whole feed of the configured account.
        binding.viewAllButton.setOnClickListener {
            router.openInstagramFeed(attributes.foursixtyUsername, attributes.serviceType)
        }
    }

    private fun resolveVideo(items: List<ShoppableInstagramPost>) {
        adapter?.items = items
        adapter?.notifyDataSetChanged()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (clearedOnDetach) {
            clearedOnDetach = false
            lastOpened?.let { (config, origin) -> onModuleOpened(config, origin) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear, unlike dispose, leaves the CompositeDisposable usable, so the subscription added
        // again on reattach is not disposed at once.
        disposables.clear()
        clearedOnDetach = true
    }

    companion object {
        private const val DEFAULT_POSITION = 0
    }
}
