/*
 * Shows an alphabetically sorted, sticky-headed, fast-scrollable list of brands, either as one
 * page inside a tab pager or as a standalone screen. The tab index and style arrive through the
 * arguments bundle built by newInstance, and both are read lazily afterwards. onCreate injects the
 * service, onViewCreated sets up the app bar and toolbar, and setupBrandsView then binds the
 * adapter and subscribes to the brand list. The subscription is added to createDestroyDisposable
 * so it can be disposed with that container.
 */
package com.dorravex.android.ui.brands

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.futuremind.recyclerviewfastscroll.FastScroller
import com.google.android.material.appbar.AppBarLayout
import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.ui.TabBarViewModel
import com.dorravex.android.ui.account.FragmentStyle
import com.dorravex.android.ui.common.BaseFragment
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.visibleOrGone
import com.dorravex.android.ui.common.widget.StickyHeaderItemDecoration
import com.dorravex.android.ui.module.util.setupWithRecyclerView
import com.dorravex.android.util.subscriptionDefaults

import io.reactivex.rxkotlin.addTo

import timber.log.Timber

import javax.inject.Inject

class BrandsFragment : BaseFragment() {

    companion object {
        private const val BUNDLE_TAB_INDEX = "BUNDLE_TAB_INDEX"
        private const val BUNDLE_FRAGMENT_STYLE = "BUNDLE_FRAGMENT_STYLE"

        /**
         * A null tabIndex is stored as a null entry, so tabIndex reads back as null and the
         * fragment lists every brand level with its own app bar; a number selects the children of
         * that parent tab.
         */
        fun newInstance(tabIndex: Int?, fragmentStyle: FragmentStyle) =
            BrandsFragment().apply {
                arguments = bundleOf(
                    BUNDLE_TAB_INDEX to tabIndex,
                    BUNDLE_FRAGMENT_STYLE to fragmentStyle.name
                )
            }
    }

    /**
     * The style is stored by enum name because the bundle holds it as a plain String.
     */
    private val fragmentStyleString : String? by lazy {
        arguments?.get(BUNDLE_FRAGMENT_STYLE) as? String
    }

    private val tabIndex : Int? by lazy {
        arguments?.get(BUNDLE_TAB_INDEX) as? Int
    }

    @Inject
    lateinit var brandsService: BrandsService

    @Inject
    lateinit var tabBarViewModel: TabBarViewModel

    @Inject
    lateinit var vennConfig: VennConfig

    private val brandAdapter = BrandAdapter()

    /**
     * Falls back to UppercaseTitle when no style argument is present; a name matching no enum
     * constant makes valueOf throw.
     */
    private val fragmentStyle
        get() = FragmentStyle.valueOf(fragmentStyleString?: FragmentStyle.UppercaseTitle.name)

    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = "brands"
        super.onCreate(savedInstanceState)
        // If no activity component is found, the injected fields stay uninitialized and the first
        // access to brandsService throws UninitializedPropertyAccessException.
        getActivityComponent()?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_brands, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The app bar is shown or hidden depending on whether a tab index was given, since a tab
        // page sits inside a pager.
        requireView().findViewById<AppBarLayout>(R.id.appBarLayout).visibleOrGone(tabIndex == null)
        requireView().findViewById<AppBarLayout>(R.id.appBarLayout).setupWithRecyclerView(requireView().findViewById<RecyclerView>(R.id.recyclerView))

        // Any style other than UppercaseTitle gets a back arrow that pops this fragment off the
        // parent's back stack.
        if(fragmentStyle != FragmentStyle.UppercaseTitle) {
            requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_back)
            requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
                parentFragmentManager.popBackStack()
            }
        }

        requireView().findViewById<TextView>(R.id.titleTextView).text = getString(R.string.brands)

        setupBrandsView()
    }

    private fun setupBrandsView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = brandAdapter
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // The decoration asks the adapter, position by position, whether an item is a header to
        // pin at the top.
        val headersDecor = StickyHeaderItemDecoration(requireView().findViewById<RecyclerView>(R.id.recyclerView)) {
            brandAdapter.isHeader(it)
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(headersDecor)

        requireView().findViewById<FastScroller>(R.id.fastScroller).setRecyclerView(requireView().findViewById<RecyclerView>(R.id.recyclerView))

        // On success the spinner is hidden, the list is revealed and the items are handed to the
        // adapter; on error the failure is only logged, so the spinner stays visible and the list
        // stays in its layout state.
        brandsService
            .fetchBrands(tabIndex)
            .subscriptionDefaults()
            .subscribe({ brands ->
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                brandAdapter.setCategoryMenuItems(brands)
            }, { error ->
                Timber.e(error)
            })
            .addTo(createDestroyDisposable)
    }
}
