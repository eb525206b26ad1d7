/*
 * Builds the account screen: a name header, then profile, contact, settings and logout sections
 * made of tappable rows, most of them switched on or off by flags in vennConfig. Each setup method
 * collects ClickableRowItem entries and passes them to addRowsToLayout, which turns every item
 * into a ClickableRowView and puts a short divider between neighbouring rows. The header is filled
 * first from cached preferences. It is then refreshed whenever customerService reports an updated
 * customer, and both subscriptions live until createDestroyDisposable is disposed. Logging out
 * clears cached data and routes either to the splash screen or to the login screen, depending on
 * whether the app requires an account.
 */
package com.dorravex.android.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.dorravex.android.R
import com.dorravex.android.application.Analytics
import com.dorravex.android.application.AppConstants
import com.dorravex.android.application.CachedDataClearer
import com.dorravex.android.application.VennConfig
import com.dorravex.android.data.VennSharedPreferences
import com.dorravex.android.model.config.color
import com.dorravex.android.ui.MainActivityRouter
import com.dorravex.android.ui.Router
import com.dorravex.android.ui.common.BaseFragment
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.widget.ClickableRowView
import com.dorravex.android.ui.login.CustomerService
import com.dorravex.android.ui.module.util.setupWithScrollView
import com.dorravex.android.ui.module.widget.ButtonLinker
import com.dorravex.android.util.subscriptionDefaults
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_account_v2.*
import timber.log.Timber
import javax.inject.Inject

/**
 * Create this fragment through newInstance, because logOut reads the toolbar style from the
 * arguments and fails when that argument is missing.
 */
class AccountFragmentV2 : BaseFragment() {

    @Inject lateinit var analytics: Analytics
    @Inject lateinit var appConstants: AppConstants
    @Inject lateinit var buttonLinker: ButtonLinker
    @Inject lateinit var cachedDataClearer: CachedDataClearer
    @Inject lateinit var customerService: CustomerService
    @Inject lateinit var loyaltyLionRequestFactory: LoyaltyLionRequestFactory
    @Inject lateinit var mainActivityRouter: MainActivityRouter
    @Inject lateinit var router: Router
    @Inject lateinit var vennConfig: VennConfig
    @Inject lateinit var vennSharedPreferences: VennSharedPreferences

    /**
     * Describes one row before it becomes a view; addRowsToLayout wires onClickListener to the
     * view's click listener.
     */
    internal data class ClickableRowItem(
            @DrawableRes val iconId: Int,
            val title: String,
            val onClickListener: () -> Unit
    )

    companion object {
        private const val BUNDLE_TOOLBAR_TYPE = "BUNDLE_TOOLBAR_TYPE"
        /**
         * Stores the enum constant's name rather than the enum itself, and toolbarStyle converts
         * it back with valueOf.
         */
        fun newInstance(toolbarStyle: ToolbarStyle): AccountFragmentV2 {
            return AccountFragmentV2().apply {
                arguments = bundleOf(BUNDLE_TOOLBAR_TYPE to toolbarStyle.name)
            }
        }
    }

    // Toolbar style name passed in the fragment arguments; required
    private val toolbarStyleString: String by lazy {
        // Evaluated lazily, on first access from logOut, and then cached; a missing or non-String
        // argument throws IllegalArgumentException whose message is the key name.
        requireNotNull(arguments?.get(BUNDLE_TOOLBAR_TYPE) as? String) {
            BUNDLE_TOOLBAR_TYPE
        }
    }

    /**
     * Re-parsed on every read; valueOf throws IllegalArgumentException if the stored name matches
     * no ToolbarStyle constant.
     */
    private val toolbarStyle: ToolbarStyle
        get() = ToolbarStyle.valueOf(toolbarStyleString)

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName("profile")
        super.onCreate(savedInstanceState)
        // If getActivityComponent returns null, injection is skipped and the first read of any
        // lateinit field in onViewCreated throws UninitializedPropertyAccessException.
        getActivityComponent()?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_account_v2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appBarLayout.setupWithScrollView(scrollView)

        // The background colour is overridden only when the theme config supplies one; otherwise
        // the layout's own background stays.
        vennConfig.themeConfig.accountBackgroundColor?.let { scrollView.setBackgroundColor(it.color.color()) }

        appVersionTextView.text = "1.0.1097"
        vennConfig.infoConfig.copyrightText?.let {
            copyrightMessageTextView.isVisible = true
            copyrightMessageTextView.text = it
        }

        // Runs before the network fetch so the header shows the cached customer at once; later
        // changes arrive through customerWasUpdated below.
        showNames()
        setupProfileRows()
        setupContactRows()
        setupSettingsRows()
        setupLogoutRows()

