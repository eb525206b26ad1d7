/*
 * Shows the filter screen for one category, with a fixed set of sort choices followed by tag
 * groups loaded for that category. onCreate copies the current filterState value into
 * filterSettings, then builds the views and calls loadSortTags, which reads that copy to pick each
 * button's starting style. Sort taps and tag taps edit only the local copy. The Apply and Clear
 * buttons push it to filterState and finish, while Back leaves filterState untouched.
 */
package com.dorravex.android.ui.discover

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.crypto.AppBarScrollListener
import app.shared.util.ProductSort
import app.product.card.ViewUtils
import app.rx.applySchedulers
import app.signup.FilterBinding
import co.tapcart.app.id_QaPyGxehK5.R
import com.google.android.material.appbar.AppBarLayout
import com.dorravex.ui.views.VennButton
import io.reactivex.rxkotlin.addTo
import app.venn.data.CategoryRepository
import app.filter.FilterState
import app.discover.FilterTagClickListener
import app.discover.HiltFilterActivityBase
import app.util.DimensionUtils
import kotlin.jvm.internal.Ref
import javax.inject.Inject
import app.venn.core.VennConfig
import logging.Logger
import app.ui.widget.TagButtonView
import products.FilterSettings

class FilterActivity : HiltFilterActivityBase() {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var filterState: FilterState

    @Inject
    lateinit var tagService: CategoryRepository

    /**
     * Read lazily, and first read by the log line before super.onCreate; a missing or non-String
     * extra throws IllegalArgumentException at that point.
     */
    val categoryId: String by lazy {
        intent?.extras?.get("CATEGORY_ID_EXTRA") as? String ?: throw IllegalArgumentException("CATEGORY_ID_EXTRA")
    }

    /**
     * Assigned in onCreate before any tag button is built; addSortTag and the category
     * subscription read it, so reading it earlier would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var filterSettings: FilterSettings

    /**
     * Holds only the sort buttons, so a sort tap restyles those and never touches the category tag
     * buttons.
     */
    private val tagViews = mutableListOf<TagButtonView>()

    private lateinit var binding: FilterBinding

