/*
 * Builds the account screen from a layout whose required child views are collected into a binding,
 * then fills it from the app configuration and stored customer data. onCreateView must run first
 * because it assigns the binding that onViewCreated and updateCustomerTags read. onViewCreated
 * sets the logo, colours and footer texts, then builds the profile, contact, settings and logout
 * sections as lists of ClickableRowItem that the companion's addClickableRows turns into rows with
 * dividers. It then starts a customer fetch and subscribes to a reset signal, and each emission
 * reruns updateCustomerTags so the name lines and tag badges follow the stored customer.
 */
package ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.constraintlayout.widget.ConstraintLayout

import co.tapcart.app.id_QaPyGxehK5.R

import coil.load
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.Chip
import com.dorravex.android.ui.common.widget.ClickableRowView
import com.dorravex.android.ui.common.widget.FormBoxLayout
import com.dorravex.ui.views.BasketToolbarButtonView

import java.util.UUID
import androidx.lifecycle.lifecycleScope
import app.network.ApiHost
import kotlinx.coroutines.launch
import javax.inject.Inject

import app.signup.AccountFormBinding
import app.basket.actions.BasketActions
import app.di.AppNameProvider
import app.di.CachedDataClearer
import app.venn.core.AppSettings
import app.venn.core.BasketStore
import app.venn.core.VennConfig
import app.login.CustomerService
import app.ui.util.findChildViewById
import app.ui.util.parseColor
import app.account.LoyaltyLinkProvider
import app.calendar.FragmentNavigator
import app.dropdown.VennIconProvider
import app.crypto.AppBarScrollListener
import app.crypto.ShopView
import app.rx.applySchedulers
import app.util.DimensionUtils.dpToPx

class AccountFragmentV2 : HiltAccountFragmentV2() {

    /**
     * Used only to satisfy injection here; none of the shown methods call it.
     */
    @Inject
    lateinit var fragmentNavigator: FragmentNavigator

    @Inject
    lateinit var customerService: CustomerService

    /**
     * Handed to BasketStore.BasketStoreDefaults.dispatchBasketDefault together with a configured
     * link whenever a returns or contact row is tapped.
     */
    @Inject
    lateinit var buttonLinker: BasketStore

    /**
     * Records every tracking event fired by the row listeners, each with a title, a category and
     * an action constant.
     */
    @Inject
    lateinit var tracker: AppNameProvider

    @Inject
    lateinit var loyaltyLinkProvider: LoyaltyLinkProvider

    @Inject
    lateinit var resourceProvider: VennIconProvider

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException, so every use sits in onViewCreated or later.
     */
    private lateinit var binding: AccountFormBinding

    @Suppress("LateinitUsage")
    @Inject
    lateinit var vennConfig: VennConfig

    @Suppress("LateinitUsage")
    @Inject
    lateinit var basketActions: BasketActions

    @Suppress("LateinitUsage")
    @Inject
    lateinit var router: ShopView

    @Suppress("LateinitUsage")
    @Inject
    lateinit var cachedDataClearer: CachedDataClearer

    /**
     * Holds the stored customer read by updateCustomerTags, the value under deliverySlot, and the
     * deviceIdentifier that logout replaces.
     */
    @Inject
    lateinit var vennSharedPreferences: AppSettings

