/*
 * Builds a home screen by turning each module config of a chosen homepage into a view through the
 * module factory and stacking the views in a vertical container. The homepage comes from one of
 * three places: a fixed secondary entry when the fragment argument says so, a router stream of
 * indexes when several homepages are configured, or the single configured homepage. Modules that
 * need products in a category are rebuilt once an asynchronous product fetch answers, but only if
 * that homepage is still the one shown. Scroll changes compare each module view against the
 * visible area and tell it when it appears or disappears. On the primary homepage, one help or
 * contact button is shown, taken from the first enabled of Intercom, Zendesk and WhatsApp.
 */
package com.dorravex.android.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.setVisible
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dorravex.android.R
import com.dorravex.android.application.InfoConfigService
import com.dorravex.android.application.VennConfig
import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.model.config.color
import com.dorravex.android.modules.intercom.VennIntercom
import com.dorravex.android.modules.zendesk.VennZendesk
import com.dorravex.android.ui.common.BaseFragment
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.visibleOrGone
import com.dorravex.android.ui.data.ProductsService
import com.dorravex.android.ui.discover.SeachBarView
import com.dorravex.android.ui.module.BaseModuleView
import com.dorravex.android.ui.module.ModuleFactory
import com.dorravex.android.ui.module.util.setupWithScrollView
import com.dorravex.android.ui.module.widget.ButtonLinker
import com.dorravex.android.util.subscriptionDefaults
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import timber.log.Timber

class HomeFragment : BaseFragment() {
    @Inject
    lateinit var buttonLinker: ButtonLinker
    @Inject
    lateinit var homePageRouter: HomePageRouter
    @Inject
    lateinit var imagePreferenceContext: ImagePreferenceContext
    @Inject
    lateinit var infoConfigService: InfoConfigService
    @Inject
    lateinit var moduleFactory: ModuleFactory
    @Inject
    lateinit var moduleVisibilityService: ModuleVisibilityService
    @Inject
    lateinit var productsService: ProductsService
    @Inject
    lateinit var vennConfig: VennConfig

    /**
     * Read lazily from the arguments set by newInstance; a missing or non-Boolean value throws
     * IllegalArgumentException on first access, which happens in onViewCreated.
     */
    private val isSecondaryHomepage: Boolean by lazy {
        arguments?.get(BUNDLE_IS_SECONDARY_HOMEPAGE) as? Boolean
                ?: throw IllegalArgumentException(BUNDLE_IS_SECONDARY_HOMEPAGE)
    }
    /**
     * One entry per view added to listContainer, in the same order, with the visibility state last
     * reported to that view; it is cleared together with the container on every rebuild.
     */
    private val currentHomepageViews = mutableListOf<ViewData>()
    /**
     * Compared by identity, not equality, so product checks started for an earlier homepage list
     * cannot rebuild a newer one.
     */
    private var currentHomepage: List<ModuleConfig>? = null
    /**
     * Keyed by category id and never cleared, so answers carry over to later rebuilds and
     * homepages; a missing key counts as "show".
     */
    private val categoryHasProducts = mutableMapOf<String, Boolean>()

    companion object {
        private const val BUNDLE_IS_SECONDARY_HOMEPAGE = "BUNDLE_IS_SECONDARY_HOMEPAGE"

        fun newInstance(isSecondaryHomepage: Boolean) = HomeFragment().apply {
            arguments = bundleOf(BUNDLE_IS_SECONDARY_HOMEPAGE to isSecondaryHomepage)
        }
    }

    // region Lifecycle methods

    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = "home"
        // Fills the lateinit fields above; reading any of them before this runs throws
        // UninitializedPropertyAccessException.
        getActivityComponent()?.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppBarLayout>(R.id.appBarLayout).setupWithScrollView(requireView().findViewById(R.id.scrollView))
        // Exactly one of the standard toolbar and the search bar is visible, depending on
        // homepageSearchNavigationBar.
        requireView().findViewById<ConstraintLayout>(R.id.standardToolbarLayout).visibleOrGone(!vennConfig.infoConfig.homepageSearchNavigationBar)
        requireView().findViewById<SeachBarView>(R.id.searchBarView).visibleOrGone(vennConfig.infoConfig.homepageSearchNavigationBar)
        requireView().findViewById<SeachBarView>(R.id.searchBarView).showLogo(true)

