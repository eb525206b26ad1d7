/*
 * Hosts the discover screen, which is a search bar, a tab strip and a view pager whose pages come
 * from a category view model scoped to the activity, so other screens of that activity share its
 * state. Each new category list builds a fresh pager adapter. The previous page listener is then
 * replaced by one that updates the image preference context, and the pager jumps to the start tab
 * given in the arguments.
 */
package app.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager

import app.signup.SearchTabsBinding
import app.crypto.Checkable
import app.model.Category
import app.model.StringPair as ImagePreferenceContext
import app.theme.styleTabLayout
import app.product.card.ViewUtils
import app.venn.core.VennConfig

import co.tapcart.app.id_QaPyGxehK5.R

import com.google.android.material.tabs.TabLayout
import com.dorravex.model.config.ThemeConfig
import com.dorravex.presentation.discover.CategoryViewModel
import com.dorravex.ui.views.searchbar.SearchBarView

import javax.inject.Inject

class DiscoverFragment: HiltDiscoverFragment(), Checkable {

    companion object {
        private const val DEFAULT_TAB = 0
    }

    private val viewModel by viewModels<CategoryViewModel>(ownerProducer = { requireActivity() })
    private lateinit var binding: SearchTabsBinding
    @Inject
    lateinit var vennConfig: VennConfig
    @Inject
    lateinit var imagePreferenceContext: ImagePreferenceContext
    private var pageListener: ViewPager.OnPageChangeListener? = null
    /**
     * Read lazily on first use, and it throws if the argument is missing or not an Int, so callers
     * must always supply BUNDLE_START_TAB_INDEX.
     */
    private val startTabIndex: Int by lazy {
        arguments?.get("BUNDLE_START_TAB_INDEX") as? Int ?: throw IllegalArgumentException("BUNDLE_START_TAB_INDEX")
    }

    override fun getScreenName(): String = "discover"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_discover, container, false)
        // Every child view is required; the first missing one is reported by its resource name.
        var missingId = R.id.constraintLayout
        val constraintLayout = ViewUtils.findChildViewById(R.id.constraintLayout, view) as ConstraintLayout?
        if (constraintLayout != null) {
            missingId = R.id.seachBarView
            val searchBarView = ViewUtils.findChildViewById(R.id.seachBarView, view) as SearchBarView?
            if (searchBarView != null) {
                missingId = R.id.tabLayout
                val tabLayout = ViewUtils.findChildViewById(R.id.tabLayout, view) as TabLayout?
                if (tabLayout != null) {
                    missingId = R.id.viewPager
                    val viewPager = ViewUtils.findChildViewById(R.id.viewPager, view) as ViewPager?
                    if (viewPager != null) {
                        // The inflated root must be a LinearLayout or this cast throws.
                        binding = SearchTabsBinding(view as LinearLayout, constraintLayout, searchBarView, tabLayout, viewPager)
                        return binding.root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val theme: ThemeConfig = vennConfig.theme2
        // Tabs are styled once per view from the theme, before any categories arrive.
        styleTabLayout(theme, binding.tabLayout as TabLayout)
        viewModel.categoriesState.observe(viewLifecycleOwner) { this.onAppearanceChanged(it) }
    }

    private fun onAppearanceChanged(categories: List<Category>) {
        val adapter = CategoriesPagerAdapter(
            childFragmentManager,
            vennConfig,
            categories
        )
        val viewPager = binding.viewPager as ViewPager
        viewPager.adapter = adapter
        // Removing the old listener first keeps a single page listener attached when the list is
        // emitted again.
        pageListener?.let { viewPager.removeOnPageChangeListener(it) }
        val listener = ImagePreferencePageListener(this)
        pageListener = listener
        viewPager.addOnPageChangeListener(listener)
        // Every emission resets the selected page to the start tab, so a refresh moves the user
        // back to it even after they switched tabs.
        viewPager.currentItem = startTabIndex ?: DEFAULT_TAB
    }

    override fun isChecked(): Boolean = false
}
