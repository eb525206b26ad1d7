/*
 * Shows the account screen: a toolbar arranged by AccountToolbarViewModel from the ToolbarStyle
 * passed in the arguments, a horizontal list of recently viewed products, an editable address, and
 * buttons for orders, settings, saving the address and logging out. Dependencies are injected in
 * onCreate. onViewCreated then wires the views and subscribes to the recently viewed and address
 * streams, adding each subscription to the create/destroy disposable.
 */
package com.dorravex.android.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.dorravex.android.R
import com.dorravex.android.application.CachedDataClearer
import com.dorravex.android.application.VennConfig
import com.dorravex.android.data.ShopifySharedPreferences
import com.dorravex.android.data.VennSharedPreferences
import com.dorravex.android.shopify.ShopifyAddressService
import com.dorravex.android.ui.MainActivityRouter
import com.dorravex.android.ui.Router
import com.dorravex.android.ui.TabBarViewModel
import com.dorravex.android.ui.common.BaseFragment
import com.dorravex.android.ui.common.MatchDirection
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.setupForProducts
import com.dorravex.android.ui.common.widget.BasketToolbarButtonView
import com.dorravex.android.ui.common.widget.ProductAdapter
import com.dorravex.android.ui.common.widget.VennButton
import com.dorravex.android.ui.common.widget.showOkDialog
import com.dorravex.android.ui.module.util.setupWithScrollView
import com.dorravex.android.ui.product.RecentlyViewedService
import com.dorravex.android.util.subscriptionDefaults
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import javax.inject.Inject

class AccountFragment : BaseFragment() {

    companion object {

        private const val BUNDLE_TOOLBAR_TYPE = "BUNDLE_TOOLBAR_TYPE"

        /**
         * Stores the style by its enum name in the arguments Bundle; toolbarStyle turns it back
         * with valueOf, so a fragment created without this argument throws on first use.
         */
        fun newInstance(toolbarStyle: ToolbarStyle) = AccountFragment().apply {
            arguments = bundleOf(BUNDLE_TOOLBAR_TYPE to toolbarStyle.name)
        }
    }

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var mainActivityRouter: MainActivityRouter

    @Inject
    lateinit var shopifyAddressService: ShopifyAddressService

    @Inject
    lateinit var recentlyViewedService: RecentlyViewedService

    @Inject
    lateinit var vennSharedPreferences: VennSharedPreferences

    @Inject
    lateinit var shopifySharedPreferences: ShopifySharedPreferences

    @Inject
    lateinit var cachedDataClearer: CachedDataClearer

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var accountToolbarViewModel: AccountToolbarViewModel

    @Inject
    lateinit var tabBarViewModel: TabBarViewModel

    /**
     * Read once and cached; a missing or non-String argument throws IllegalArgumentException
     * naming the key instead of falling back to a default.
     */
    private val toolbarStyleString: String by lazy {
        arguments?.get(BUNDLE_TOOLBAR_TYPE) as? String
            ?: throw IllegalArgumentException(BUNDLE_TOOLBAR_TYPE)
    }

    /**
     * Parsed again on every access; valueOf throws if the stored name matches no ToolbarStyle
     * constant.
     */
    private val toolbarStyle: ToolbarStyle
        get() = ToolbarStyle.valueOf(toolbarStyleString)

    /**
     * Belongs to the fragment rather than the view, so the same adapter is reattached each time
     * onViewCreated runs.
     */
    private val recentlyViewProductsAdapter = ProductAdapter(MatchDirection.height)

    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = "profile"
        super.onCreate(savedInstanceState)

