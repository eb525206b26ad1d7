/*
 * Builds and shows the account menu screen and routes what its rows trigger. onCreate reads the
 * fragment arguments, the stored customer and the app config, and stores an AccountScreenState on
 * the shared view model. onCreateView renders that state with Compose, using NavigationBarContent
 * for the top bar and ListContent for the body. Events from the view model come back through
 * onAccountEvent, which maps each destination to a router or navigator call. The factory writes
 * the two arguments that the lazy and computed properties later read.
 */
package account.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Scaffold
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.dorravex.android.ui.account.account.presentation.AccountScreenViewModel
import app.calendar.FragmentNavigator
import app.venn.core.BasketStore as ActionCallback
import app.venn.core.AppSettings
import app.venn.core.VennConfig
import app.dropdown.VennIconProvider as EmitterListener
import app.dropdown.LocalWishlistIcons as LocalResourceProvider
import app.dropdown.LocalThemeConfig
import app.dropdown.LocalVennConfig
import app.model.Customer
import app.calendar.AppNavigator as Router
import account.ui.AccountDetailsItem
import account.screen.AccountScreenState
import account.screen.AccountSection
import account.screen.AccountSectionMapper
import app.storeinfo.LinkConfig
import app.account.ToolbarStyle
import account.screen.AccountEvent
import account.screen.AccountEvent.Navigate.Destination
import account.screen.fetchSubscriptionData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class AccountMenuFragment : HiltAccountMenuFragment() {
    lateinit var fragmentNavigator: FragmentNavigator

    lateinit var vennConfig: VennConfig

    lateinit var router: Router

    lateinit var buttonLinker: ActionCallback

    lateinit var vennSharedPreferences: AppSettings

    lateinit var resourceProvider: EmitterListener

    val viewModel: AccountScreenViewModel by viewModels()

    /**
     * Resolved on first access and cached; a missing or non-Boolean argument means a regular
     * account.
     */
    val isSellerAccount: Boolean by lazy {
        arguments?.get("BUNDLE_SELLER_ACCOUNT") as? Boolean ?: false
    }

    /**
     * Read from the arguments on every access; a missing argument throws IllegalArgumentException,
     * and a name that is not a ToolbarStyle constant makes valueOf throw as well.
     */
    val toolbarStyle: ToolbarStyle
        get() {
            val toolbarType: String by lazy {
                arguments?.get("BUNDLE_TOOLBAR_TYPE") as? String
                    ?: throw IllegalArgumentException("BUNDLE_TOOLBAR_TYPE")
            }
            return ToolbarStyle.valueOf(toolbarType)
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val screenViewModel = viewModel
        val isSellerAccount = isSellerAccount
        val mapper = screenViewModel.accountSectionMapper
        val user = screenViewModel.vennSharedPreferences.customer
        // A signed-out customer or a missing first name gives an empty username.
        val username = mapper.vennSharedPreferences.customer?.firstName ?: ""
        // Log-out is offered only when the config enables it and a customer is signed in.
        val showLogout = mapper.vennConfig.info.showLogout && mapper.vennSharedPreferences.customer != null
        val accountSections = buildAccountSections(user, isSellerAccount, mapper.vennConfig)
        val social = getSocialMediaUrls(mapper.vennConfig)
        val copyrights = getCopyrights(mapper.vennConfig)
        // The state is built once per fragment creation, so config or customer changes appear only
        // when the fragment is created again.
        screenViewModel.screenState = AccountScreenState(
            username,
            accountSections,
            showLogout,
            AccountDetailsItem(social, copyrights),
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again with each new view.
        viewModel.accountScreenState.observe(viewLifecycleOwner, ::onAccountLinkClicked)
        viewModel.state.observe(viewLifecycleOwner, ::onAccountEvent)
        return ComposeView(requireContext()).apply {
            setContent {
                // Provides the config, theme and icon provider to composables below that read them
                // through these locals.
                CompositionLocalProvider(
                    LocalVennConfig provides vennConfig,
                    LocalThemeConfig provides vennConfig.themeConfig,
                    LocalResourceProvider provides resourceProvider,
                ) {
                    // A null theme is allowed; both the top bar and the list fall back to defaults
                    // or render nothing for it.
                    val theme = vennConfig.theme2.profileTheme["hypatia"]
                    Scaffold(
                        topBar = { NavigationBarContent(theme, this@AccountMenuFragment)() },
                    ) { padding ->
                        ListContent(this@AccountMenuFragment, theme)(padding)
                    }
                }
            }
        }
    }

    private fun onAccountLinkClicked(link: LinkConfig) {
        // Hands the link to the shared dispatcher together with the fragment's buttonLinker.
        ActionCallback.BasketStoreDefaults.dispatchBasketDefault(buttonLinker, link)
    }

    /** Opens what a tapped row or a log-out leads to, as the account screen's rows do. */
    private fun onAccountEvent(event: AccountEvent) {
        when (event) {
            is AccountEvent.LinkClicked -> event.link?.let(::onAccountLinkClicked)
            is AccountEvent.Navigate -> when (val destination = event.destination) {
                // After a log-out: back to the start when an account is required, else the login.
                Destination.Login -> router.onRefresh()
                Destination.Home -> (activity as? ui.account.BaseMainActivity)?.navigateToLogin(true) ?: fragmentNavigator.showLogin(toolbarStyle)
                Destination.AccountDetails -> router.clearSelection()
                Destination.BusinessDetails -> router.dismiss()
                Destination.Addresses -> router.onBack()
                Destination.Orders -> router.hideKeyboard()
                is Destination.Loyalty -> router.openBasket(destination.url, titleOverride = destination.name)
                Destination.Wishlist -> router.onDone()
                Destination.CreditBalance -> router.hideProgress()
                Destination.Bids -> router.onResume()
                Destination.ProductsFromOrders -> router.showEmpty()
                Destination.SellerAccount -> router.onNext()
                // The subscription lookup runs in the view model's scope, and its result is passed
                // to a SubscriptionDialogHandler bound to this fragment.
                Destination.ManageSubscriptions -> viewModel.viewModelScope.launch { fetchSubscriptionData(viewModel, SubscriptionDialogHandler(this@AccountMenuFragment)) }
                Destination.PushSettings -> router.onPrevious()
                Destination.Currency -> router.onClose()
                Destination.Placeholder -> router.openSettings()
                else -> {}
            }
        }
    }

    override fun getScreenName() = "account"

    /**
     * Pairs each image with the link at the same index. For 3 images and 2 links, the third image
     * has no link and is dropped, giving 2 items; extra links beyond the image count are ignored.
     * A missing social media block gives an empty list.
     */
    private fun getSocialMediaUrls(vennConfig: VennConfig): List<AccountDetailsItem.ImageLink> {
        return vennConfig.info.profileSocialMedia?.images?.mapIndexedNotNull { index, image ->
            vennConfig.info.profileSocialMedia?.links?.getOrNull(index)?.let { url ->
                AccountDetailsItem.ImageLink(image, url)
            }
        } ?: emptyList()
    }

    private fun getCopyrights(vennConfig: VennConfig): String {
        return vennConfig.analytics.copyright
            ?: vennConfig
                .moduleGroups
                .firstOrNull()
                ?.find { it.attributes.bodyText?.contains("Copyright") == true }
                ?.attributes
                ?.bodyText
            ?: ""
    }

    private fun buildAccountSections(
        user: Customer?,
        isSellerAccount: Boolean,
        vennConfig: VennConfig,
    ): Map<String, List<AccountSection>> {
        // LinkedHashMap keeps insertion order, so sections appear in the order they are added here
        // or listed in the config.
        val sections = LinkedHashMap<String, List<AccountSection>>()
        // An empty configured menu selects the built-in layout; otherwise the configured groups
        // fully replace it.
        if (vennConfig.analytics.accountMenu.isEmpty()) {
            // The seller menu replaces every other built-in section, and only for a manually
            // approved customer opened as a seller account.
            if (user?.isManuallyApproved == true && isSellerAccount) {
                val sellerLinks = ArrayList<AccountSection>()
                vennConfig.analytics.sellerAccount?.accountMenu?.forEach {
                    sellerLinks.add(AccountSection.Link(it.title, it.link, it.link.imageUrl))
                }
                // With no configured seller links, the map stays empty.
                if (sellerLinks.isNotEmpty()) {
                    sections["Seller"] = sellerLinks
                }
            } else {
                // Account details, addresses, orders and wishlist are always added, so this list
                // is never empty; the other rows depend on config flags.
                val profile = buildList<AccountSection> {
                    if (vennConfig.info.productsFromOrders != null) {
                        add(AccountSection.ProductsFromOrders())
                    }
                    add(AccountSection.AccountDetails())
                    if (vennConfig.info.businessRegistrationEnabled) {
                        add(AccountSection.BusinessDetails())
                    }
                    add(AccountSection.Addresses())
                    add(AccountSection.Orders())
                    if (vennConfig.info.loyaltyLion) {
                        add(AccountSection.Loyalty(name = vennConfig.themeConfig.loyaltyProgramName ?: "", imageUrl = null))
                    }
                    add(AccountSection.Wishlist())
                    if (vennConfig.info.profileReturnsLink != null) {
                        add(AccountSection.Returns())
                    }
                    if (vennConfig.info.customerCreditEnabled) {
                        add(AccountSection.CreditBalance())
                    }
                    if (vennConfig.info.auctions) {
                        add(AccountSection.Bids())
                    }
                    // The seller entry needs both a seller account config and a manually approved
                    // customer.
                    if (vennConfig.analytics.sellerAccount != null && user?.isManuallyApproved == true) {
                        add(AccountSection.SellerAccount())
                    }
                }
                if (profile.isNotEmpty()) {
                    sections["Profile"] = profile
                }

                val settings = buildList<AccountSection> {
                    if (vennConfig.info.countryMappings.isNotEmpty()) {
                        add(AccountSection.Location())
                    }

                    if (vennConfig.info.enabledLanguages.isNotEmpty()) {
                        add(AccountSection.Language())
                    }

                    // Currency needs both a currency list and a default. The legacy row is only a
                    // fallback, so both never appear together.
                    if (vennConfig.analytics.currencies.isNotEmpty() && vennConfig.analytics.defaultCurrency != null) {
                        add(AccountSection.Currency())
                    } else if (!vennConfig.info.currencyCodes.isNullOrEmpty()) {
                        add(AccountSection.LegacyCurrency())
                    }
                }
                if (settings.isNotEmpty()) {
                    sections["Settings"] = settings
                }

                val contact = buildList<AccountSection> {
                    val links =
                        buildMap<AccountSection.Contact.ContactMethod, LinkConfig> {
                            vennConfig.info.profilePhoneLink?.let {
                                put(AccountSection.Contact.ContactMethod.Phone, it)
                            }

                            vennConfig.info.profileWhatsappLink?.let {
                                put(AccountSection.Contact.ContactMethod.WhatsApp, it)
                            }

                            vennConfig.info.profileWeChatLink?.let {
                                put(AccountSection.Contact.ContactMethod.WeChat, it)
                            }

                            vennConfig.info.emailLink?.let {
                                put(AccountSection.Contact.ContactMethod.Email, it)
                            }
                        }

                    if (links.isNotEmpty()) {
                        // All contact methods share one Contact row rather than one row each.
                        add(AccountSection.Contact(methodLinks = links, imageUrl = null))
                    }
                }
                if (contact.isNotEmpty()) {
                    sections["Contact"] = contact
                }
            }
        } else {
            for (group in vennConfig.analytics.accountMenu) {
                // Groups without a title are skipped. A repeated title replaces the earlier
                // group's links but keeps its original position.
                val title = group.title ?: continue
                if (group.requiredTag.isNullOrBlank()) {
                    sections[title] = group.links.map { AccountSectionMapper.toSection(it) }
                } else {
                    // A tagged group is shown only to customers carrying that tag,
                    // and only with the links whose own tag the customer also carries
                    val tags = user?.tags
                    if (tags != null && tags.contains(group.requiredTag)) {
                        sections[title] = group.links
                            .filter { link -> link.requiredTag == null || tags.contains(link.requiredTag) }
                            .map { AccountSectionMapper.toSection(it) }
                    }
                }
            }
        }
        return sections
    }

    companion object Factory {
        fun createInstance(toolbarStyle: ToolbarStyle, isSellerAccount: Boolean): AccountMenuFragment {
            val fragment = AccountMenuFragment()
            // The style is stored by name so that toolbarStyle can turn it back with valueOf.
            fragment.arguments = bundleOf(
                "BUNDLE_TOOLBAR_TYPE" to toolbarStyle.name,
                "BUNDLE_SELLER_ACCOUNT" to isSellerAccount,
            )
            return fragment
        }
    }
}
