/*
 * Shows the app's homepage: a fragment whose Compose content lists module views built from
 * configuration, with a toolbar, a homepage switcher and a support floating button set up from the
 * same config. onCreate picks the homepage state and writes it into the view model. A secondary
 * homepage uses a fixed configured index; otherwise the state is Multi or Primary, following the
 * index stream from homePageRouter. HomeContent collects viewModel.homepageState and shows a
 * loading indicator while it is None. It then renders modules through HomepageContent or its
 * second and third variants, which push theme and logo changes back into the view binding through
 * updateHomepageSwitcher and updateToolbarLogo. The binding is shared between the View callbacks
 * and these composables, and it is null before onCreateView and after onDestroy.
 */
package app.home

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.dropdown.LoadingIndicatorHolder.LoadingIndicator
import app.venn.core.BasketStore
import app.venn.core.VennConfig
import logging.Logger2 as Logger
import app.ui.util.setVisible
import app.model.StringPair
import app.intercom.IntercomSupport
import app.modules2.ModuleViewFactory
import app.product.card.ViewUtils
import app.calendar.HomepageIndexHolder as HomePageRouter
import app.rx.applySchedulers
import app.support.SupportIdentity
import app.theme.VennTheme
import app.theme.vennBackground
import app.util.colorOrDefault
import co.tapcart.app.store.R
import co.tapcart.app.store.databinding.FragmentHomeBinding
import coil.load
import coil.size.Scale
import io.reactivex.disposables.Disposable
import com.dorravex.android.ui.MainActivity
import com.dorravex.model.config.HomepageSwitcherTheme
import com.dorravex.model.config.HomepageThemeNavLogo
import com.dorravex.model.config.ModuleConfig
import com.dorravex.ui.HomeViewModelV2
import com.dorravex.ui.HomepageState
import com.dorravex.ui.Screen
import app.crypto.applyImageStyle
import javax.inject.Inject

class HomeFragment : HiltFragment(), Screen {

    companion object Factory {
        private const val BUNDLE_IS_SECONDARY_HOMEPAGE = "BUNDLE_IS_SECONDARY_HOMEPAGE"

        /**
         * Builds the fragment with its only argument; a HomeFragment created without this bundle
         * fails the first time isSecondaryHomepage is read.
         */
        fun newInstance(isSecondaryHomepage: Boolean): HomeFragment {
            return HomeFragment().apply {
                arguments = bundleOf(BUNDLE_IS_SECONDARY_HOMEPAGE to isSecondaryHomepage)
            }
        }
    }
    /**
     * Reports the screen to the Screen interface as "home" and as not modal.
     */
    override fun getScreenName(): String = "home"

    override fun isModal(): Boolean = false

    /**
     * Set in onCreateView and cleared in onDestroy; code that may run outside that window reaches
     * it with ?. rather than !!.
     */
    var binding: FragmentHomeBinding? = null

    /**
     * Read once from the arguments; if the key is missing or is not a Boolean, requireNotNull
     * throws IllegalArgumentException with the key name as its message.
     */
    val isSecondaryHomepage: Boolean by lazy {
        requireNotNull(arguments?.get(BUNDLE_IS_SECONDARY_HOMEPAGE) as? Boolean) {
            BUNDLE_IS_SECONDARY_HOMEPAGE
        }
    }

    val viewModel: HomeViewModelV2 by viewModels()

    /** Whether a category has products, keyed by category id; modules requiring an unknown category are shown. */
    val categoryHasProducts = LinkedHashMap<String, Boolean>()

    @Inject
    lateinit var homePageRouter: HomePageRouter
    @Inject
    lateinit var vennConfig: VennConfig
    @Inject
    lateinit var basketStore: BasketStore

    @Inject
    lateinit var moduleViewFactory: ModuleViewFactory

