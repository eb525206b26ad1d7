/*
 * A two-pane category browser with a side bar and a secondary list. The side bar has one button
 * per parent category from the config. The secondary list shows the selected parent's child
 * categories. Children that have sub-children become expandable rows holding a SubCategoryGrid,
 * and clicking one expands it and collapses the others. Children without sub-children become plain
 * rows that route to the category. Selecting a tab clears the secondary list and expandableRows,
 * then rebuilds both. The start tab comes from the arguments set by newInstance, and injection
 * runs in onCreate before the view is built.
 */
package com.dorravex.android.ui.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.os.bundleOf

import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.model.config.CategoryMenuItem
import com.dorravex.android.ui.Router
import com.dorravex.android.ui.common.BaseFragment
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.getImageUrl
import com.dorravex.android.ui.common.widget.ClickableRowView
import com.dorravex.android.ui.common.widget.ExpandableRowView
import com.dorravex.android.ui.common.widget.SideBarButtonView

import javax.inject.Inject

class SplitDiscoverFragment : BaseFragment() {

    companion object {
        /**
         * The index is stored in the arguments bundle, which the framework keeps when it recreates
         * the fragment.
         */
        fun newInstance(startTabIndex: Int): SplitDiscoverFragment {
            return SplitDiscoverFragment().apply {
                arguments = bundleOf(BUNDLE_START_TAB_INDEX to startTabIndex)
            }
        }

        private const val BUNDLE_START_TAB_INDEX = "BUNDLE_START_TAB_INDEX"
    }

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var router: Router

    // Required argument; a missing or non-Int value is rejected
    private val startTabIndex: Int by lazy {
        (arguments?.get(BUNDLE_START_TAB_INDEX) as? Int) ?: throw IllegalArgumentException(BUNDLE_START_TAB_INDEX)
    }

    /**
     * Holds only the expandable rows of the tab on screen, so the accordion click handler reaches
     * only rows that are visible.
     */
    private val expandableRows = mutableListOf<ExpandableRowView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = "discover"
        super.onCreate(savedInstanceState)
        // If no component is found, vennConfig and router stay unset and onViewCreated throws on
        // first use.
        getActivityComponent(this)?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_discover_split, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val searchBarView = requireView().findViewById<SeachBarView>(R.id.seachBarView)
        // The logo follows the splitDiscover flag in the info config.
        searchBarView.showLogo(vennConfig.infoConfig.splitDiscover)

        val buttons = mutableListOf<SideBarButtonView>()

        vennConfig.infoConfig.categoryMenu.parents.also { parents ->
            for (i in parents.indices) {
                // One button is added per parent, in config order; with startTabIndex 1 and three
                // parents, only the second starts selected.
                SideBarButtonView(requireContext()).apply {
                    title = parents[i].title
                    icon = parents[i].getImageUrl(vennConfig)
                    setIsSelected(startTabIndex == i)
                    setOnClickListener {
                        // Buttons are appended in parent order, so the looked-up index equals the
                        // parent's position, e.g. the third button gives 2.
                        val index = buttons.indexOf(this@apply)
                        buttons.forEach {
                            if (it != this@apply) it.setIsSelected(false)
                        }
                        setIsSelected(true)
                        onSelectTab(index)
                    }
                    buttons.add(this)
                    requireView().findViewById<LinearLayout>(R.id.sideMenuLayout).addView(this)
                }
                // A divider follows each button, including the last.
                addSideBarDivider()
            }
        }

        // The start tab is built once here; later tabs are built by the button clicks.
        onSelectTab(startTabIndex)

    }

    private fun onSelectTab(tabIndex: Int) {
        // Both are cleared first so rows and handlers from the previous tab don't pile up.
        expandableRows.clear()
        requireView().findViewById<LinearLayout>(R.id.secondaryMenuLayout).removeAllViews()

        // Children are matched to the tab by parentId and keep their config order.
        vennConfig.infoConfig.categoryMenu.parents[tabIndex]?.also { tab ->
            vennConfig.infoConfig.categoryMenu.children.filter { category -> category.parentId == tab.id }.also { categories ->
                categories.forEachIndexed { index, category ->
                    addClickableCategory(category)
                    // Dividers go only between rows; with 3 categories they follow index 0 and 1,
                    // each 1dp high and inset 32dp from the start.
                    if (index != categories.size - 1) {
                        val divider = View(requireContext())
                        divider.setBackgroundColor(requireContext().getColor(R.color.superLightGrey))
                        requireView().findViewById<LinearLayout>(R.id.secondaryMenuLayout).addView(
                                divider,
                                LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        1.dpToPx()).apply { setMarginStart(32.dpToPx()) })
                    }
                }
            }
        }
    }

    private fun addClickableCategory(child: CategoryMenuItem) {
        // Whether any sub-children point at this child decides between an expandable row and a
        // plain clickable row.
        vennConfig.infoConfig.categoryMenu.subChildren.filter { it.parentId == child.id }.also { items ->
            if (items.size > 0) {
                ExpandableRowView(requireContext()).apply {
                    title = child.title
                    textSize = 14f
                    height = 72.dpToPx()
                    val grid = SubCategoryGrid(requireContext())
                    grid.showItems(items)
                    setExpandableContent(grid)
                    // Registered so that clicks on sibling rows can collapse it.
                    expandableRows.add(this)
                    // Every other row gets false and this one gets true, so clicking an already
                    // expanded row passes true again rather than toggling.
                    setOnClickListener {
                        expandableRows.forEach {
                            if (this@apply != it) it.setExpandCollapse(false)
                        }
                        setExpandCollapse(true)
                    }
                    requireView().findViewById<LinearLayout>(R.id.secondaryMenuLayout).addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                }
            } else {
                ClickableRowView(requireContext()).apply {
                    title = child.title
                    textSize = 14f
                    height = 72.dpToPx()
                    setOnClickListener {
                        // Navigation passes the child's id and title.
                        router.goToCategory(child.id, child.title)
                    }
                    requireView().findViewById<LinearLayout>(R.id.secondaryMenuLayout).addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                }
            }
        }
    }

    /**
     * Each side-bar divider is 96dp wide and 1dp tall.
     */
    private fun addSideBarDivider() {
        val divider = View(requireContext())
        divider.setBackgroundColor(requireContext().getColor(R.color.superLightGrey))
        requireView().findViewById<LinearLayout>(R.id.sideMenuLayout).addView(
                divider,
                ViewGroup.LayoutParams(
                        96.dpToPx(),
                        1.dpToPx()))
    }

    /**
     * Adds a blank 96dp by 84dp view to the side bar.
     */
    private fun addSideBarEmptyButton() {
        val emptyButton = View(requireContext())
        emptyButton.apply {
            requireView().findViewById<LinearLayout>(R.id.sideMenuLayout).addView(
                    this,
                    ViewGroup.LayoutParams(
                            96.dpToPx(),
                            84.dpToPx()))
        }
    }

}