        // Runs after the two toggles above, so hiding the navigation bar wins over whichever of
        // them was made visible.
        if (vennConfig.infoConfig.hideHomepageNavigationBar) {
            requireView().findViewById<AppBarLayout>(R.id.appBarLayout).visibility = View.GONE
            requireView().findViewById<SeachBarView>(R.id.searchBarView).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.standardToolbarLayout).visibility = View.GONE
        }

        // A secondary homepage shows one fixed list, does not follow the router and gets no
        // floating button.
        if (isSecondaryHomepage) {
            showHomepageFirstTime(vennConfig.infoConfig.homepages[vennConfig.infoConfig.secondaryHomepageIndex])
        } else {
            if (vennConfig.infoConfig.homepages.isNotEmpty()) {
                // A non-empty homepages list means the router picks the index, and each index it
                // emits rebuilds the screen.
                showForMultiHomepage()
            } else {
                showHomepageFirstTime(vennConfig.infoConfig.homepage)
            }
            showFloatingActionButton()
        }

        Timber.i("Requesting refresh of info config on homepage start")
        // The refreshed config is only logged here; the subscription is disposed with
        // createDestroyDisposable when the fragment is destroyed.
        infoConfigService.getInfoConfigAndSaveToMemory()
                .subscriptionDefaults()
                .subscribe(
                        { Timber.i("Received an info config value on homepage") },
                        { Timber.e("Failed to update info config") },
                )
                .addTo(createDestroyDisposable)

        requireView().findViewById<ScrollView>(R.id.scrollView)?.setOnScrollChangeListener { _, _, _, _, _ ->
            onScrollChange()
        }
    }

    // endregion

    // region Build homepage

    private fun onScrollChange() {
        // Visibility callbacks fire only when a view's stored flag changes, so a view that stays
        // on screen across many scroll events is told once; an empty hit rect marks every module
        // visible. Errors are logged and swallowed so a faulty module cannot break scrolling.
        try {
            val rect = Rect()
            requireView().findViewById<ScrollView>(R.id.scrollView)?.getHitRect(rect)
            for (data in currentHomepageViews) {
                val currentView = data.view
                if (currentView !is BaseModuleView) continue
                if (rect.isEmpty) {
                    currentView.onViewDidBecomeVisible()
                    data.isVisible = true
                } else if (currentView.getLocalVisibleRect(rect)) {
                    // View is visible
                    if (!data.isVisible) {
                        currentView.onViewDidBecomeVisible()
                        data.isVisible = true
                    }
                } else {
                    // View isn't visible
                    if (data.isVisible) {
                        currentView.onViewIsNoLongerVisible()
                        data.isVisible = false
                    }
                }
            }
        } catch (error: Throwable) {
            Timber.e(error, "Error in onScrollChange")
        }
    }

    private fun showForMultiHomepage() {
        // For each emitted index, the image alt-text preference is updated before the homepage
        // views are rebuilt, so modules built for that index see the new preference.
        homePageRouter
                .currentHomepage
                .subscriptionDefaults()
                .subscribe(
                        {
                            updateHomepageImagePreference(it)
                            val homepage = vennConfig.homePages[it]
                            showHomepageFirstTime(homepage)
                        },
                        { Timber.e(it) },
                )
                .addTo(createDestroyDisposable)
    }

    private fun updateHomepageImagePreference(currentIndex: Int) {
        val homepageImagePreferences = vennConfig.infoConfig.homepageImagePreferences
        // Takes the first preference whose index matches; when none matches or the list is null,
        // null is passed on.
        val homepagePreference = homepageImagePreferences?.firstOrNull { it.index == currentIndex }

        imagePreferenceContext.setAltTextOfPreferredImages(homepagePreference?.altText)
    }

    private fun showHomepageFirstTime(homepage: List<ModuleConfig>) {
        // Set before the product checks start, so their callbacks can tell whether this list is
        // still current.
        currentHomepage = homepage
        showHomepage(homepage)

        // Setup remaining logic about whether to show modules or not
        val modulesDeterminedByProductData = homepage.filter { !it.requiresProductsInCategoryId.isNullOrEmpty() }
        for (module in modulesDeterminedByProductData) {
            val categoryId = module.requiresProductsInCategoryId ?: ""
            checkCategoryForProducts(categoryId, homepage)
        }
    }

    private fun showHomepage(homepage: List<ModuleConfig>) {
        // The container and the tracking list are emptied together so that entries keep matching
        // the views in order.
        requireView().findViewById<LinearLayout>(R.id.listContainer)?.removeAllViews()
        currentHomepageViews.clear()

        for (module in homepage) {
            try {
                // No category id gives true; an id with no stored answer also gives true, so the
                // module shows until a fetch reports an empty page (for example, an answer of
                // false for id "12" hides every module gated on "12").
                val canShowModule = module.requiresProductsInCategoryId?.let { categoryHasProducts[it] } ?: true
                if (!moduleVisibilityService.shouldShowModule(module) || !canShowModule) {
                    continue // Only show certain modules based on config + conditions
                }
                addModule(module)
            } catch (error: Throwable) {
                Timber.e(error, "Failed to build module")
            }
        }

        // Posted so that it runs after the new children are laid out; it resets the scroll to the
        // top and then reports the initial visibility of each view.
        requireView().findViewById<LinearLayout>(R.id.listContainer)?.post {
            requireView().findViewById<ScrollView>(R.id.scrollView)?.scrollTo(0, 0)
            onScrollChange()
        }
    }

    private fun checkCategoryForProducts(categoryId: String, homepage: List<ModuleConfig>) {
        // Only page 0 is fetched; any product on it counts as the category having products.
        productsService
                .fetchProductsByCategory(categoryId, 0)
                .subscriptionDefaults()
                .subscribe(
                        {
                            // Rebuilds only while the list this check was started for is still
                            // the one shown.
                            categoryHasProducts[categoryId] = it.isNotEmpty()
                            if (homepage === currentHomepage) showHomepage(homepage)
                        },
                        { Timber.e(it) },
                )
                .addTo(createDestroyDisposable)
    }

    private fun addModule(moduleConfig: ModuleConfig) {
        // Views are added in config order, and the flag starts as false so that the next
        // onScrollChange reports visible modules as newly visible.
        val view = moduleFactory.build(moduleConfig)
        requireView().findViewById<LinearLayout>(R.id.listContainer)?.addView(view)
        currentHomepageViews.add(ViewData(view, false))
    }

    // endregion

    // region FAB helpers

    private fun showFloatingActionButton() {
        // The providers are checked in priority order and only the first enabled one gets a
        // button; if none is enabled, no button is shown.
        if (VennIntercom.isEnabled(vennConfig.infoConfig.intercomAndroidApiKey, vennConfig.infoConfig.intercomAppId)) {
            // Show the Intercom FAB
            showIntercomFab()
        } else if (VennZendesk.isEnabled(vennConfig.infoConfig.zendeskUrl, vennConfig.infoConfig.zendeskAppId, vennConfig.infoConfig.zendeskClientId)) {
            // Show the Zendesk FAB
            showZendeskFab()
        } else if (vennConfig.infoConfig.whatsappLink != null) {
            // Show the Whatsapp FAB
            showWhatsAppFab()
        }
    }

    private fun showIntercomFab() {
        // Keeps the layout's own image when Intercom supplies no icon.
        VennIntercom.getIconDrawable(requireContext())?.let {
            requireView().findViewById<FloatingActionButton>(R.id.floatingActionButton)?.setImageDrawable(it)
        }
        val color = requireContext().getColor(R.color.widgetTintColor)
        requireView().findViewById<FloatingActionButton?>(R.id.floatingActionButton)?.backgroundTintList =
                ColorStateList.valueOf(color)
        requireView().findViewById<FloatingActionButton>(R.id.floatingActionButton)?.setOnClickListener {
            VennIntercom.showIntercom()
        }
        // Made visible only after icon, tint and click handler are set.
        requireView().findViewById<FloatingActionButton>(R.id.floatingActionButton).visibility = View.VISIBLE
    }

    /**
     * Uses the text button rather than the floating action button, with colors taken from the
     * theme config.
     */
    private fun showZendeskFab() {
        // Show the FAB
        val zendeskColor = requireContext().getColor(R.color.widgetTintColor)
        val themeConfig = vennConfig.themeConfig
        // Get the background color
        val buttonBackgroundColor = themeConfig.helpButtonBackgroundColor?.color?.color(zendeskColor)
        // Get the text color
        val buttonTextColor = themeConfig.helpButtonTitleColor?.color?.color(Color.WHITE)

        requireView().findViewById<TextView>(R.id.textFloatingButton)?.backgroundTintList =
                ColorStateList.valueOf(buttonBackgroundColor ?: zendeskColor)
        requireView().findViewById<TextView>(R.id.textFloatingButton)?.setTextColor(buttonTextColor ?: Color.WHITE)

        requireView().findViewById<TextView>(R.id.textFloatingButton)?.setOnClickListener {
            // Does nothing if the fragment is no longer attached to an activity when clicked.
            activity?.let { VennZendesk.showHelpCenter(it) }
        }
        requireView().findViewById<TextView>(R.id.textFloatingButton).visibility = View.VISIBLE
    }

    private fun showWhatsAppFab() {
        // The link is captured when the button is set up, so later config refreshes do not change
        // where a click goes; the click is routed through the shared button linker.
        vennConfig.infoConfig.whatsappLink?.let { whatsappLink ->
            requireView().findViewById<FloatingActionButton>(R.id.floatingActionButton)?.setVisible(true)
            requireView().findViewById<FloatingActionButton>(R.id.floatingActionButton)?.setImageResource(R.drawable.ic_whatsapp)
            val whatsappColor = requireContext().getColor(R.color.whatsappGreen)
            requireView().findViewById<FloatingActionButton>(R.id.floatingActionButton)?.backgroundTintList = ColorStateList.valueOf(whatsappColor)
            requireView().findViewById<FloatingActionButton>(R.id.floatingActionButton)?.setOnClickListener {
                buttonLinker.routeLink(whatsappLink)
            }
        }
    }

    // endregion

    // region Helper classes

    data class ViewData(val view: View, var isVisible: Boolean)

    // endregion
}