    override fun getScreenName(): String = "filters"

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.e("Showing tags for $categoryId")
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_filter, null, false)

        // Looks up a child of the inflated layout, failing with the missing view's resource name
        fun <T : View> requireView(id: Int): T {
            @Suppress("UNCHECKED_CAST")
            return ViewUtils.findChildViewById(id, view) as T?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }

        val appBarLayout = requireView<AppBarLayout>(R.id.appBarLayout)
        val applyFiltersButton = requireView<VennButton>(R.id.applyFiltersButton)
        requireView<ConstraintLayout>(R.id.buttonLayout)
        val clearFiltersButton = requireView<VennButton>(R.id.clearFiltersButton)
        val filterProgressBar = requireView<ProgressBar>(R.id.filterProgressBar)
        val scrollLayout = requireView<ScrollView>(R.id.scrollLayout)
        val sortByTagGroupView = requireView<FilterTagGroupView>(R.id.sortByTagGroupView)
        val tagFiltersLayout = requireView<LinearLayout>(R.id.tagFiltersLayout)
        val titleTextView = requireView<TextView>(R.id.titleTextView)
        val toolbarView = requireView<Toolbar>(io.intercom.android.R.id.toolbar)
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        val rootLayout = view as ConstraintLayout

        // The arguments are positional, so their order decides which view each binding property
        // used below refers to.
        binding = FilterBinding(
            rootLayout,
            appBarLayout,
            applyFiltersButton,
            clearFiltersButton,
            filterProgressBar,
            scrollLayout,
            sortByTagGroupView,
            tagFiltersLayout,
            titleTextView,
            toolbarView
        )
        setContentView(rootLayout)

        binding.apply {
            // The !! throws if filterState has no value yet, so that state must be set before this
            // screen opens.
            filterSettings = filterState.state.value!!
            // Pins the category and fills a missing sort, e.g. a stored sort of null becomes
            // Recommended, while a stored PriceLowHigh is kept.
            filterSettings = filterSettings.copy(
                categoryId = categoryId,
                productSort = filterSettings.productSort
                    ?: ProductSort.Recommended
            )

            titleView.setText(R.string.filters)

            // With no configured color, both buttons keep their layout colors.
            vennConfig.theme2.filterCTAColor?.let { theme ->
                secondaryButton.setButtonBackgroundColor(theme)
                primaryButton.setButtonBackgroundColor(theme)
            }

            // Tag taps change only this local copy. filterState receives it only when this button
            // or Clear is pressed.
            primaryButton.setOnClickListener {
                filterState.setFilter(filterSettings)
                finish()
            }

            // Clear drops the sort and the tags and applies that at once.
            secondaryButton.setOnClickListener {
                // categoryId is kept; with the sort now null, the next opening of this screen
                // shows Recommended again through the default above.
                filterSettings = filterSettings.copy(productSort = null, tagFilters = emptyMap())
                filterState.setFilter(filterSettings)
                finish()
            }

            scrollView.setOnScrollChangeListener(AppBarScrollListener(appBar))

            toolbar.apply {
                setNavigationIcon(R.drawable.ic_chevron_left)
                // Goes through the back dispatcher without calling setFilter, so unapplied taps
                // are discarded.
                setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
            }

            // Must run after binding and filterSettings are assigned, since it reads both.
            loadSortTags()
        }
    }

    private fun loadSortTags() {
        // Keeps a repeated call from holding buttons that are no longer on screen.
        tagViews.clear()

        // setTitle also removes every tag view in the group, so it has to come before the sort
        // buttons are added.
        binding.filterTagGroup.setTitle(getString(R.string.sort_by))

        // The call order here is the on-screen order of the sort buttons.
        addSortTag(getString(R.string.recommended), ProductSort.Recommended)
        addSortTag(getString(R.string.sort_by_new), ProductSort.New)
        addSortTag(getString(R.string.most_popular), ProductSort.MostPopular)
        addSortTag(getString(R.string.price_low_high), ProductSort.PriceLowHigh)
        addSortTag(getString(R.string.price_high_low), ProductSort.PriceHighLow)

        tagService.observeCategory(categoryId).applySchedulers().subscribe({ category ->
            // Once tag groups arrive, the filter list replaces the spinner; old groups are removed
            // first, so a repeated emission rebuilds the list.
            binding.scrollView.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            binding.contentLayout.removeAllViews()
            // Groups without tags get no view at all.
            for (tagGroup in category.filter { it.tags.isNotEmpty() }) {
                val groupView = FilterTagGroupView(this)
                groupView.setTitle(tagGroup.groupTitle)
                for (tag in tagGroup.tags) {
                    // A tag counts as selected when any active filter list contains it.
                    val isSelected = Ref.BooleanRef()
                    // A tag selected under any group's key counts, not only under this group's
                    // title; the BooleanRef is one mutable flag per button that the click listener
                    // receives.
                    isSelected.element = filterSettings.tagFilters.values.any { it.contains(tag) }
                    val tagButton = TagButtonView(this)
                    if (isSelected.element) tagButton.applySelectedStyle() else tagButton.applyStyle()
                    tagButton.setText(tag.baseTitle)
                    tagButton.setOnClickListener(FilterTagClickListener(isSelected, this, tagGroup.groupTitle, tag, tagButton))
                    (groupView.binding.footerContainer as ViewGroup).addView(tagButton)
                }
                // Each group spans the full width, with 8dp above and below, so two adjacent
                // groups sit 16dp apart.
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                params.topMargin = DimensionUtils.dp(8)
                params.bottomMargin = DimensionUtils.dp(8)
                binding.contentLayout.addView(groupView, params)
            }
        }, { error ->
            Logger.error(error)
            // Without tag groups the sort tags stay usable, so the spinner gives way to them.
            binding.scrollView.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }).addTo(createDestroyDisposable)
    }

    private fun addSortTag(name: String, sortType: ProductSort) {
        val tagButton = TagButtonView(this)
        // A null sort cannot reach here, since onCreate replaced it with Recommended.
        if (filterSettings.productSort == sortType) {
            tagButton.applySelectedStyle()
        } else {
            tagButton.applyStyle()
        }
        tagButton.setText(name)
        tagButton.setOnClickListener {
            // Restyling every sort button and then selecting this one keeps a single sort
            // highlighted.
            for (tagView in tagViews) {
                tagView.applyStyle()
            }
            tagButton.applySelectedStyle()

            // Only the local copy changes; filterState sees it when Apply is pressed.
            filterSettings = filterSettings.copy(productSort = sortType)
        }
        // Registered so that later taps on other sort buttons can deselect this one.
        tagViews.add(tagButton)
        (binding.filterTagGroup.binding.footerContainer as ViewGroup).addView(tagButton)
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
