package app.filter

import app.filters.FilterGroup
import app.filters.FilterInputType
import app.filters.FilterValue
import app.filters.ProductFilterOptions
import app.filters.FilterRepository as RepositoryInterface
import app.filters2.FiltersApi
import app.calendar.FontProvider as Typefaces
import app.shared.util.ProductSort
import app.shared.util.SortOrder
import app.venn.core.DualFlowProvider
import app.venn.core.Resettable
import app.venn.core.VennConfig
import app.venn.data.CategoryRepository
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import products.FilterSettings

internal class FilterRepository @Inject constructor(
    filterState: FilterState,
    internal val vennConfig: VennConfig,
    private val tagService: CategoryRepository,
    internal val endpoint: FiltersApi,
    private val analytics: Typefaces,
    private val scheduleProvider: DualFlowProvider
) : RepositoryInterface, Resettable {
    /** Per category, the options the filter screen offers before any selection. */
    val originalCategoryFilterOptions = mutableMapOf<String, BehaviorSubject<ProductFilterOptions>>()
    private val optionsByCategory = mutableMapOf<String, BehaviorSubject<ProductFilterOptions>>()

    init {
        // Follows the filter state on the primary scheduler for the lifetime of the repository.
        filterState.state.observeOn(scheduleProvider.primaryFlow)
            .doOnNext { originalCategoryFilterOptions.clear() }
            // The v1 filter screen's applied choice becomes its category's options, which the
            // category's product list reads; the reset state names no category.
            .doOnNext { settings -> if (settings.categoryId.isNotEmpty()) publishOptions(settings.categoryId, settings.toFilterOptions()) }
            .doOnError { error: Throwable -> error.printStackTrace() }
            .subscribe()
    }

    fun publishOptions(categoryId: String, options: ProductFilterOptions) {
        // Without any sort value the default sort group is put in front.
        val clickOptions = (options
            .takeIf { options.filterGroups.none { it.hasGroupItem() } }
            ?.let {
                val plusSortGroup = options.filterGroups
                    .toMutableList()
                    .apply { add(0, ProductFilterOptions.DEFAULT.filterGroups.first()) }
                ProductFilterOptions(plusSortGroup)
            } ?: options)
            .run {
                // Empty groups are dropped after the insertion, so an inserted default group with
                // no values disappears again.
                filterGroups
                    .filter { it.values.isNotEmpty() }
                    .sortedWith(FilterPriorityComparator(this@FilterRepository))
                    .let(::ProductFilterOptions)
            }
        // The first publish stores a new instance seeded with these options; later ones call
        // onNext on it, so anything already returned by getFilters sees them.
        if (optionsByCategory[categoryId] == null) {
            optionsByCategory[categoryId] = BehaviorSubject.createDefault(clickOptions)
        } else {
            optionsByCategory[categoryId]?.onNext(clickOptions)
        }
    }

    /**
     * An unknown category gets a DEFAULT-seeded instance stored, so a later publishOptions reaches
     * that same instance.
     */
    override fun getFilters(categoryId: String): Observable<ProductFilterOptions> =
        optionsByCategory[categoryId]
            ?: BehaviorSubject.createDefault(ProductFilterOptions.DEFAULT)
                .apply { optionsByCategory[categoryId] = this }

    override fun saveFilter(categoryId: String) {
        // The next getFilters or publishOptions builds a new instance; ones returned earlier get
        // no further options.
        optionsByCategory.remove(categoryId)
    }

    override fun reset() {
        originalCategoryFilterOptions.clear()
        optionsByCategory.clear()
    }

    companion object {
        /**
         * A group counts as a sort group when any value holds a SortOrder.Id.
         */
        @JvmStatic
        fun FilterGroup.hasGroupItem(): Boolean = values.any { it.value is SortOrder.Id }

        /**
         * The sort as the Sort By group's SortOrder.Id (1-based, AppEnumLabels' order), so that
         * Recommended with no tags equals DEFAULT; each tag group's tags as SortOrder.Other values.
         */
        private fun FilterSettings.toFilterOptions() = ProductFilterOptions(
            listOfNotNull(productSort?.let { sort ->
                ProductFilterOptions.DEFAULT.filterGroups.first()
                    .copy(values = listOf(FilterValue(sort.name, SortOrder.Id(sort.ordinal + 1), sort == ProductSort.Recommended)))
            }) + tagFilters.map { (group, tags) ->
                FilterGroup(group, group, FilterInputType.MULTIPLE, tags.map { FilterValue(it.baseTitle, SortOrder.Other(it.value), false) })
            }
        )
    }
}
