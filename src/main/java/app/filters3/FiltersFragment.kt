package app.filters3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.di.ConfigMapper
import app.dropdown.LocalTheme
import app.filter.SwitchingFunction
import app.filters.ProductFilterOptions
import app.filters4.FiltersScreen
import app.filters6.FilterStateCombiner
import app.logging.ErrorConsumer
import app.venn.core.VennConfig
import com.dorravex.android.ui.filtersV2.presentation.FiltersScreenViewModel
import javax.inject.Inject

class FiltersFragment : BaseFilterFragment() {
    @Inject
    lateinit var vennConfig: VennConfig

    override fun getScreenName(): String? {
        return "filters"
    }

    private val viewModel: FiltersScreenViewModel by viewModels()

    /**
     * A missing argument or a non-String value yields null, which onCreate logs instead of loading
     * filters.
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
                filterState.originalCategoryFilterOptions[categoryId] = cu.a_2.v(ProductFilterOptions.INITIAL)
            }
            // This !! cannot fail, because the entry was stored just above whenever it was absent.
            val originalOptions = filterState.originalCategoryFilterOptions[categoryId]!!
                .h(SwitchingFunction(0, filterState, categoryId))
            val combined = ft.h_2.e(
                rt.v_2(originalOptions, ConfigMapper(3)),
                filterState.selectedFilters(categoryId),
                FilterStateCombiner(viewModel)
            ).r(viewModel.schedulers.ui)
            val withOnNext = rt.f_2(combined, com.garvatro.android_sdk.View.e_2(viewModel, 20), nt.a_2.d, nt.a_2.c)
            // The subscription is held in the view model's disposables, not in the fragment's.
            viewModel.disposables.add(rt.f_2(withOnNext, nt.a_2.d, ErrorConsumer(3), nt.a_2.c).p())
        } else {
            // Without a category id no filter stream is built, so the screen gets no category
            // options.
            nz.a_2.f(javaClass.simpleName).b("Expected categoryId by received null")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The screen is drawn with Compose; vennConfig must already be injected here because its
        // theme is read when content is set.
        return ComposeView(requireContext()).apply {
            setContent {
                CompositionLocalProvider(LocalTheme provides vennConfig.theme2) {
                    FiltersScreen(viewModel = viewModel)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Observing with viewLifecycleOwner stops delivery when the view is destroyed and avoids
        // duplicate observers after the view is recreated.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when(event) {
                is FiltersScreenViewModel.FilterEvent.NewSnackBarConfig -> {
                    // The snackbar is tied to the view lifecycle; its listeners pass action and
                    // close clicks back to the event.
                    val snackBarController = SnackbarManager.createSnackBar(
                        viewLifecycleOwner,
                        event.actionTextId,
                        event.messageTextId,
                        requireView()
                    )
                    snackBarController.addOnActionClickListener {
                        event.onActionClicked()
                    }
                    snackBarController.addOnCloseListener {
                        event.onSnackBarClosedClicked()
                    }
                    SnackbarManager.showSnackBar(viewLifecycleOwner, snackBarController)
                }
            }
        }
    }

}
