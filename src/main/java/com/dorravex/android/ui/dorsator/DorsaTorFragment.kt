/*
 * Shows the shopping bag and the wishlist as two tabs under one title, with each tab label
 * carrying a live count. onCreate injects the services, and onViewCreated reads them, so injection
 * has to happen first. onViewCreated applies any optional theme and builds DorsaTorTabAdapter with
 * counts read at that moment. It then subscribes to the count streams and pushes each new label
 * into the adapter. Those subscriptions live in viewDisposables and end in onDestroyView, so they
 * only run while the views exist.
 */
package com.dorravex.android.ui.dorsator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.google.android.material.tabs.TabLayout
import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.model.config.DorsaTorThemeConfig
import com.dorravex.android.model.config.Typefaces
import com.dorravex.android.model.config.color
import com.dorravex.android.ui.Router
import com.dorravex.android.ui.basket.BasketService
import com.dorravex.android.ui.bookmarks.BookmarksService
import com.dorravex.android.ui.common.BaseActivity
import com.dorravex.android.ui.common.BaseFragment
import com.dorravex.android.ui.common.util.applyThemeToTabLayout
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.util.subscriptionDefaults
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_basket_wishlist.*
import timber.log.Timber

/**
 * Container for shopping bag and favorites in a tabbed view.
 */
class DorsaTorFragment : BaseFragment() {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var basketService: BasketService

    @Inject
    lateinit var bookmarksService: BookmarksService

    @Inject
    lateinit var baseActivity: BaseActivity

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var typefaces: Typefaces

    private val viewDisposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The injected fields that onViewCreated reads are filled here, before any view exists.
        getActivityComponent()?.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_basket_wishlist, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title text is set before styling, so a theme can still change its font, size and
        // color.
        titleTextView.text = getString(R.string.shopping_bag)

        // styleTabs runs after this line, so any indicator or text color it sets is applied last.
        vennConfig.themeConfig.applyThemeToTabLayout(tabLayout)

        // With no theme, the screen keeps its layout defaults and no tab font listener is added.
        val theme = vennConfig.themeConfig.dorsaTorTheme
        if (theme != null) {
            styleWithTheme(theme)
        }

        // Setup tabbed view with bag and bookmarks.
        val basketTitle = getString(R.string.your_bag_count, basketService.getBasketCount())
        // The first labels come from counts read right now, so the tabs have text before either
        // stream emits.
        val wishlistTitle = getString(R.string.wishlist_count, bookmarksService.getBookmarkCount())
        // Using childFragmentManager ties the page fragments to this fragment rather than to the
        // activity.
        val tabAdapter = DorsaTorTabAdapter(childFragmentManager, basketTitle, wishlistTitle)
        tabLayout.tabMode = TabLayout.MODE_FIXED
        viewPager.adapter = tabAdapter
        // TabLayout builds its tabs from getPageTitle and listens for adapter changes. That is how
        // the setters further down refresh the visible labels.
        tabLayout.setupWithViewPager(viewPager)
        viewPager.currentItem = 0

        // Update bag title with latest quantity.
        basketService.observeTotalCount()
            .subscriptionDefaults()
            .subscribe({
                // Each emitted total becomes a new bag label; for example, 3 is formatted into
                // your_bag_count. An error is only logged and ends the stream, so the label keeps
                // its last value.
                val title = getString(R.string.your_bag_count, it)
                tabAdapter.setBasketTitle(title)
            }, { Timber.e(it) })
            .addTo(viewDisposables)

        // Update wishlist title with latest quantity.
        bookmarksService.observeBookmarks()
            .subscriptionDefaults()
            .subscribe({
                // The wishlist count is the size of the emitted bookmark list, not a separate
                // count value.
                val title = getString(R.string.wishlist_count, it.size)
                tabAdapter.setWishlistTitle(title)
            }, { Timber.e(it) })
            .addTo(viewDisposables)
    }

    override fun onDestroyView() {
        // clear() rather than dispose() lets the same container take new subscriptions if the view
        // is created again. It runs before super, so no emission reaches views that are gone.
        viewDisposables.clear()
        super.onDestroyView()
    }

    /**
     * Each theme property is applied only when it is present; an absent property leaves the
     * current look.
     */
    private fun styleWithTheme(theme: DorsaTorThemeConfig) {
        // Top-level titles.
        theme.titleFontType?.let {
            val font = typefaces.getTypeface(it)
            titleTextView.setTypeface(font)
        }
        theme.titleFontSize?.let {
            // This setter takes the value in scaled pixels (sp).
            titleTextView.textSize = it.toFloat()
        }
        theme.titleColor?.color?.let {
            titleTextView.setTextColor(it.color())
        }

        // Tabbed titles.
        styleTabs(theme)
    }

    private fun styleTabs(theme: DorsaTorThemeConfig) {
        theme.selectedButtonUnderlineColor?.color?.let {
            tabLayout.setSelectedTabIndicatorColor(it.color())
        }

        // Tab text colors change only when both the normal and the selected color exist, since
        // setTabTextColors needs both.
        theme.selectedButtonTextColor?.color?.let { selectedButtonTextColorHexString ->
            theme.buttonTextColor?.color?.let { buttonTextColorHexString ->
                tabLayout.setTabTextColors(
                    buttonTextColorHexString.color(),
                    selectedButtonTextColorHexString.color()
                )
            }
        }

        // Font changes need to be managed manually.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The typeface goes on the first TextView child of the tab. Nothing changes if the tab
            // view, that TextView, the font type or the loaded typeface is missing.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tabView = tab?.view ?: return
                val textView = tabView.children.firstOrNull { it is TextView } ?: return
                val fontTypes = theme.selectedButtonFontType ?: return
                val selectedFont = typefaces.getTypeface(fontTypes)
                selectedFont?.let {
                    (textView as TextView).typeface = it
                }
            }

            // This mirrors onTabSelected, but uses buttonFontType for the tab losing selection.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabView = tab?.view ?: return
                val textView = tabView.children.firstOrNull { it is TextView } ?: return
                val fontTypes = theme.buttonFontType ?: return
                val unselectedFont = typefaces.getTypeface(fontTypes)
                unselectedFont?.let {
                    (textView as TextView).typeface = it
                }
            }

            // Reselecting a tab leaves its font as it is.
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }
}
