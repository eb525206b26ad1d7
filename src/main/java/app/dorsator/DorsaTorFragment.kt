/*
 * Shows a basket tab and a wishlist tab on a ViewPager under a TabLayout, and styles each tab from
 * the theme config as it is selected or unselected. onCreateView must run first because it sets
 * binding. onViewCreated then builds the header, wires the adapter and tabs, inflates custom tab
 * views, selects the requested tab and loads the two counters once. The tab listener callbacks
 * restyle the custom tab views, and onTabSelected also rebuilds the Compose top bar.
 */
package app.dorsator

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import app.basket4.BasketService
import app.bookmarks2.BookmarksService
import co.tapcart.app.store.R
import colors.ColorConfigBinder
import com.google.android.material.tabs.TabLayout
import com.dorravex.android.ui.dorsator.DorsaTorOverlayActivity
import app.signup.DorsaTorBinding
import app.calendar.FontProvider
import app.theme.styleTabLayout
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import rx.toSingle
import theme.navbar.NavigationBarTheme
import app.dropdown.TopBar
import app.crypto.Checkable
import app.util.DimensionUtils
import app.venn.core.BasketStore
import app.venn.core.VennConfig
import app.product.card.ViewUtils
import java.util.Locale
import javax.inject.Inject

class DorsaTorFragment : InjectableFragment(), Checkable, TabLayout.OnTabSelectedListener {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DorsaTorBinding

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var typefaces: FontProvider

    @Inject
    lateinit var basketService: BasketService

    @Inject
    lateinit var bookmarksService: BookmarksService

    @Inject
    lateinit var buttonLinker: BasketStore

    companion object ArgsFactory {

        const val DEFAULT_TAB = 0

        /**
         * Puts the Tab enum under "selectedTab" and the flag under "overlay"; onViewCreated and
         * isOverlay read these same keys.
         */
        fun create(selectedTab: Tab, overlay: Boolean) = DorsaTorFragment().apply {
            arguments = bundleOf("selectedTab" to selectedTab, "overlay" to overlay)
        }
    }

    val isOverlay: Boolean by lazy {
        // Read once on first access; missing arguments or a non-Boolean value give false.
        arguments?.get("overlay") as? Boolean ?: false
    }

    /**
     * Always reports unchecked.
     */
    override fun isChecked() = false

