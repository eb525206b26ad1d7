/*
 * Shows one category's subcategories as a scrollable list under a toolbar with a back button.
 * newInstance stores the category id in the arguments, and onCreate injects vennConfig before
 * onViewCreated reads it. onViewCreated finds the category among the menu children and sets the
 * title. It then builds the subcategory list from the menu's subChildren, may append a "view all"
 * entry, and hands the adapter models to the adapter. If no child matches the id, the title and
 * list stay empty.
 */
package com.dorravex.android.ui.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.model.Category
import com.dorravex.android.model.config.ImageConfig
import com.dorravex.android.ui.common.BaseFragment
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.module.util.setupWithRecyclerView
import kotlinx.android.synthetic.main.fragment_sub_category.*

import javax.inject.Inject

class SubCategoryFragment : BaseFragment() {

    @Inject
    lateinit var vennConfig: VennConfig

    /**
     * Read lazily on first use in onViewCreated. A missing or non-String argument throws
     * IllegalArgumentException with the key as its message.
     */
    private val subCategoryId: String by lazy {
        requireNotNull(arguments?.get(SUBCATEGORY_ID) as? String) {
            SUBCATEGORY_ID
        }
    }

    /**
     * Built once per fragment instance, so the same adapter is reattached when the view is
     * recreated.
     */
    private val categoryAdapter = ListDelegationAdapter<List<DiscoverAdapterModel>>(
        categoryAdapterDelegate(true),
        categoryGridAdapterDelegate(true)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If there is no activity component, injection is skipped, and the first read of
        // vennConfig in onViewCreated throws UninitializedPropertyAccessException.
        getActivityComponent()?.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_sub_category, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appBarLayout.setupWithRecyclerView(recyclerView)
        toolbar.setNavigationIcon(R.drawable.ic_back)
        toolbar.setNavigationOnClickListener {
            // Back pops the parent fragment manager's back stack rather than finishing the
            // activity.
            parentFragmentManager.popBackStack()
        }

        recyclerView.adapter = categoryAdapter
        recyclerView.layoutManager = LinearLayoutManager(view.context)

        val category =
            vennConfig.infoConfig.categoryMenu.children.firstOrNull { it.id == subCategoryId }
        var viewAllTxt = getString(R.string.view_all)
        // toUpperCase uses the device's default locale.
        if (vennConfig.themeConfig.viewAllUppercased) viewAllTxt = viewAllTxt.toUpperCase()
        if (category != null) {
            titleTextView.text = category.title
            val categories = subCategoryId.let {
                getSubCategoriesFromMenus(it, vennConfig, vennConfig.infoConfig.categoryMenu.subChildren)
            }
            // The extra entry carries the current category's own id, the view-all label as its
            // name, and that id's image from categoryImages, falling back to an empty URL when
            // none is configured.
            val categoriesWithViewAll = if (vennConfig.infoConfig.discoverViewAllEnabled) {
                categories +
                    Category(
                        id = subCategoryId,
                        name = viewAllTxt,
                        image = ImageConfig(
                            url = vennConfig.infoConfig.categoryImages[subCategoryId].orEmpty()
                        )
                    )
            } else {
                categories
            }
            val adapterModels = createAdapterModels(vennConfig, categoriesWithViewAll)
            categoryAdapter.items = adapterModels
        }
    }

    companion object {
        private const val SUBCATEGORY_ID = "SUBCATEGORY_ID"

        /**
         * The id passed here is the only way subCategoryId gets its value.
         */
        fun newInstance(categoryId: String) = SubCategoryFragment().apply {
            arguments = bundleOf(
                SUBCATEGORY_ID to categoryId
            )
        }
    }
}
