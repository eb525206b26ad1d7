/*
 * Shows the filter screen for the category id passed in the fragment arguments. On create, it
 * looks up the category's option subject in the view model's filter state, fetching and converting
 * the filter groups when the cached value is DEFAULT. It combines those options with the
 * category's current selections through FilterStateCombiner and writes each result to the view
 * model's state on the main thread. The view is a Compose FiltersScreen over the same view model,
 * and a Dismissed effect pops the back stack. The subscription follows the fragment's lifecycle,
 * not the view's: it is made in onCreate and disposed in onDestroy.
 */
package app.filters3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.dropdown.LocalThemeConfig
import app.filters.FilterGroup
import app.filters.FilterInputType
import app.filters.FilterValue
import app.filters.ProductFilterOptions
import app.filters4.FiltersScreen
import app.filters6.FilterStateCombiner
import app.filters6.FiltersScreenEffect
import app.shared.util.AppEnumLabels
import app.shared.util.SortOrder
import app.venn.core.VennConfig
import com.dorravex.android.ui.filtersV2.presentation.FiltersScreenViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import javax.inject.Inject

class FiltersFragment : BaseFilterFragment() {
    @Inject
    lateinit var vennConfig: VennConfig

    override fun getScreenName(): String {
        return "filters"
    }

    private val viewModel: FiltersScreenViewModel by viewModels()

    private var filtersSubscription: Disposable? = null

    /**
     * A missing argument, or one that is not a String, gives null, so onCreate builds no pipeline
     * and only logs an error.
     */
    private val categoryId: String? by lazy { arguments?.get("category_id") as? String }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val categoryId = this.categoryId
        if (categoryId != null) {
            viewModel.currentQuery = categoryId
            val filterState = viewModel.filterState
            // Seed the category's filter options once, then combine them with the current selection
            if (filterState.originalCategoryFilterOptions[categoryId] == null) {
                filterState.originalCategoryFilterOptions[categoryId] = BehaviorSubject.createDefault(ProductFilterOptions.DEFAULT)
            }
            // The !! holds because an absent entry was filled just above. The subject lives in the
            // filter state, so a later instance of this fragment finds fetched options cached and
            // skips the fetch.
            val originalOptions = filterState.originalCategoryFilterOptions[categoryId]!!
                .flatMap { options ->
                    // Options equal to DEFAULT trigger a fetch of the category's filters; any other
                    // options are returned unchanged.
                    if (options != ProductFilterOptions.DEFAULT) {
                        Observable.just(options)
                    } else {
                        // The converted options are pushed back into the same subject. That new
                        // value also passes through this flatMap, so the same options are emitted
                        // a second time.
                        filterState.endpoint.fetchFilters(categoryId).map { groups ->
                            ProductFilterOptions(groups.map { group ->
                                val type = FilterInputType.valueOf(group.type)
                                FilterGroup(group.id, group.title, type, group.filters.map { value ->
                                    // A value naming a known sort order keeps its id; any other
                                    // value is kept as it is. Only a single-choice group keeps
                                    // its default.
                                    val known = (1..5).firstOrNull { AppEnumLabels.sortOptionName(it) == value.value }
                                    val order = if (known != null) SortOrder.Id(known) else SortOrder.Other(value.value)
                                    FilterValue(value.name, order, type == FilterInputType.SINGLE && value.isDefault)
                                })
                            }).also { filterState.originalCategoryFilterOptions[categoryId]?.onNext(it) }
                        }
                    }
                }
            // combineLatest emits nothing until both sources have produced a value, then emits
            // again on each new value from either. onErrorReturn turns a failed fetch into DEFAULT
            // options, but errors from getFilters are not caught.
            val combined = Observable.combineLatest(
                originalOptions.onErrorReturn { ProductFilterOptions.DEFAULT },
                filterState.getFilters(categoryId),
                FilterStateCombiner(viewModel)
            ).observeOn(AndroidSchedulers.mainThread())
            val withOnNext = combined.doOnNext { viewModel.state.value = it }
            // The subscription is held by the fragment and disposed in onDestroy.
            filtersSubscription = withOnNext.doOnError { Timber.e(it) }.subscribe()
        } else {
            Timber.tag(javaClass.simpleName).e("Expected categoryId by received null")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                CompositionLocalProvider(LocalThemeConfig provides vennConfig.theme2) {
                    FiltersScreen(viewModel = viewModel)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not add a second one.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when(event) {
                // Apply, Reset and Cancel close the screen, back to the list it was opened from.
                is FiltersScreenEffect.Dismissed -> parentFragmentManager.popBackStack()
            }
        }
    }

    override fun onDestroy() {
        // This stops further states from reaching the view model; the cached options subject stays
        // in the filter state.
        filtersSubscription?.dispose()
        filtersSubscription = null
        super.onDestroy()
    }

}