    override fun getScreenName(): String {
        return "basket_wishlist"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with attachToRoot false, so the fragment manager attaches the root itself.
        val viewBinding =
            DorsaTorBinding.bind(
                inflater.inflate(
                    R.layout.fragment_basket_wishlist,
                    container,
                    false
                )
            )
        binding = viewBinding
        return viewBinding.root
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        tab?.let {
            it.view?.let {
                // Searches only direct children of the tab view, so a TextView nested inside a
                // custom view is not found.
                val textView = it.children.firstOrNull { child -> child is TextView } as TextView?
                textView?.let {
                    vennConfig.theme2.dorsaTorTheme?.selectedButtonFontType?.let {
                        // A name with no matching typeface yields null and the current typeface is
                        // kept.
                        val typeface = typefaces.typefaceByName(it)
                        typeface?.let { fontTypeface ->
                            textView.typeface = fontTypeface
                        }
                    }
                }
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val tabView = tab?.customView
        val tabTextView = tabView?.findViewById<TextView>(R.id.tvCustomTab)

        // A full selectedButton style takes precedence; otherwise the font, size and color fields
        // are each applied only when set. Both branches touch only the custom view and its
        // tvCustomTab, so a tab without a custom view gets no text styling.
        if (vennConfig.theme2.dorsaTorTheme?.selectedButton != null) {
            vennConfig.theme2.dorsaTorTheme?.selectedButton?.let { button ->
                val shape = GradientDrawable().apply {
                    setColor(ViewUtils.parseColor(button.backgroundColor))
                    // The configured radius is converted with DimensionUtils.toPx before use, like
                    // the padding values below.
                    cornerRadius = DimensionUtils.toPx(button.borderStyle.cornerRadius).toFloat()
                }

                tabView?.background = shape
                tabView?.setPadding(
                    DimensionUtils.toPx(button.padding.left),
                    DimensionUtils.toPx(button.padding.top),
                    DimensionUtils.toPx(button.padding.right),
                    DimensionUtils.toPx(button.padding.bottom)
                )

                tabTextView?.let {
                    tabTextView.setTextColor(ViewUtils.parseColor(button.textStyle.textColor))
                    // A plain float size is taken as sp, so a fontSize of 14 becomes 14sp.
                    tabTextView.setTextSize(button.textStyle.fontSize.toFloat())
                    tabTextView.isAllCaps = button.textStyle.capitalise
                    tabTextView.typeface = typefaces.typefaceByName(button.textStyle.fontStyle)
                }
            }
        } else if (tabTextView != null) {
            vennConfig.theme2.dorsaTorTheme?.selectedButtonFontType?.let {
                tabTextView.typeface = typefaces.typefaceByName(it)
            }
            vennConfig.theme2.dorsaTorTheme?.selectedButtonFontSize?.let {
                tabTextView.textSize = it.toFloat()
            }
            vennConfig.theme2.dorsaTorTheme?.selectedButtonTextColor?.let {
                ColorConfigBinder.applyTextColor(it, tabTextView)
            }
        }

        if (DimensionUtils.hasNavigationBar(vennConfig)) {
            // The bar is chosen from the tab position just selected. The spacer view stays visible
            // unless that bar reports hidden as true, so a null bar keeps it shown.
            val configuredNavigationBar = DimensionUtils.navigationBarForTab(vennConfig, binding.tabLayout.selectedTabPosition)
            binding.toolbarSizedView.isVisible = configuredNavigationBar?.hidden != true

            // Replaces the Compose content set in onViewCreated on every selection. The title is
            // read from titleTextView when TopBar composes.
            binding.contentView.setContent {
                TopBar(
                    modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 48.dp),
                    theme = configuredNavigationBar,
                    buttonLinker = buttonLinker,
                    mainContent = {
                        Text(text = binding.titleTextView.text.toString())
                    }
                )
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // A new drawable is built for each call. Unlike the selected branch, the unselectedButton
        // branch sets neither text size nor all-caps.
        val shape = GradientDrawable()
        val tabView = tab?.customView
        val tabTextView = tabView?.findViewById<TextView>(R.id.tvCustomTab)

        if (vennConfig.theme2.dorsaTorTheme?.unselectedButton != null) {
            vennConfig.theme2.dorsaTorTheme?.unselectedButton?.let { button ->
                shape.setColor(ViewUtils.parseColor(button.backgroundColor))
                shape.cornerRadius = DimensionUtils.toPx(button.borderStyle.cornerRadius).toFloat()

                tabView?.background = shape
                tabView?.setPadding(
                    DimensionUtils.toPx(button.padding.left),
                    DimensionUtils.toPx(button.padding.top),
                    DimensionUtils.toPx(button.padding.right),
                    DimensionUtils.toPx(button.padding.bottom)
                )

                tabTextView?.typeface = typefaces.typefaceByName(button.textStyle.fontStyle)
                tabTextView?.setTextColor(ViewUtils.parseColor(button.textStyle.textColor))
            }
        } else if (tabTextView != null) {
            vennConfig.theme2.dorsaTorTheme?.buttonFontType?.let {
                tabTextView.typeface = typefaces.typefaceByName(it)
            }
            vennConfig.theme2.dorsaTorTheme?.buttonFontSize?.let {
                tabTextView.textSize = it.toFloat()
            }
            vennConfig.theme2.dorsaTorTheme?.buttonTextColor?.let {
                ColorConfigBinder.applyTextColor(it, tabTextView)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close button appears only when hosted by the overlay activity; tapping it finishes
        // that activity.
        if (requireActivity() is DorsaTorOverlayActivity) {
            binding.icClose.visibility = View.VISIBLE
            binding.icClose.setOnClickListener {
                requireActivity().finish()
            }
        }

        // With a navigation bar, the classic title and toolbar buttons are hidden and the top bar
        // is drawn in Compose.
        if (DimensionUtils.hasNavigationBar(vennConfig)) {
            binding.titleTextView.visibility = View.GONE
            binding.accountToolbarButtonView.visibility = View.GONE
            binding.basketToolbarEndButtonView.visibility = View.GONE
            binding.contentView.visibility = View.VISIBLE
            binding.contentView.setContent {
                // Position 0 takes the basket theme's "hypatia" bar. Any other position, including
                // -1 when no tab is selected, takes the wishlist theme's bar.
                val configuredNavigationBar: NavigationBarTheme? = if (binding.tabLayout.selectedTabPosition == 0) {
                    vennConfig.theme2.basketTheme["hypatia"]?.navigationBar
                } else {
                    vennConfig.analytics.wishlist.themes["hypatia"]?.navigationBar
                }

                TopBar(
                    modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 48.dp),
                    theme = configuredNavigationBar,
                    buttonLinker = buttonLinker,
                    trailingContent = { },
                    mainContent = {
                        Text(text = binding.titleTextView.text.toString())
                    }
                )
            }
        } else {

            binding.accountToolbarButtonView.isVisible = false
            val configuredTitle = vennConfig.info.basketTitle
            // Upper-cases only a lowercase first letter: "my bag" becomes "My bag". An empty title
            // is kept as is. A null title falls back to a string resource chosen by isDropStore.
            val basketTitle = configuredTitle?.let {
                if (it.isNotEmpty()) {
                    val first = if (it[0].isLowerCase()) {
                        it[0].titlecase(Locale.getDefault())
                    } else {
                        it[0].toString()
                    }
                    val rest = it.substring(1)
                    first + rest
                } else {
                    it
                }
            } ?: if (vennConfig.info.isDropStore) {
                getString(R.string.label_my_entry)
            } else {
                getString(R.string.basket)
            }
            binding.titleTextView.text = basketTitle
        }

        // Built from the child fragment manager so that page fragments are nested in this
        // fragment.
        val adapter = ApiClient(childFragmentManager, vennConfig)

        binding.tabLayout.tabMode = TabLayout.MODE_FIXED

        // Assigning adapter to ViewPager
        binding.viewPager.adapter = adapter

        // Attach ViewPager with Tab layout
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // setupWithViewPager builds the tabs from the adapter's pages, so the adapter must be
        // assigned before it. This listener is added after that setup.
        binding.tabLayout.addOnTabSelectedListener(this)

        styleTabLayout(vennConfig.theme2, binding.tabLayout)

        // Colors the tab strip and the app bar.
        vennConfig.theme2.dorsaTorTheme?.backgroundColor?.let {
            binding.tabLayout.setBackgroundColor(ViewUtils.parseColor(it.color))
            binding.appBarLayout.setBackgroundColor(ViewUtils.parseColor(it.color))
        }

        vennConfig.theme2.dorsaTorTheme?.let { themeColor ->
            binding.tabLayout.setBackgroundColor(themeColor.backgroundColor?.color?.let { ViewUtils.parseColor(it) } ?: Color.WHITE)
            themeColor.selectedButtonUnderlineColor?.color?.let {
                binding.tabLayout.setSelectedTabIndicatorColor(ViewUtils.parseColor(it))
            }

            // Tab text colors change only when both the selected and the normal color are
            // configured.
            themeColor.selectedButtonTextColor?.color?.let { selectedTextColor ->
                val selectedColor = ViewUtils.parseColor(selectedTextColor)
                themeColor.buttonTextColor?.color?.let { textColor ->
                    binding.tabLayout.setTabTextColors(ViewUtils.parseColor(textColor), selectedColor)
                }
            }
            // Ripple is removed only when dorsaTorTheme is set.
            binding.tabLayout.setTabRippleColor(null)
        }

        // initialize custom tab views
        binding.tabLayout.getTabAt(1)?.let {
            // Custom views must exist before the selection below and before setTabTitle, because
            // the styling and the titles both look up tvCustomTab in them.
            val tabView = LayoutInflater.from(it.view.context)
                .inflate(R.layout.view_custom_wishlist_tab, it.view, false)
            it.customView = tabView
        }

        binding.tabLayout.getTabAt(0)?.let {
            val tabView = LayoutInflater.from(it.view.context)
                .inflate(R.layout.view_custom_wishlist_tab, it.view, false)
            it.customView = tabView
        }

        vennConfig.theme2.dorsaTorTheme?.let {
            // ensure correct fonts and colors are set to tabs
            val selectedTab = arguments?.getSerializable("selectedTab") as? Tab ?: Tab.Basket
            // Falls back to Basket when arguments are missing or hold no Tab. This runs only when
            // dorsaTorTheme is set.
            binding.tabLayout.getTabAt(selectedTab.index)?.select()
        }

        // Combines one basket count with the first bookmarks emission, so the titles are set once
        // and do not follow later changes. Errors are only printed. The subscription is added to
        // createDestroyDisposable.
        val basketObservable = DimensionUtils.applySchedulers(
            Single.zip(
                basketService.observeBasketCount().toSingle(),
                bookmarksService.observeBookmarks().firstOrError(),
                ZipFunction<Int, List<*>, Pair<Int, Int>>()
            )
        )
            .subscribe({ basketAndBookmarksCounters ->
                setTabTitle(0, getString(R.string.basket_tab_title, basketAndBookmarksCounters.first))
                // With 3 basket items and 5 bookmarks, tab 0 gets the basket title formatted with
                // 3 and tab 1 the wishlist title formatted with 5.
                setTabTitle(1, getString(R.string.wishlist_tab_title, basketAndBookmarksCounters.second))
            }) { it.printStackTrace() }
        createDestroyDisposable.add(basketObservable)
    }

    fun setTabTitle(index: Int, text: String) {
        // Does nothing when the index has no tab, the tab has no custom view, or the view has no
        // tvCustomTab.
        val tab = binding.tabLayout.getTabAt(index)
        val tabView = tab?.customView
        val tabTextView = tabView?.findViewById<TextView>(R.id.tvCustomTab)
        tabTextView?.text = text
    }

    // Combines the basket count and the bookmarked products into a pair of counters
    class ZipFunction<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
        @Suppress("UNCHECKED_CAST")
        override fun apply(t1: T1, t2: T2): R {
            // The first value must be a Number and the second a List; any other type throws
            // ClassCastException, which reaches the subscriber's error handler. For example, 2 and
            // a three-item list give Pair(2, 3).
            val basketCount = (t1 as Number).toInt()
            val productsSize = (t2 as List<*>).size
            val basketAndBookmarksCounters = Pair(basketCount, productsSize)
            return basketAndBookmarksCounters as R
        }
    }

    enum class Tab(val index: Int) {
        /**
         * Each index matches the tab position used by getTabAt.
         */
        Basket(0),
        Wishlist(1)
    }

}
