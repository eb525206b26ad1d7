package com.dorravex.android.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.Menu
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.account.LoginService
import app.basket.BasketContainerFragment
import app.basket4.BasketService
import app.bookmarks2.BookmarksFragment
import app.brands.ui.BrandsFragment
import app.calendar.AppNavigator
import app.calendar.CalendarFragment
import app.calendar.FontProvider
import app.calendar.FragmentNavigator
import app.calendar.MainActivityBase
import app.calendar.NavigationItemSelectedCoroutine
import app.calendar.TabBarItem2
import app.calendar.TabType
import app.crypto.ScreenLabel
import app.crypto.ToolbarStyle
import app.di.CachedDataClearer
import app.di.LocaleUtil
import app.di.PushNotificationScheduler
import app.di.VennConfigImpl
import androidx.core.os.bundleOf
import app.discover.DiscoverFragment
import app.discover2.ShopFragment
import app.hilt.base.SubscriptionManagementFragment
import app.home.HomeFragment
import app.modules.LoyaltyFragment
import app.preferences.ShopifySessionStore
import app.settings.PushSettingsCallback
import app.signup.MainActivityBinding
import app.venn.core.AppSettings
import app.venn.core.BasketStore
import app.venn.core.VennConfig
import blog.BlogFragment
import com.dorravex.model.config.PushSettingType
import com.dorravex.ui.pdp.StoryActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.account.BaseMainActivity
import utils.ComposeUtils

/**
 * The main screen: the configured tabs in a bottom navigation over one fragment container. A deep
 * link handed over in DEEP_LINK_TYPE / DEEP_LINK_EXTRA opens once the tabs are built.
 */
class MainActivity : MainActivityBase(), BaseMainActivity, PushSettingsCallback {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var mainActivityRouter: FragmentNavigator

    @Inject
    lateinit var router: AppNavigator

    @Inject
    lateinit var basketService: BasketService

    @Inject
    lateinit var vennSharedPreferences: AppSettings

    @Inject
    lateinit var buttonLinker: BasketStore

    @Inject
    lateinit var shopifySharedPreferences: ShopifySessionStore

    @Inject
    lateinit var appConfigStore: LocaleUtil

    @Inject
    lateinit var loginService: LoginService

    @Inject
    lateinit var cachedDataClearer: CachedDataClearer

    @Inject
    lateinit var typefaces: FontProvider

    @Inject
    lateinit var automaticPushNotificationService: PushNotificationScheduler

    val tabBarViewModel: TabBarViewModel by viewModels()

    lateinit var binding: MainActivityBinding

    var appUpdateManager: AppUpdateManager? = null

    var selectedTabIndex = INITIAL_INDEX