    /**
     * Read from the fragment arguments on first access only; a missing or non-String
     * "BUNDLE_TOOLBAR_TYPE" entry makes requireNotNull throw IllegalArgumentException whose
     * message is the key itself.
     */
    private val toolbarType: String by lazy {
        requireNotNull(arguments?.get("BUNDLE_TOOLBAR_TYPE") as? String) {
            "BUNDLE_TOOLBAR_TYPE"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Returns the inflated root, or throws naming the first required child that could not be
     * found.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_account_v2, container, false)

        // Binds every required child view, reporting the first one that is missing
        var missingId = R.id.appBarLayout
        // Each step sets missingId before its lookup, so when a lookup yields null and return@run
        // leaves the block, missingId still names that view. A child of the wrong type throws
        // ClassCastException from the cast instead.
        run {
            val appBarLayout = findChildViewById(R.id.appBarLayout, view) as AppBarLayout? ?: return@run
            missingId = R.id.appVersionTextView
            val appVersionTextView = findChildViewById(R.id.appVersionTextView, view) as TextView? ?: return@run
            missingId = R.id.basketToolbarEndButtonView
            val basketToolbarEndButtonView =
                findChildViewById(R.id.basketToolbarEndButtonView, view) as BasketToolbarButtonView? ?: return@run
            missingId = R.id.contactSectionBox
            val contactSectionBox = findChildViewById(R.id.contactSectionBox, view) as FormBoxLayout? ?: return@run
            missingId = R.id.contactSectionLayout
            val contactSectionLayout = findChildViewById(R.id.contactSectionLayout, view) as LinearLayout? ?: return@run
            missingId = R.id.contactSectionTitle
            val contactSectionTitle = findChildViewById(R.id.contactSectionTitle, view) as TextView? ?: return@run
            missingId = R.id.copyrightMessageTextView
            val copyrightMessageTextView =
                findChildViewById(R.id.copyrightMessageTextView, view) as TextView? ?: return@run
            missingId = R.id.customerTagMessages
            val customerTagMessages = findChildViewById(R.id.customerTagMessages, view) as LinearLayout? ?: return@run
            missingId = R.id.launcherIconImageView
            val launcherIconImageView =
                findChildViewById(R.id.launcherIconImageView, view) as ImageView? ?: return@run
            missingId = R.id.logoutSectionLayout
            val logoutSectionLayout = findChildViewById(R.id.logoutSectionLayout, view) as LinearLayout? ?: return@run
            missingId = R.id.nameTextView
            val nameTextView = findChildViewById(R.id.nameTextView, view) as TextView? ?: return@run
            missingId = R.id.profileSectionLayout
            val profileSectionLayout = findChildViewById(R.id.profileSectionLayout, view) as LinearLayout? ?: return@run
            missingId = R.id.scrollLayout
            val scrollLayout = findChildViewById(R.id.scrollLayout, view) as LinearLayout? ?: return@run
            missingId = com.appsflyer.R.id.scrollView
            val scrollView = findChildViewById(com.appsflyer.R.id.scrollView, view) as ScrollView? ?: return@run
            missingId = R.id.secondaryNameTextView
            val secondaryNameTextView =
                findChildViewById(R.id.secondaryNameTextView, view) as TextView? ?: return@run
            missingId = R.id.settingsSectionBox
            val settingsSectionBox = findChildViewById(R.id.settingsSectionBox, view) as FormBoxLayout? ?: return@run
            missingId = R.id.settingsSectionLayout
            val settingsSectionLayout =
                findChildViewById(R.id.settingsSectionLayout, view) as LinearLayout? ?: return@run
            missingId = R.id.settingsSectionTitle
            val settingsSectionTitle = findChildViewById(R.id.settingsSectionTitle, view) as TextView? ?: return@run
            missingId = R.id.titleTextView
            val titleTextView = findChildViewById(R.id.titleTextView, view) as TextView? ?: return@run
            missingId = io.intercom.android.R.id.toolbar
            val toolbar = findChildViewById(io.intercom.android.R.id.toolbar, view) as Toolbar? ?: return@run

            // The root itself is cast to ConstraintLayout, so the layout's top element must be one
            // or this line throws.
            binding = AccountFormBinding(
                view as ConstraintLayout,
                appBarLayout,
                appVersionTextView,
                basketToolbarEndButtonView,
                contactSectionBox,
                contactSectionLayout,
                contactSectionTitle,
                copyrightMessageTextView,
                customerTagMessages,
                launcherIconImageView,
                logoutSectionLayout,
                nameTextView,
                profileSectionLayout,
                scrollLayout,
                scrollView,
                secondaryNameTextView,
                settingsSectionBox,
                settingsSectionLayout,
                settingsSectionTitle,
                titleTextView,
                toolbar,
            )
            // Returning here skips the throw below; that throw is reached only through one of the
            // return@run exits.
            return binding.rootLayout
        }

        // For a missing contactSectionTitle this gives a name of the form
        // "package:id/contactSectionTitle", which makes the exception message readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @Suppress("LongMethod", "LabeledExpression", "ComplexMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val logoUrl = vennConfig.theme2.logoOverride()
        // A configured logo override is loaded from its URL with a crossfade; without one, the
        // drawable from resourceProvider is shown instead, so the image view is never left with no
        // source.
        if (logoUrl != null) {
            (binding.secondFormLayout as ImageView).load(logoUrl.url) {
                crossfade(true)
            }
        } else {
            (binding.secondFormLayout as ImageView).setImageDrawable(resourceProvider.getAccountDrawable())
        }

        val appBar = binding.appBar
        val scrollView = binding.footerText
        // The listener is given the app bar so scroll changes of this view can be passed on to it.
        scrollView.setOnScrollChangeListener(AppBarScrollListener(appBar))

        // The background is changed only when a colour is configured; otherwise the layout's own
        // background stays.
        vennConfig.theme2.accountBackgroundColor?.let {
            binding.footerText.setBackgroundColor(parseColor(it.color))
        }

        binding.formView.text = "1.0.9087"

        val copyrightMessage = vennConfig.info.copyrightText
        if (copyrightMessage != null) {
            binding.bodyText.apply {
                visibility = View.VISIBLE
                text = copyrightMessage
            }
        }

        // Called once here so names and badges appear from the stored customer before any fetch
        // result arrives.
        updateCustomerTags()

        // Profile section

        val profileSectionRows: MutableList<ClickableRowItem> = mutableListOf()

        // Always adds Account details
        profileSectionRows.add(
            ClickableRowItem(
                iconId = R.drawable.ic_profile_account,
                title = getString(R.string.account_details),
            ) {
                // Every profile row follows this pattern: one router call, then a tracking event
                // in the profile category with the select action.
                router.clearSelection()

                tracker.trackEvent(
                    TrackingConstants.TRACKING_TITLE_ACCOUNT_DETAILS_TAPPED,
                    TrackingConstants.TRACKING_CATEGORY_PROFILE,
                    TrackingConstants.TRACKING_ACTION_SELECT
                )
            },
        )

        // Only an explicit true counts; a null or false flag leaves the row out, and the same
        // holds for the loyalty, credit and auction flags below.
        if (vennConfig.info.businessRegistrationEnabled == true) {
            // Only adds Business details if available
            profileSectionRows.add(
                ClickableRowItem(
                    iconId = R.drawable.ic_business,
                    title = getString(R.string.business_details),
                ) {
                    router.dismiss()

                    tracker.trackEvent(
                        TrackingConstants.TRACKING_TITLE_ACCOUNT_BUSINESS_DETAILS_TAPPED,
                        TrackingConstants.TRACKING_CATEGORY_PROFILE,
                        TrackingConstants.TRACKING_ACTION_SELECT
                    )
                },
            )
        }

        // Always adds Addresses
        profileSectionRows.add(
            ClickableRowItem(
                iconId = R.drawable.ic_address,
                title = getString(R.string.addresses),
            ) {
                router.onBack()

                tracker.trackEvent(
                    TrackingConstants.TRACKING_TITLE_ACCOUNT_ADDRESS_TAPPED,
                    TrackingConstants.TRACKING_CATEGORY_PROFILE,
                    TrackingConstants.TRACKING_ACTION_SELECT,
                )
            },
        )

        // Always adds Orders
        profileSectionRows.add(
            ClickableRowItem(
                iconId = R.drawable.ic_orders,
                title = getString(R.string.orders),
            ) {
                router.hideKeyboard()

                tracker.trackEvent(
                    TrackingConstants.TRACKING_TITLE_ACCOUNT_ORDER_TAPPED,
                    TrackingConstants.TRACKING_CATEGORY_PROFILE,
                    TrackingConstants.TRACKING_ACTION_SELECT
                )
            },
        )

        // Only adds LoyaltyLion if available
        if (vennConfig.info.loyaltyLion == true) {
            // A missing program name becomes an empty string, so the row title and the tracking
            // text "Tapped on " are then blank.
            val programName = vennConfig.theme2.loyaltyProgramName.orEmpty()
            profileSectionRows.add(
                ClickableRowItem(
                    iconId = R.drawable.ic_loyalty,
                    title = programName,
                ) {
                    // The link is the resolved host followed directly by the dashboard path from
                    // loyaltyLinkProvider, with nothing added between them, and the program name
                    // is also passed as the title override.
                    router.openBasket("${ApiHost.resolve("https://api.storefront.example")}${loyaltyLinkProvider.getDashboardUrl()}", titleOverride = programName)

                    // Unlike the other rows, this event title is built from the program name, so
                    // it changes with the configured name.
                    tracker.trackEvent(
                        "Tapped on $programName",
                        TrackingConstants.TRACKING_CATEGORY_PROFILE,
                        TrackingConstants.TRACKING_ACTION_SELECT
                    )
                },
            )
        }

        // Always adds Wishlist
        profileSectionRows.add(
            ClickableRowItem(
                iconId = R.drawable.ic_bookmark_menu,
                title = getString(R.string.wishlist),
            ) {
                router.onDone()

                tracker.trackEvent(
                    TrackingConstants.TRACKING_TITLE_ACCOUNT_WISHLIST_TAPPED,
                    TrackingConstants.TRACKING_CATEGORY_PROFILE,
                    TrackingConstants.TRACKING_ACTION_SELECT
                )
            },
        )

        // Only adds Returns if available
        if (vennConfig.info.profileReturnsLink != null) {
            profileSectionRows.add(
                ClickableRowItem(
                    iconId = R.drawable.ic_profile_returns,
                    title = getString(R.string.returns),
                ) {
                    BasketStore.BasketStoreDefaults.dispatchBasketDefault(buttonLinker, vennConfig.info.profileReturnsLink!!)
                    tracker.trackEvent("Tapped on Returns", TrackingConstants.TRACKING_CATEGORY_PROFILE, TrackingConstants.TRACKING_ACTION_SELECT)
                },
            )
        }

        // Optionally adds Credit page
        if (vennConfig.info.customerCreditEnabled == true) {
            profileSectionRows.add(
                ClickableRowItem(
                    iconId = R.drawable.ic_credit,
                    title = getString(R.string.credit_balance_limit),
                ) {
                    router.hideProgress()
                    tracker.trackEvent("Tapped on Credit", TrackingConstants.TRACKING_CATEGORY_PROFILE, TrackingConstants.TRACKING_ACTION_SELECT)
                },
            )
        }

        // Only adds Auctions if available
        if (vennConfig.info.auctions == true) {
            profileSectionRows.add(
                ClickableRowItem(
                    iconId = R.drawable.ic_auction,
                    title = getString(R.string.your_bids),
                ) {
                    router.onResume()

                    tracker.trackEvent(
                        TrackingConstants.TRACKING_TITLE_ACCOUNT_BIDS_TAPPED,
                        TrackingConstants.TRACKING_CATEGORY_PROFILE,
                        TrackingConstants.TRACKING_ACTION_SELECT
                    )
                },
            )
        }

        // The profile section is always shown, since at least Account details, Addresses and
        // Orders are added unconditionally.
        addClickableRows(binding.detailsLayout, profileSectionRows)

        // Contact Us section

        val contactSectionRows: MutableList<ClickableRowItem> = mutableListOf()

        // Each contact row appears only if its link is configured, and tapping it hands that link
        // to dispatchBasketDefault; none of the contact rows record a tracking event.
        if (vennConfig.info.profilePhoneLink != null) {
            contactSectionRows.add(
                ClickableRowItem(
                    iconId = R.drawable.ic_phone,
                    title = getString(R.string.phone),
                ) {
                    BasketStore.BasketStoreDefaults.dispatchBasketDefault(buttonLinker, vennConfig.info.profilePhoneLink!!)
                },
            )
        }

        if (vennConfig.info.profileWhatsappLink != null) {
            contactSectionRows.add(
                ClickableRowItem(
                    iconId = R.drawable.ic_whatsapp,
                    title = getString(R.string.whatsapp),
                ) {
                    BasketStore.BasketStoreDefaults.dispatchBasketDefault(buttonLinker, vennConfig.info.profileWhatsappLink!!)
                },
            )
        }

        if (vennConfig.info.profileWeChatLink != null) {
            contactSectionRows.add(
                ClickableRowItem(
                    iconId = R.drawable.ic_wechat,
                    title = getString(R.string.wechat),
                ) {
                    BasketStore.BasketStoreDefaults.dispatchBasketDefault(buttonLinker, vennConfig.info.profileWeChatLink!!)
                },
            )
        }

        if (vennConfig.info.emailLink != null) {
            contactSectionRows.add(
                ClickableRowItem(
                    iconId = R.drawable.ic_email,
                    title = getString(R.string.email),
                ) {
                    BasketStore.BasketStoreDefaults.dispatchBasketDefault(buttonLinker, vennConfig.info.emailLink!!)
                },
            )
        }

        // The two views made visible here are touched only when at least one contact row exists,
        // so with no links their layout visibility stays as it is.
        if (contactSectionRows.size > 0) {
            binding.firstFormLayout.visibility = View.VISIBLE
            binding.phoneView.visibility = View.VISIBLE
            addClickableRows(binding.shippingFrame as LinearLayout, contactSectionRows)
        }

        // Settings section

        val settingsSectionRows: MutableList<ClickableRowItem> = mutableListOf()

        // Adding currency switch if available
        if (vennConfig.info.currencyCodes?.size ?: 0 > 1) {
            settingsSectionRows.add(
                ClickableRowItem(
                    iconId = R.drawable.ic_switch_currency,
                    title = getString(R.string.currency),
                ) {
                    // All three settings rows make the same router call and differ only in their
                    // tracking event.
                    router.openSettings()
                    tracker.trackEvent(TrackingConstants.TRACKING_EVENT_TAG_CHANGE_CURRENCY, TrackingConstants.TRACKING_CATEGORY_PROFILE, TrackingConstants.TRACKING_ACTION_SELECT)
                },
            )
        }

        // Adding store switch if available
        if (vennConfig.info.countryMappings.size > 1) {
            settingsSectionRows.add(
                ClickableRowItem(
                    iconId = R.drawable.ic_location,
                    title = getString(R.string.location),
                ) {
                    router.openSettings()

                    tracker.trackEvent(TrackingConstants.TRACKING_EVENT_TAG_CHANGE_LOCATION, TrackingConstants.TRACKING_CATEGORY_PROFILE, TrackingConstants.TRACKING_ACTION_SELECT)
                },
            )
        }

        // Adds Language settings if available
         if (vennConfig.info.enabledLanguages.size > 1) {

             settingsSectionRows.add(
                 ClickableRowItem(
                     iconId = R.drawable.ic_language,
                     title = getString(R.string.language),
                 ) {
                     router.openSettings()

                     tracker.trackEvent(TrackingConstants.TRACKING_EVENT_TAG_CHANGE_LANGUAGE, TrackingConstants.TRACKING_CATEGORY_PROFILE, TrackingConstants.TRACKING_ACTION_SELECT)
                 },
             )
         }

        // As with contacts, both settings views are shown only when at least one settings row was
        // added.
        if (settingsSectionRows.size > 0) {
            binding.captionText.visibility = View.VISIBLE
            binding.subtitleView.visibility = View.VISIBLE
            addClickableRows(binding.actionGroup as LinearLayout, settingsSectionRows)
        }

        // Logout section

        val logoutSectionRows: List<ClickableRowItem> = listOf(
            ClickableRowItem(
                iconId = R.drawable.ic_logout,
                title = getString(R.string.log_out),
            ) {
                // A fresh random identifier replaces the stored one before the customer's data is
                // cleared and the login screen is opened.
                vennSharedPreferences.deviceIdentifier = UUID.randomUUID().toString()
                // This first event is recorded before the clearing job is started.
                tracker.trackEvent(TrackingConstants.TRACKING_TITLE_LOG_OUT, TrackingConstants.TRACKING_CATEGORY_ACCOUNT, TrackingConstants.TRACKING_ACTION_SELECT)

                // The session is cleared before navigation, so the next screen starts signed out.
                lifecycleScope.launch { cachedDataClearer.clearOnLogout() }
                    .invokeOnCompletion { (activity as? BaseMainActivity)?.navigateToLogin(true) }

                // This second event is recorded once launch returns, without waiting for the
                // clearing job to complete.
                tracker.trackEvent(TrackingConstants.TRACKING_EVENT_LOG_OUT, TrackingConstants.TRACKING_CATEGORY_PROFILE, TrackingConstants.TRACKING_ACTION_SELECT)
            },
        )

        addClickableRows(
            layout = binding.logoView,
            rows = logoutSectionRows,
        )

        // Fetches the customer
        customerService
            .fetchCustomer(null)
            .applySchedulers()
            .subscribe(
                {
                },
                {
                    //Ignore error
                }
            )
            .let { createDestroyDisposable.add(it) }

        // Listens for the signal that the stored customer changed (a fetch stores it)
        customerService
            .resetSignal
            .applySchedulers()
            .subscribe({
                // Each emission shows the stored customer's names and tags again.
                updateCustomerTags()
            }, {
                //Ignore error
            })
            .let { createDestroyDisposable.add(it) }
    }

    /**
     * Refreshes the badge row and the two name lines from the stored customer; it can be called
     * many times, as each reset signal does.
     */
    private fun updateCustomerTags() {

        // If user has tags, show badges

        val user = vennSharedPreferences.paymentMethod
        val businessRegistration = vennSharedPreferences.deliverySlot

        // The container is shown only when the config has tag messages and the customer has at
        // least one tag; null tags count as none.
        binding.billingView.visibility = if (vennConfig.info.customerTagMessages.isNotEmpty() && user?.tags?.isNotEmpty() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (user != null) {
            (binding.billingView as LinearLayout).run {
                // Clearing first keeps repeated calls from stacking duplicate badges on top of the
                // earlier ones.
                removeAllViews()
                val tags = user.tags ?: emptyList()

                // A message is kept if it shares at least one tag with the customer. With customer
                // tags vip and wholesale, a message tagged vip is kept and one tagged staff is
                // dropped. When no message matches, the container can be visible yet hold no
                // badges.
                val messages = vennConfig.info.customerTagMessages.filter { customerTagMessage ->
                    customerTagMessage.tags.any { tag ->
                        tags.contains(tag)
                    }
                }

                // Badges follow the order of the configured messages, not the order of the
                // customer's tags.
                messages.forEachIndexed { index, message ->
                    addView(
                        Chip(requireContext(), null).run {
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            text = message.message
                            setChipBackgroundColorResource(R.color.black)
                            setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                            this
                        }
                    )

                    // Spacer between badges, except after the last one
                    if (index != messages.size - 1) {
                        addView(
                            View(requireContext()).apply {
                                layoutParams = LinearLayout.LayoutParams(
                                    dpToPx(8),
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                            }
                        )
                    }
                }
            }
        }

        // The business name is used only when business registration is enabled and both stored
        // values exist; the full name then moves to the second line.
        if (vennConfig.info.businessRegistrationEnabled == true && user != null && businessRegistration != null) {
            binding.secondaryText.text = businessRegistration.businessName
            binding.hintText.text = user.fullName
        } else if (user != null) {
            binding.secondaryText.text = user.fullName
            binding.hintText.text = getString(R.string.account_description_header)
        }
    }

    /**
     * One row's icon resource, title text and tap action, built in onViewCreated and consumed by
     * addClickableRows.
     */
    data class ClickableRowItem(
        val iconId: Int,
        val title: String,
        val onClickListener: () -> Unit,
    )

    companion object {
        const val DEFAULT_MODE = 0

        /**
         * Appends rows to the layout without clearing it, so calling it twice on one layout shows
         * every row twice; an empty list adds nothing.
         */
        fun addClickableRows(
            layout: LinearLayout,
            rows: List<ClickableRowItem>,
        ) {
            // For n rows this adds n rows and n - 1 dividers: three rows give five children, row,
            // divider, row, divider, row.
            rows.forEachIndexed { index, item ->
                layout.addView(
                    ClickableRowView(layout.context).apply {
                        setTitle(item.title)
                        setIcon(item.iconId)
                        // The click listener wraps the item's function, so each row runs only its
                        // own action.
                        setOnClickListener { item.onClickListener.invoke() }
                    },
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    ),
                )

                // The check against the last index keeps a divider from trailing the final row.
                if (index != rows.size - 1) {
                    // Divider between rows, except after the last one
                    layout.addView(
                        View(
                            ContextThemeWrapper(
                                layout.context,
                                R.style.BoxFormDivider_Short
                            ),
                            null,
                            R.style.BoxFormDivider_Short,
                            R.style.BoxFormDivider_Short
                        ),
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            dpToPx(1)
                        ).apply {
                            // The divider is 1dp tall, spans the width, and is inset 32dp on both
                            // sides, so it does not reach the edges.
                            marginStart = dpToPx(32)
                            marginEnd = dpToPx(32)
                        }
                    )
                }
            }
        }
    }

    /**
     * The fixed name this screen reports as its screen name.
     */
    override fun getScreenName(): String = "account"
}