        // Fills the @Inject fields before onViewCreated reads them; if no activity component is
        // returned the call is skipped and the first lateinit access throws
        // UninitializedPropertyAccessException.
        getActivityComponent()?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.titleTextView).text = getString(R.string.account)
        requireView().findViewById<AppBarLayout>(R.id.appBarLayout)
            .setupWithScrollView(requireView().findViewById<ScrollView>(R.id.scrollView))

        // This call only sets which settings button and whether the basket button are visible;
        // both settings buttons get the same click listener further down.
        accountToolbarViewModel.configureToolbar(
            requireView().findViewById<ImageView>(R.id.settingsButtonStart),
            requireView().findViewById<ImageView>(R.id.settingsButtonEnd),
            requireView().findViewById<BasketToolbarButtonView>(R.id.basketToolbarEndButtonView),
            toolbarStyle
        )

        requireView().findViewById<RecyclerView>(R.id.recentlyViewedRecyclerView).setupForProducts(vennConfig)
        requireView().findViewById<RecyclerView>(R.id.recentlyViewedRecyclerView).adapter = recentlyViewProductsAdapter
        // Assigned after setupForProducts, so this horizontal layout manager is the one the list
        // ends up with.
        requireView().findViewById<RecyclerView>(R.id.recentlyViewedRecyclerView).layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        requireView().findViewById<VennButton>(R.id.yourOrdersButton).setOnClickListener { router.goToOrders() }

        // An empty list hides the title and the list together, and a non-empty one shows both.
        // asReversed gives a reversed view without copying, so [A, B, C] is displayed as C, B, A.
        // Errors are only logged, leaving the section unchanged.
        recentlyViewedService.getRecentlyViewedProduct()
            .subscriptionDefaults()
            .subscribe({
                requireView().findViewById<TextView>(R.id.recentlyViewedTitle).visibility =
                    if (it.isEmpty()) View.GONE else View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.recentlyViewedRecyclerView).visibility =
                    if (it.isEmpty()) View.GONE else View.VISIBLE
                recentlyViewProductsAdapter.setProducts(it.asReversed())
            }, {
                Timber.e(it)
            })
            .addTo(getCreateDestroyDisposable())

        requireView().findViewById<VennButton>(R.id.saveAddressButton).setOnClickListener { saveAddress() }
        requireView().findViewById<ImageView>(R.id.settingsButtonStart).setOnClickListener { router.goToSettings() }
        requireView().findViewById<ImageView>(R.id.settingsButtonEnd).setOnClickListener { router.goToSettings() }

        requireView().findViewById<VennButton>(R.id.logoutButton).setOnClickListener { logOut() }

        // Loads the stored address into AddressView each time the view is created; on error it is
        // only logged and setupAddress is not called.
        showAddress()
    }

    /**
     * Cached data is cleared before navigating either way; an account-required config goes back to
     * splash, otherwise the login screen opens with this fragment's toolbar style.
     */
    private fun logOut() {
        cachedDataClearer.clearOnLogout()
        if (vennConfig.infoConfig.accountRequired) {
            router.goToSplash()
        } else {
            mainActivityRouter.showLoginScreen(toolbarStyle)
        }
    }

    private fun showAddress() {
        shopifyAddressService.getAddress()
            .subscriptionDefaults()
            .subscribe({
                requireView().findViewById<AddressView>(R.id.addressView).setupAddress(it)
            }, {
                Timber.e(it)
            })
            .addTo(getCreateDestroyDisposable())
    }

    private fun saveAddress() {
        // Nothing is sent when validation fails; the address is read from the view at tap time, so
        // it carries the user's current edits.
        if (requireView().findViewById<AddressView>(R.id.addressView).validateAddressAndShowErrors()) {
            shopifyAddressService.saveAddress(requireView().findViewById<AddressView>(R.id.addressView).address)
                .subscriptionDefaults()
                .subscribe({
                    // Success and failure both end in an OK dialog; failure also logs the
                    // throwable.
                    showOkDialog(
                        R.string.address_saved,
                        R.string.we_have_successfully_saved_your_address_to_your_account
                    )
                }) {
                    Timber.e(it)
                    showOkDialog(
                        R.string.error,
                        R.string.we_were_unable_to_save_your_address_please_confirm_it_is_valid
                    )
                }
                .addTo(getCreateDestroyDisposable())
        }
    }
}
