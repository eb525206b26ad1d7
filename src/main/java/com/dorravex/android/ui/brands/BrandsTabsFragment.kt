/*
 * Shows parent brands as tabs over a view pager. onCreate injects the services that onViewCreated
 * later reads. onViewCreated sets the title and themes the tab layout, then fetches the parent
 * brands. On success it swaps the progress bar for the pager, builds the adapter and links the
 * tabs to it. On failure it only logs the error, so the progress bar stays visible. The
 * subscription is added to createDestroyDisposable.
 */
package com.dorravex.android.ui.brands

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.ui.Router
import com.dorravex.android.ui.TabBarViewModel
import com.dorravex.android.ui.common.BaseFragment
import com.dorravex.android.ui.common.util.applyThemeToTabLayout
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.util.subscriptionDefaults

import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

import timber.log.Timber

class BrandsTabsFragment : BaseFragment() {

  @Inject
  lateinit var brandsService: BrandsService

  @Inject
  lateinit var router: Router

  @Inject
  lateinit var tabBarViewModel: TabBarViewModel

  @Inject
  lateinit var vennConfig: VennConfig

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection has to happen here, before onViewCreated reads the lateinit fields. If no
    // component is returned, injection is skipped and those fields stay unset.
    getActivityComponent(this)?.inject(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = inflater
      .inflate(R.layout.fragment_brands_tabs, container, false)

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    requireView().findViewById<TextView>(R.id.titleTextView).text = getString(R.string.brands)
    val themeConfig = vennConfig.themeConfig
    applyThemeToTabLayout(themeConfig, requireView().findViewById(R.id.tabLayout))

    // The adapter needs a fragment manager, so fetching is skipped without one. The callback gives
    // the adapter the child manager, which owns the nested pages.
    if (fragmentManager != null) {
      // Each view is looked up again through requireView inside the callback, so the code relies
      // on the view still existing when the result arrives.
      brandsService.fetchParentBrands()
          .subscriptionDefaults()
          .subscribe(
              { parentBrandsSchema ->
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                    View.GONE
                requireView().findViewById<ViewPager>(R.id.viewPager).visibility = View.VISIBLE
                // Four or fewer brands get fixed tabs that share the width. For example, 4 brands
                // give MODE_FIXED and 5 give MODE_SCROLLABLE.
                requireView().findViewById<TabLayout>(R.id.tabLayout)
                    .tabMode =
                    if (parentBrandsSchema.size <= 4) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
                val adapter = BrandsTabAdapter(
                    childFragmentManager,
                    parentBrandsSchema
                )
                requireView().findViewById<ViewPager>(R.id.viewPager).adapter =
                    adapter
                // This must run after the adapter is set, because setupWithViewPager builds the
                // tabs from the pager's current adapter.
                requireView().findViewById<TabLayout>(R.id.tabLayout)
                    .setupWithViewPager(
                        requireView().findViewById<ViewPager>(R.id.viewPager)
                    )
                // Selects the first brand's page, which also highlights its tab.
                requireView().findViewById<ViewPager>(R.id.viewPager)
                    .setCurrentItem(0)
              },
              { error ->
                Timber.e(error)
              }
          ).addTo(createDestroyDisposable)
    } else Timber.e("Fragment manager was null")
  }
}