    /**
     * Shared holder whose first value HomeContent overwrites with the alt text of the current
     * multi-homepage's image preference.
     */
    @Inject
    lateinit var imagePreferenceContext: StringPair

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Secondary homepages ignore the index stream and use secondaryHomepageIndex, which must
        // be a valid index into homepages or the list lookup throws. The switcher theme and logo
        // override are looked up at that same index, and a missing switcher entry yields null.
        if (isSecondaryHomepage) {
            val secondaryHomepageIndex = vennConfig.info.secondaryHomepageIndex
            val config = vennConfig.info.homepages[secondaryHomepageIndex]
            val modules = config.filter(viewModel.moduleConfigFilter::shouldShow)
            viewModel.homepageModules.value = HomepageState.Secondary(
                modules = modules,
                tabsTheme = vennConfig.themeConfig.homepageTheme?.navigationBar?.homepageSwitcher?.getOrNull(
                    index = secondaryHomepageIndex
                ),
                logoOverrideTheme = vennConfig.themeConfig.logoOverride(
                    homepageIndex = secondaryHomepageIndex
                )
            )
        } else homepageIndexSubscription = homePageRouter.initialHomepageIndex.subscribe { index ->
            // Multi is chosen whenever any homepages are configured, at the index that homepage
            // links set (the configured initial homepage until then); an index with no homepage
            // shows no modules. The single homepage list is used only when there are none.
            viewModel.homepageModules.value = if (vennConfig.info.homepages.isNotEmpty()) {
                // ifEmpty turns an empty moduleGroups into null, so the let is skipped and Multi
                // gets an empty module list whatever the index. With groups present, getOrNull(5)
                // on three homepages also gives null and so an empty list.
                val homepage = vennConfig.moduleGroups.ifEmpty {
                    null
                }?.let {
                    vennConfig.info.homepages.getOrNull(index)
                }?.filter(viewModel.moduleConfigFilter::shouldShow)
                HomepageState.Multi(
                    homepageIndex = index,
                    modules = homepage.orEmpty(),
                    tabsTheme = vennConfig.themeConfig.homepageTheme?.navigationBar?.homepageSwitcher?.getOrNull(
                        index = index
                    ),
                    logoOverrideTheme = vennConfig.themeConfig.logoOverride(
                        homepageIndex = index
                    )
                )
            } else {
                // Primary always uses switcher entry and logo override index 0, since only one
                // homepage list exists in this case.
                HomepageState.Primary(
                    modules = vennConfig.info.homepage.filter(viewModel.moduleConfigFilter::shouldShow),
                    tabsTheme = vennConfig.themeConfig.homepageTheme?.navigationBar?.homepageSwitcher?.getOrNull(
                        index = 0
                    ),
                    logoOverrideTheme = vennConfig.themeConfig.logoOverride(
                        homepageIndex = 0
                    )
                )
            }
        }
    }

    /** Follows the homepage index of HomepageIndexHolder; ends with the fragment. */
    private var homepageIndexSubscription: Disposable? = null

    /**
     * Inflates without attaching to the container, as fragments require, and keeps the binding for
     * the later callbacks.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentHomeBinding.inflate(
            inflater,
            container,
            false
        ).also {
            binding = it
        }.root
    }

    /**
     * Tears down in this order: the Compose content first, while binding is still set, then the
     * binding reference, then the index subscription, so no further index updates write to the
     * view model.
     */
    override fun onDestroy() {
        binding?.composableContent?.disposeComposition()
        binding = null
        homepageIndexSubscription?.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! relies on onCreateView having just set binding; onViewCreated only runs after it
        // has returned a view.
        val binding = this.binding!!

        val hasSearchNavigationBar = vennConfig.info.homepageSearchNavigationBar
        // Exactly one of the search bar and the toolbar logo is shown, chosen by
        // homepageSearchNavigationBar.
        binding.searchBarView.setVisible(hasSearchNavigationBar)
        binding.toolbarLogo.setVisible(!(hasSearchNavigationBar))

        vennConfig.info.theme.homepageLogo?.let { style ->
            applyImageStyle(style, binding.toolbarLogo)
        }
        // Runs after the visibility choice above, so hiding the navigation bar overrides a search
        // bar that was just made visible.
        if (vennConfig.info.hideHomepageNavigationBar) {
            binding.appBarLayout.isVisible = false
            binding.searchBarView.isVisible = false
            binding.standardToolbarLayout.isVisible = false
        }
        // Only a configured background color touches the app bar; the brand color goes to
        // colorOrDefault as the default alongside the configured value.
        vennConfig.themeConfig.homepageTheme?.navigationBar?.backgroundColor?.let { backgroundColor ->
            binding.appBarLayout.setBackgroundColor(
                colorOrDefault(requireActivity().getColor(R.color.brand), backgroundColor)
            )
        }

        // The Compose content is set on every view creation; it reads homepage state from the view
        // model rather than from anything in this method.
        binding.composableContent.setContent {
            HomeContent()
        }

        if (!isSecondaryHomepage) { // hide floating action button on secondary homepage
            // Support buttons are tried in a fixed order and at most one branch runs: the Intercom
            // launcher icon when its keys are valid, then the textFloatingButton branch, then
            // whatsappLink, then the livechat_key string.
            if (IntercomSupport.IntercomClient.isConfigValid(
                    vennConfig.info.intercomAndroidApiKey, vennConfig.info.intercomAppId
                )
            ) {
                requireContext().getDrawable(io.intercom.android.sdk.R.drawable.intercom_launcher_icon)?.let {
                    this.binding?.floatingActionButton?.setImageDrawable(it)
                }
                // The tint is applied as a single-color list, so every button state uses
                // widgetTintColor.
                val tintColor = requireContext().getColor(R.color.widgetTintColor)
                this.binding?.floatingActionButton?.backgroundTintList = ColorStateList.valueOf(tintColor)
                this.binding?.floatingActionButton?.setOnClickListener {
                    IntercomSupport.showIntercomMessenger()
                }
                this.binding?.floatingActionButton?.visibility = View.VISIBLE
            } else
                if (SupportIdentity.IdentitySetter.allBlank(
                        vennConfig.info.zendeskUrl,
                        vennConfig.info.zendeskAppId,
                        vennConfig.info.zendeskClientId
                    )
                ) {
                    this.binding?.textFloatingButton?.setOnClickListener {
                        SupportIdentity.IdentitySetter.showHelpCenter(requireActivity())
                    }
                    this.binding?.textFloatingButton?.visibility = View.VISIBLE

                } else {
                    // A non-null whatsappLink wins here; on tap the link is handed to
                    // dispatchBasketDefault rather than opened in this method.
                    vennConfig.info.whatsappLink?.let { link ->
                        this.binding?.floatingActionButton?.visibility = View.VISIBLE
                        this.binding?.floatingActionButton?.setImageResource(R.drawable.ic_whatsapp)
                        val tintColor = requireContext().getColor(R.color.whatsappGreen)
                        this.binding?.floatingActionButton?.backgroundTintList = ColorStateList.valueOf(tintColor)
                        this.binding?.floatingActionButton?.setOnClickListener {
                            BasketStore.BasketStoreDefaults.dispatchBasketDefault(basketStore, link)
                        }
                    } ?: run {
                        // Reached only when whatsappLink is null.
                        requireContext().getString(R.string.livechat_key).let { livechat ->

                            if (livechat.isBlank()) {
                                // return@run leaves only the run block: with a blank livechat_key
                                // no button is set up, and onViewCreated still goes on to request
                                // the config refresh.
                                return@run
                            }

                            this.binding?.floatingActionButton?.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_livechat_icon
                                )
                            )
                            this.binding?.floatingActionButton?.setOnClickListener {
                                ViewUtils.showLiveChat(this)
                            }
                            this.binding?.floatingActionButton?.visibility = View.VISIBLE
                        }
                    }

                }
        }

        // On each view creation a refresh of info config is requested; the subscription is added
        // to createDestroyDisposable, and both of its callbacks are empty.
        Logger.e("Requesting refresh of info config on homepage start")
        createDestroyDisposable.add(
            homePageRouter.refreshInfoConfig.applySchedulers().subscribe({ }, { })
        )
    }

    /**
     * Root composable: wires the scroll listener, forwards switcher links to the basket store
     * while it stays composed, and picks the body for the current homepage state.
     */
    @Composable
    fun HomeContent() {
        // Holds the last vertical delta seen, so its sign tells the previous scroll direction.
        val scrollOffset = remember { mutableStateOf(0f) }
        val nestedScrollConnection = remember {
            object : NestedScrollConnection {
                /**
                 * With -5 stored, a delta of 3 matches the second clause and calls
                 * onHomeScroll(3); a following 4 matches neither clause, since the stored 3 is
                 * positive. From the initial 0, any nonzero delta notifies, and a zero delta never
                 * does. Returning Offset.Zero consumes nothing, so the column still scrolls by the
                 * full amount.
                 */
                override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                    Logger.d("OFFSET $available")
                    // Tell the activity only when the vertical scroll direction changes
                    if (scrollOffset.value >= 0f && available.y < 0f ||
                        scrollOffset.value <= 0f && available.y > 0f
                    ) {
                        (requireActivity() as? MainActivity)?.onHomeScroll(available.y)
                    }
                    scrollOffset.value = available.y
                    return Offset.Zero
                }
            }
        }
        // None is the initial value until the view model's flow emits, which is why the loading
        // indicator shows first.
        val homepageState = viewModel.homepageState.collectAsState(HomepageState.None)
        // Keyed on Unit, so the collection starts once when HomeContent enters composition and is
        // cancelled when it leaves.
        LaunchedEffect(Unit) {
            viewModel.switcherLinks.collect { BasketStore.BasketStoreDefaults.dispatchBasketDefault(basketStore, it) }
        }
        VennTheme(vennConfig) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .nestedScroll(nestedScrollConnection)
            ) {
                when (homepageState.value) {
                    is HomepageState.None -> {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            LoadingIndicator()
                        }
                    }
                    is HomepageState.Primary -> {
                        // homepageState.value is a State getter, so Kotlin cannot smart-cast it
                        // after the is check, and an explicit cast is needed.
                        val primary = homepageState.value as HomepageState.Primary
                        HomepageContent(primary.modules, primary.tabsTheme, primary.logoOverrideTheme)
                    }
                    is HomepageState.Secondary -> {
                        val secondary = homepageState.value as HomepageState.Secondary
                        HomepageContent(secondary.modules, secondary.tabsTheme, secondary.logoOverrideTheme)
                    }
                    is HomepageState.Multi -> {
                        val multi = homepageState.value as HomepageState.Multi
                        // Runs during composition: takes the first preference whose index equals
                        // the shown homepage index and writes its altText into the shared holder,
                        // or null when none matches.
                        val preferences = vennConfig.info.homepageImagePreferences?.firstOrNull {
                            it.index == multi.homepageIndex
                        }
                        imagePreferenceContext.first = preferences?.altText
                        // Indices 0 and above 2 share HomepageContent. Only HomepageContent calls
                        // onHomepageShown, so indices 1 and 2 never report being shown. Above 2,
                        // each index is its own group, so its module views are built afresh.
                        when (multi.homepageIndex) {
                            0 -> HomepageContent(multi.modules, multi.tabsTheme, multi.logoOverrideTheme)
                            1 -> SecondHomepageContent(multi.modules, multi.tabsTheme, multi.logoOverrideTheme)
                            2 -> ThirdHomepageContent(multi.modules, multi.tabsTheme, multi.logoOverrideTheme)
                            else -> key(multi.homepageIndex) { HomepageContent(multi.modules, multi.tabsTheme, multi.logoOverrideTheme) }
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Body for Primary, Secondary, Multi index 0 and Multi indices above 2, and the only body that
     * calls onHomepageShown.
     */
    @Composable
    fun HomepageContent(
        modules: List<ModuleConfig>,
        theme: HomepageSwitcherTheme?,
        logo: HomepageThemeNavLogo?
    ) {
        // Each effect restarts when its key changes by equality, so the switcher and logo refresh
        // only when the theme or logo differs. Keyed on null, onHomepageShown runs once each time
        // this body enters composition.
        LaunchedEffect(theme) { updateHomepageSwitcher(theme) }
        LaunchedEffect(logo) { updateToolbarLogo(logo) }
        LaunchedEffect(null) { viewModel.onHomepageShown() }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .vennBackground(vennConfig.themeConfig.backgroundColor?.color)
        ) {
            // A module with no required category, or whose category is absent from
            // categoryHasProducts, is shown. For id "42", absent means shown, while an entry
            // mapped to false hides it.
            for (config in modules) {
                val requiredCategoryId = config.requiresProductsInCategoryId
                val show = if (requiredCategoryId.isNullOrEmpty()) {
                    true
                } else {
                    categoryHasProducts[requiredCategoryId] ?: true
                }
                if (show) {
                    // AndroidView calls the factory once per slot and keeps the view across
                    // recompositions, so a changed config at the same position reuses the old
                    // view.
                    AndroidView(
                        factory = { context -> moduleViewFactory.createView(config, context) },
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }
    }

    /**
     * Same layout as HomepageContent, used for Multi index 1; because it is a separate composable,
     * switching to or from it builds its module views afresh.
     */
    @Composable
    fun SecondHomepageContent(
        modules: List<ModuleConfig>,
        theme: HomepageSwitcherTheme?,
        logo: HomepageThemeNavLogo?
    ) {
        LaunchedEffect(theme) { updateHomepageSwitcher(theme) }
        LaunchedEffect(logo) { updateToolbarLogo(logo) }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .vennBackground(vennConfig.themeConfig.backgroundColor?.color)
        ) {
            for (config in modules) {
                val requiredCategoryId = config.requiresProductsInCategoryId
                val show = if (requiredCategoryId.isNullOrEmpty()) {
                    true
                } else {
                    categoryHasProducts[requiredCategoryId] ?: true
                }
                if (show) {
                    AndroidView(
                        factory = { context -> moduleViewFactory.createView(config, context) },
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }
    }

    /**
     * Used for Multi index 2; because it is its own composable, moving between it and index 0 or 1
     * drops the old views and builds new ones.
     */
    @Composable
    fun ThirdHomepageContent(
        modules: List<ModuleConfig>,
        theme: HomepageSwitcherTheme?,
        logo: HomepageThemeNavLogo?
    ) {
        LaunchedEffect(theme) { updateHomepageSwitcher(theme) }
        LaunchedEffect(logo) { updateToolbarLogo(logo) }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .vennBackground(vennConfig.themeConfig.backgroundColor?.color)
        ) {
            for (config in modules) {
                val requiredCategoryId = config.requiresProductsInCategoryId
                val show = if (requiredCategoryId.isNullOrEmpty()) {
                    true
                } else {
                    categoryHasProducts[requiredCategoryId] ?: true
                }
                if (show) {
                    AndroidView(
                        factory = { context -> moduleViewFactory.createView(config, context) },
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }
    }

    /**
     * Called from the body effects and does nothing when binding is null. A null theme hides the
     * switcher but still installs a listener that passes null to the view model, and a theme
     * without an icon leaves the previous image in place.
     */
    fun updateHomepageSwitcher(theme: HomepageSwitcherTheme?) {
        binding?.homepageSwitcher?.let { switcher ->
            switcher.isVisible = theme != null
            theme?.icon?.let { icon ->
                switcher.load(icon) {
                    crossfade(true)
                    scale(Scale.FILL)
                }
            }
            switcher.setOnClickListener {
                viewModel.onHomepageSwitcherTapped(theme)
            }
        }
    }

    /**
     * A null logo or an empty url shows ic_logo at once; otherwise the url loads with a crossfade,
     * and ic_logo is shown if loading fails. Both paths do nothing once binding is null.
     */
    fun updateToolbarLogo(logo: HomepageThemeNavLogo?) {
        if (logo != null && logo.url.isNotEmpty()) {
            binding?.toolbarLogo?.load(logo.url) {
                crossfade(true)
                scale(Scale.FILL)
                error(R.drawable.ic_logo)
            }
        } else {
            binding?.toolbarLogo?.setImageResource(R.drawable.ic_logo)
        }
    }

}
