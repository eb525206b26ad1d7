/*
 * Shows the discover screen as a themed tab strip over a view pager whose pages come from
 * TabAdapter and the injected VennConfig. onCreate injects the dependencies, and onViewCreated
 * then wires the views in order: it themes the tabs, picks a tab mode, attaches the adapter, links
 * tabs to pager, and opens the start page. Each page selection updates the preferred-image alt
 * text in the shared ImagePreferenceContext. Create the fragment through newInstance, because the
 * start index is required in its arguments.
 */
package com.dorravex.android.ui.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.ui.ImagePreferenceContext
import com.dorravex.android.ui.Router
import com.dorravex.android.ui.common.BaseFragment
import com.dorravex.android.ui.common.util.applyThemeToTabLayout
import com.dorravex.android.ui.common.util.getActivityComponent
import javax.inject.Inject

class DiscoverFragment : BaseFragment() {

    @Inject
    lateinit var imagePreferenceContext: ImagePreferenceContext

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var vennConfig: VennConfig

    /**
     * Read lazily, on first use in onViewCreated. It throws IllegalArgumentException carrying the
     * key name when the argument is missing or is not an Int, for example when the fragment was
     * built without newInstance.
     */
    private val startTabIndex by lazy {
        arguments?.get(BUNDLE_START_TAB_INDEX) as? Int
            ?: throw IllegalArgumentException(BUNDLE_START_TAB_INDEX)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = "discover"
        super.onCreate(savedInstanceState)
        // When the activity component is null, injection is skipped, and the lateinit fields then
        // throw on first access in onViewCreated.
        getActivityComponent(this)?.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_discover, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val themeConfig = vennConfig.themeConfig
        applyThemeToTabLayout(themeConfig, requireView().findViewById(R.id.tabLayout))

        // Four or fewer parent categories fit as fixed tabs, while five or more scroll; for
        // example, 4 gives MODE_FIXED and 5 gives MODE_SCROLLABLE.
        requireView().findViewById<TabLayout>(R.id.tabLayout).tabMode =
            if (vennConfig.infoConfig.categoryMenu.parents.size <= 4) {
                TabLayout.MODE_FIXED
            } else {
                TabLayout.MODE_SCROLLABLE
            }

        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = TabAdapter(
            childFragmentManager, vennConfig
        )
        // The adapter is set first, so linking the tab layout to the pager can build its tabs from
        // the adapter's pages.
        requireView().findViewById<TabLayout>(R.id.tabLayout)
            .setupWithViewPager(requireView().findViewById(R.id.viewPager))
        requireView().findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Uses the alt text of the preference whose index equals the selected page; a
                // missing list or no match passes null.
                imagePreferenceContext.setAltTextOfPreferredImages(vennConfig.infoConfig.discoverImagePreferences?.firstOrNull { it.index == position }?.altText)
            }
        })


        // Opens the page requested through newInstance.
        requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = startTabIndex

        // Whether the search bar shows its logo follows the splitDiscover config flag.
        requireView().findViewById<SeachBarView>(R.id.seachBarView)
            .showLogo(vennConfig.infoConfig.splitDiscover)
    }

    companion object {

        private const val BUNDLE_START_TAB_INDEX = "BUNDLE_START_TAB_INDEX"

        /**
         * Stores the start index under the argument key that startTabIndex later reads.
         */
        fun newInstance(startTabIndex: Int): DiscoverFragment = DiscoverFragment().apply {
            arguments = bundleOf(BUNDLE_START_TAB_INDEX to startTabIndex)
        }
    }
}