        // The fetched value is ignored here and errors are only logged; the header is refreshed
        // solely through the customerWasUpdated subscription.
        customerService.fetchCustomer()
                .subscriptionDefaults()
                .subscribe(
                        {},
                        { Timber.e(it) }
                )
                .addTo(createDestroyDisposable)

        // Each emission re-reads the customer from shared preferences instead of using the emitted
        // value.
        customerService.customerWasUpdated
                .subscriptionDefaults()
                .subscribe(
                        { showNames() },
                        { Timber.e(it) }
                )
                .addTo(createDestroyDisposable)
    }

    /**
     * Rows appear in insertion order: account details, business details, addresses, orders,
     * loyalty, wishlist, credit and bids, with the business, loyalty, credit and bids rows each
     * behind a flag. With every flag off, four rows and three dividers are added.
     */
    private fun setupProfileRows() {
        val items = mutableListOf<ClickableRowItem>()

        items.add(
                ClickableRowItem(
                        R.drawable.ic_profile_account,
                        getString(R.string.account_details)
                ) {
                    Timber.d("Clicked account_details")
                    router.goToAccountDetailsFragment()
                }
        )

        if (vennConfig.infoConfig.businessRegistrationEnabled) {
            items.add(
                    ClickableRowItem(
                            R.drawable.ic_business,
                            getString(R.string.business_details)
                    ) {
                        router.goToBusinessDetailsFragment()
                        Timber.d("Clicked business_details")
                    }
            )
        }

        items.add(
                ClickableRowItem(
                        R.drawable.ic_address,
                        getString(R.string.addresses)
                ) {
                    Timber.d("Clicked addresses")
                    router.goToAccountAddressFragment()
                }
        )

        items.add(
                ClickableRowItem(
                        R.drawable.ic_orders,
                        getString(R.string.orders)
                ) {
                    Timber.d("Clicked orders")
                    router.goToOrders()
                }
        )

        // The loyalty URL is requested from the factory at click time, so each tap builds a fresh
        // one, appended to apiBaseUrl. The program name serves as both the row title and the web
        // view title.
        if (vennConfig.infoConfig.loyaltyLion) {
            val loyaltyProgramName = vennConfig.themeConfig.loyaltyProgramName ?: ""
            items.add(
                    ClickableRowItem(
                            R.drawable.ic_loyalty,
                            loyaltyProgramName
                    ) {
                        Timber.d("Clicked loyalty lion")
                        analytics.influencedByLoyaltyLion()
                        val requestUrl = loyaltyLionRequestFactory.getRequestUrl()
                        router.goToWebViewFragment(
                                appConstants.apiBaseUrl + requestUrl,
                                loyaltyProgramName
                        )
                    }
            )
        }

        items.add(
                ClickableRowItem(
                        R.drawable.ic_bookmark_menu,
                        getString(R.string.wishlist)
                ) {
                    Timber.d("Clicked wishlist")
                    router.goToBookmarks()
                }
        )

        if (vennConfig.infoConfig.customerCreditEnabled) {
            items.add(
                    ClickableRowItem(
                            R.drawable.ic_credit,
                            getString(R.string.credit_balance_limit)
                    ) {
                        router.goToAccountCreditFragment()
                    }
            )
        }

        if (vennConfig.infoConfig.auctions) {
            items.add(
                    ClickableRowItem(
                            R.drawable.ic_auction,
                            getString(R.string.your_bids)
                    ) {
                        router.goToAuctionBidsFragment()
                    }
            )
        }

        addRowsToLayout(profileSectionLayout, items)
    }

    /**
     * Each contact row is added only when its link is non-null. The click lambda reads the same
     * link from the config again when the row is tapped.
     */
    private fun setupContactRows() {
        val items = mutableListOf<ClickableRowItem>()

        if (vennConfig.infoConfig.profilePhoneLink != null) {
            items.add(
                    ClickableRowItem(
                            R.drawable.ic_phone,
                            getString(R.string.phone)
                    ) {
                        Timber.d("Clicked phone link")
                        buttonLinker.routeLink(vennConfig.infoConfig.profilePhoneLink)
                    }
            )
        }
        if (vennConfig.infoConfig.profileWhatsappLink != null) {
            items.add(
                    ClickableRowItem(
                            R.drawable.ic_whatsapp,
                            getString(R.string.whatsapp)
                    ) {
                        Timber.d("Clicked whatsapp")
                        buttonLinker.routeLink(vennConfig.infoConfig.profileWhatsappLink)
                    }
            )
        }
        if (vennConfig.infoConfig.profileWeChatLink != null) {
            items.add(
                    ClickableRowItem(
                            R.drawable.ic_wechat,
                            getString(R.string.wechat)
                    ) {
                        Timber.d("Clicked wechat")
                        buttonLinker.routeLink(vennConfig.infoConfig.profileWeChatLink)
                    }
            )
        }
        if (vennConfig.infoConfig.emailLink != null) {
            items.add(
                    ClickableRowItem(
                            R.drawable.ic_email,
                            getString(R.string.email)
                    ) {
                        Timber.d("Clicked email")
                        buttonLinker.routeLink(vennConfig.infoConfig.emailLink)
                    }
            )
        }

        // With no configured links, no rows are added and the title and box are never made visible
        // here.
        if (items.size > 0) {
            contactSectionTitle.isVisible = true
            contactSectionBox.isVisible = true
            addRowsToLayout(contactSectionLayout, items)
        }
    }

    /**
     * All three rows open the same settings screen, and each appears only when there is more than
     * one choice. A single currency, or null currencyCodes counted as 0, hides the currency row.
     */
    private fun setupSettingsRows() {
        val items = mutableListOf<ClickableRowItem>()

        if ((vennConfig.infoConfig.currencyCodes?.size ?: 0) > 1) {
            items.add(
                    ClickableRowItem(
                            R.drawable.ic_switch_currency,
                            getString(R.string.currency)
                    ) {
                        Timber.d("Clicked currency")
                        router.goToSettings()
                    }
            )
        }

        if (vennConfig.infoConfig.countryMappings.size > 1) {
            items.add(
                    ClickableRowItem(
                            R.drawable.ic_location,
                            getString(R.string.location)
                    ) {
                        Timber.d("Clicked store location")
                        router.goToSettings()
                    }
            )
        }

        if (vennConfig.infoConfig.enabledLanguages.size > 1) {
            items.add(
                    ClickableRowItem(
                            R.drawable.ic_language,
                            getString(R.string.language)
                    ) {
                        Timber.d("Clicked language")
                        router.goToSettings()
                    }
            )
        }

        // The section is revealed only if at least one of the three conditions held.
        if (items.size > 0) {
            settingsSectionTitle.isVisible = true
            settingsSectionBox.isVisible = true
            addRowsToLayout(settingsSectionLayout, items)
        }
    }

    /**
     * There is only one row, so addRowsToLayout adds no divider to this section.
     */
    private fun setupLogoutRows() {
        val items = mutableListOf<ClickableRowItem>()

        items.add(
                ClickableRowItem(
                        R.drawable.ic_logout,
                        getString(R.string.log_out)
                ) {
                    Timber.d("Clicked logout")
                    logOut()
                }
        )

        addRowsToLayout(logoutSectionLayout, items)
    }

    /**
     * The business name leads only when business registration is enabled and both a customer and a
     * business are cached. With no cached customer, neither branch runs and the header keeps its
     * previous text.
     */
    private fun showNames() {
        val customer = vennSharedPreferences.customer
        val business = vennSharedPreferences.business

        if (vennConfig.infoConfig.businessRegistrationEnabled &&
                customer != null &&
                business != null
        ) {
            nameTextView.text = business.businessName
            secondaryNameTextView.text = customer.formatFullName()
        } else if (customer != null) {
            nameTextView.text = customer.formatFullName()
            secondaryNameTextView.text = getString(R.string.account_description_header)
        }
    }

    /**
     * Rows are appended to whatever the layout already holds, so each section is filled once per
     * view creation. A list of n rows yields n views and n minus 1 dividers; for example, 3 rows
     * give 2 dividers.
     */
    private fun addRowsToLayout(layout: LinearLayout, rows: MutableList<ClickableRowItem>) {
        rows.forEachIndexed { index, item ->
            val clickableRowView = ClickableRowView(layout.context).apply {
                title = item.title
                icon = item.iconId
                setOnClickListener { item.onClickListener() }
            }
            val layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layout.addView(clickableRowView, layoutParams)

            // Don't add divider after the last row
            if (index == rows.size - 1) return@forEachIndexed

            // The divider is a plain View styled through BoxFormDivider_Short rather than a
            // dedicated widget class.
            val divider = View(
                    ContextThemeWrapper(
                            layout.context,
                            R.style.BoxFormDivider_Short
                    ),
                    null,
                    R.style.BoxFormDivider_Short,
                    R.style.BoxFormDivider_Short
            )
            // The divider is 1dp tall and inset 32dp at both the start and the end, so it is
            // shorter than the full-width rows it separates.
            val dividerLayoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1.dpToPx()
            ).apply {
                marginStart = 32.dpToPx()
                marginEnd = 32.dpToPx()
            }
            layout.addView(
                    divider,
                    dividerLayoutParams
            )
        }
    }

    /**
     * Cached data is cleared before navigation so that neither destination sees the old session.
     * The login branch reads toolbarStyle, which is why the fragment needs its argument.
     */
    private fun logOut() {
        cachedDataClearer.clearOnLogout()
        if (vennConfig.infoConfig.accountRequired) {
            router.goToSplash()
        } else {
            mainActivityRouter.showLoginScreen(toolbarStyle)
        }
    }
}
