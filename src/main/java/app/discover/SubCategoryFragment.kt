/*
 * Shows the children of one subcategory as a vertical list under a toolbar with a back arrow,
 * reading the subcategory's id and UUID from its arguments. It observes the activity-scoped
 * category view model. On each emission it sets the toolbar title when the category's id equals
 * the subcategory id, and it rebuilds the rows from the subcategories stored under the UUID. The
 * binding is built in onCreateView, every later step relies on it, and onDestroyView detaches the
 * adapter again.
 */
package app.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.signup.CollectionScreenBinding
import app.crypto.ElevationScrollListener
import app.model.Category
import app.product.card.ViewUtils
import app.venn.core.VennConfig

import co.tapcart.app.id_QaPyGxehK5.R

import com.google.android.material.appbar.AppBarLayout
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.dorravex.presentation.discover.CategoryViewModel
import com.dorravex.ui.views.AccountToolbarButtonView
import com.dorravex.ui.views.BasketToolbarButtonView

import javax.inject.Inject

class SubCategoryFragment : HiltFragmentBaseD() {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    private val viewModel: CategoryViewModel by viewModels(ownerProducer = { requireActivity() })
    private lateinit var binding: CollectionScreenBinding
    override fun getScreenName(): String = "category"
    @Inject
    lateinit var vennConfig: VennConfig
    /**
     * Both ids are read lazily and throw if they are missing or not Strings; the id matches the
     * toolbar title and the UUID selects the list rows.
     */
    private val subCategoryId: String by lazy {
        arguments?.get("SUBCATEGORY_ID") as? String ?: throw IllegalArgumentException("SUBCATEGORY_ID")
    }

    private val subCategoryUuid: String by lazy {
        arguments?.get("SUBCATEGORY_UUID") as? String ?: throw IllegalArgumentException("SUBCATEGORY_UUID")
    }

    /**
     * The adapter lives as long as the fragment rather than the view, so onDestroyView detaches it
     * to keep the adapter from holding on to a destroyed recycler view.
     */
    private val adapter = ListDelegationAdapter<List<ru.h0_2>>(
        adapterDelegate(R.layout.view_holder_category_row, block = CategoryRowInitializer(true)),
        adapterDelegate(R.layout.view_holder_category_grid_row, block = CategoryGridRowInitializer(true))
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_sub_category, container, false)
        // Every child view is required; the first missing one is reported by its resource name.
        var missingId = R.id.accountToolbarButtonView
        val accountToolbarButtonView =
            ViewUtils.findChildViewById(R.id.accountToolbarButtonView, view) as AccountToolbarButtonView?
        if (accountToolbarButtonView != null) {
            missingId = R.id.appBarLayout
            val appBarLayout = ViewUtils.findChildViewById(R.id.appBarLayout, view) as AppBarLayout?
            if (appBarLayout != null) {
                missingId = R.id.basketToolbarEndButtonView
                val basketToolbarEndButtonView =
                    ViewUtils.findChildViewById(R.id.basketToolbarEndButtonView, view) as BasketToolbarButtonView?
                if (basketToolbarEndButtonView != null) {
                    missingId = R.id.recyclerView
                    val recyclerView = ViewUtils.findChildViewById(R.id.recyclerView, view) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = R.id.titleTextView
                        val titleTextView = ViewUtils.findChildViewById(R.id.titleTextView, view) as TextView?
                        if (titleTextView != null) {
                            // The toolbar id comes from a library's resource class rather than the
                            // app's own R.
                            missingId = io.intercom.android.R.id.toolbar
                            val toolbar =
                                ViewUtils.findChildViewById(io.intercom.android.R.id.toolbar, view) as Toolbar?
                            if (toolbar != null) {
                                // The inflated root must be a ConstraintLayout or this cast
                                // throws.
                                binding = CollectionScreenBinding(
                                    view as ConstraintLayout,
                                    accountToolbarButtonView,
                                    appBarLayout,
                                    basketToolbarEndButtonView,
                                    recyclerView,
                                    titleTextView,
                                    toolbar
                                )
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.addOnScrollListener(ElevationScrollListener(binding.appBarLayout))
        binding.toolbar.setNavigationIcon(R.drawable.ic_chevron_left)
        // The back arrow hands off to the activity's own back handling.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.recyclerView.adapter = adapter

        binding.recyclerView.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        // Observing through the view lifecycle owner stops updates once the view is destroyed, so
        // they never touch a stale binding.
        viewModel.categoriesState.observe(viewLifecycleOwner) { this.onAppearanceChanged(it) }
    }

    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * For example, with subCategoryId "5", an emission whose category id is "5" retitles the
     * toolbar, and the rows always come from subcategories[subCategoryUuid].
     */
    private fun onAppearanceChanged(appearance: CategoriesAppearance) {
        onTabLoaded(appearance.category)
        onCategoriesLoaded(appearance)
    }

    private fun onTabLoaded(category: Category) {
        // Emissions for any other category leave the title unchanged.
        if(category.categoryId == subCategoryId) {
            binding.toolbar.title = category.title
        }
    }

    private fun onCategoriesLoaded(appearance: CategoriesAppearance) {
        val listItems = mutableListOf<ru.h0_2>()
        // A UUID that is absent from the map yields an empty list, which clears any rows shown
        // before.
        appearance.subcategories[subCategoryUuid]?.forEach { subCategory ->
            listItems.add(SubCategoryRowModel(subCategory))
        }
        adapter.items = listItems
        // The whole list is redrawn on each emission, with no per-item diffing.
        adapter.notifyDataSetChanged()
    }
}