    /** The concierge hands back the link that was tapped (result 1338); it opens as any configured link does. */
    private val conciergeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val link = result.data?.getStringExtra("LINK_EXTRA")
        if (result.resultCode == 1338 && link != null) {
            BasketStore.BasketStoreDefaults.dispatchBasketDefault(buttonLinker, ComposeUtils.decodeLink(link))
        }
    }

    override fun getScreenName(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Each tab's screen is the navigator's one root entry: as in AccountActivity, back pops only
        // what stands above it, and on it finishes instead of leaving the container empty. A web page
        // on top first steps back through its own history.
        onBackPressedDispatcher.addCallback(this) {
            val web = supportFragmentManager.findFragmentById(co.tapcart.app.id_QaPyGxehK5.R.id.fragmentContainer) as? navigation.WebBackHandler
            if (web?.canGoBack() == true) web.goBack()
            else if (supportFragmentManager.backStackEntryCount > 1) supportFragmentManager.popBackStack() else supportFinishAfterTransition()
        }
        // The images that the config names are fetched into the image cache while the first screen loads.
        lifecycleScope.launch(Dispatchers.IO) { (vennConfig as VennConfigImpl).getImageJobs(this@MainActivity) }
        val bottomNavigation = binding.bottomNavigation as BottomNavigationView
        lifecycleScope.launch {
            tabBarViewModel.loadTabs(this@MainActivity)
            buildTabBar(bottomNavigation)
            bottomNavigation.setOnItemSelectedListener { item ->
                tabBarViewModel.findTabByIndex(item.itemId)?.let { openTab(it) } ?: false
            }
            if (savedInstanceState == null) {
                // Where an account is required, a signed-out start shows the full-screen login instead;
                // it opens the deep link of this intent once signed in.
                if (vennConfig.info.accountRequired && !shopifySharedPreferences.isSelectionActive()) {
                    mainActivityRouter.showLogin(app.account.ToolbarStyle.NoToolbar, 1)
                } else {
                    tabBarViewModel.tabs.getOrNull(selectedTabIndex)?.let { openTab(it) }
                    openDeepLink(intent)
                }
            }
        }
    }

    private fun buildTabBar(bottomNavigation: BottomNavigationView) {
        bottomNavigation.menu.clear()
        tabBarViewModel.tabs.forEachIndexed { index, tab ->
            val icon = tab.defaultIcon ?: ContextCompat.getDrawable(this, tab.icon)
            val selectedIcon = tab.selectedIcon
            bottomNavigation.menu.add(Menu.NONE, tab.navigationId, index, tab.title).icon =
                if (selectedIcon == null) icon else StateListDrawable().apply {
                    addState(intArrayOf(android.R.attr.state_checked), selectedIcon)
                    addState(intArrayOf(), icon)
                }
        }
        val tab = tabBarViewModel.tabs.firstOrNull() ?: return
        val selected = tab.selectedIconColor
        val unselected = tab.unselectedIconColor
        // Coloured icons keep their own colours; plain ones take the theme's two icon colours.
        bottomNavigation.itemIconTintList = when {
            tab.usesColorTabBarIcons || selected == null || unselected == null -> null
            else -> ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                intArrayOf(selected, unselected),
            )
        }
        tabBarViewModel.tabs.getOrNull(selectedTabIndex)?.let { bottomNavigation.selectedItemId = it.navigationId }
    }

    /**
     * Shows the screen of a tab. Tabs that open another activity or switch store leave the
     * selection where it was.
     */
    private fun openTab(tab: TabBarItem2): Boolean {
        val fragment: Fragment = when (tab.tabBarItemType) {
            TabType.Home -> HomeFragment.newInstance(false)
            TabType.SecondaryHomepage -> HomeFragment.newInstance(true)
            // A store whose config names a "shop" screen gets the shop screen, nesting its subcategories in the same container.
            TabType.Discover -> if (vennConfig.info.screenConfigurations["shop"] != null) {
                ShopFragment().apply { arguments = bundleOf("BUNDLE_CONTAINER_ID" to co.tapcart.app.id_QaPyGxehK5.R.id.fragmentContainer) }
            } else DiscoverFragment().apply { arguments = bundleOf("BUNDLE_START_TAB_INDEX" to 0) }
            TabType.Basket -> BasketContainerFragment.newInstance(ToolbarStyle.UppercaseTitle)
            TabType.Blog -> BlogFragment().apply { arguments = bundleOf("TITLE" to tab.title) }
            TabType.Brands -> if (vennConfig.info.useBrandsV2 == true) brands.ui.BrandsFragment.newInstance(ToolbarStyle.UppercaseTitle, null)
            else BrandsFragment.newInstance(null, ToolbarStyle.UppercaseTitle)
            TabType.Bookmarks -> BookmarksFragment.create(ToolbarStyle.UppercaseTitle, tab.title)
            TabType.Calendar -> CalendarFragment()
            TabType.Loyalty -> LoyaltyFragment()
            TabType.Subscriptions -> SubscriptionManagementFragment()
            TabType.Account -> {
                selectedTabIndex = tabBarViewModel.tabs.indexOf(tab)
                // Signed out, the tab shows the login instead, as AccountActivity does, in place of
                // the previous tab's screen as the other tabs replace it.
                if (shopifySharedPreferences.isSelectionActive()) {
                    mainActivityRouter.showToolbarFragment(app.account.ToolbarStyle.WithBasket)
                } else {
                    supportFragmentManager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    mainActivityRouter.showLogin(app.account.ToolbarStyle.WithBasket)
                }
                return true
            }
            TabType.Concierge -> {
                conciergeLauncher.launch(Intent(this, ConciergeActivity::class.java))
                return false
            }
            TabType.Podcast -> return startAndKeepTab(PodcastActivity::class.java)
            TabType.Story -> return startAndKeepTab(StoryActivity::class.java)
            TabType.Storekey -> {
                // As a store change in the settings does: the switch, then the restart at the splash.
                tab.storekey?.let { lifecycleScope.launch { NavigationItemSelectedCoroutine(this@MainActivity, it)(); router.onRefresh() } }
                return false
            }
        }
        selectedTabIndex = tabBarViewModel.tabs.indexOf(tab)
        mainActivityRouter.replaceFragment(fragment, tab.tabBarItemType.name)
        return true
    }

    private fun startAndKeepTab(activityClass: Class<*>): Boolean {
        startActivity(Intent(this, activityClass))
        return false
    }

    private fun selectTab(type: TabType) {
        tabBarViewModel.findTabByType(type)?.let {
            (binding.bottomNavigation as BottomNavigationView).selectedItemId = it.navigationId
        }
    }

    private fun openDeepLink(intent: Intent) {
        val type = intent.getSerializableExtra("DEEP_LINK_TYPE") as? ScreenLabel ?: return
        val extra = intent.getStringExtra("DEEP_LINK_EXTRA").orEmpty()
        when (type) {
            ScreenLabel.Product -> router.openProductByHandle(extra, false)
            ScreenLabel.Category -> router.openLink(extra, null, false)
            ScreenLabel.Blog -> router.showHint(extra)
            ScreenLabel.Basket -> router.openCategory()
            ScreenLabel.Profile -> selectTab(TabType.Account)
            ScreenLabel.Concierge -> conciergeLauncher.launch(Intent(this, ConciergeActivity::class.java))
            ScreenLabel.Appointments -> router.setEnabled(true)
            ScreenLabel.Occasions -> router.showError()
            ScreenLabel.SubscriptionManagement -> router.reload()
            ScreenLabel.Calendar -> router.onTimeout()
        }
    }

    /** A scroll up the home page (negative dy) hides the tab bar, a scroll down shows it. */
    fun onHomeScroll(dy: Float) = updateTabBarVisibility(dy)

    /** Negative slides the tab bar out below the screen, anything else brings it back. */
    fun updateTabBarVisibility(direction: Float) {
        val bottomNavigation = binding.bottomNavigation
        bottomNavigation.animate().translationY(if (direction < 0) bottomNavigation.height.toFloat() else 0f)
    }

    /** The Facebook log in that the login screen's button started answers here, under the SDK's request code. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        loginService.facebookAuthService.handleActivityResult(requestCode, resultCode, data)
    }

    /** After a log-out the back stack is dropped before the login screen shows. */
    override fun navigateToLogin(afterLogout: Boolean) {
        if (afterLogout) {
            supportFragmentManager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        mainActivityRouter.showLogin(app.account.ToolbarStyle.WithBasket)
    }

    /** A switch of the push settings: a reminder is scheduled or cancelled as the config's are, a topic joined or left. */
    override fun updatePushSetting(type: PushSettingType, enabled: Boolean) {
        val scheduler = automaticPushNotificationService
        // The stored settings, as updateLocalSetting has just turned them: the all switch turns every one.
        val settings = vennSharedPreferences.notificationList
        val turned = if (type == PushSettingType.allPush) settings else listOfNotNull(settings.firstOrNull { it.type == type })
        turned.forEach { setting ->
            when (setting.type) {
                PushSettingType.eveningReminder -> if (enabled) scheduler.scheduleEveningReminders() else scheduler.cancelEveningReminders()
                PushSettingType.morningReminder -> if (enabled) scheduler.scheduleMorningReminders() else scheduler.cancelMorningReminders()
                PushSettingType.subscriptionExpiry -> if (enabled) scheduler.scheduleSubscriptionExpiryReminders() else scheduler.cancelSubscriptionExpiryReminders()
                PushSettingType.symptomTracking -> if (enabled) scheduler.scheduleSymptomTrackingReminders() else scheduler.cancelSymptomTrackingReminders()
                // the all and topic settings join or leave their messaging topic
                PushSettingType.allPush, PushSettingType.topic -> FirebaseMessaging.getInstance().run {
                    if (enabled) subscribeToTopic(setting.topic) else unsubscribeFromTopic(setting.topic)
                }
            }
        }
    }

    /** An embedded settings screen closes itself after a save; a full-screen one is closed here. */
    override fun dismissSettings() {
        val settings = supportFragmentManager.findFragmentById(co.tapcart.app.id_QaPyGxehK5.R.id.fragmentContainer) as? app.settings.SettingsFragmentContainer
        if (settings?.fragmentType == app.settings.SettingsFragmentContainer.ContainerType.FULL_SCREEN) supportFragmentManager.popBackStack()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
