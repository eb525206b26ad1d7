/*
 * Shows the account screen with toolbar buttons, an address form, a logout button and a row of
 * recently viewed products. onCreateView inflates the layout, looks up each required view and
 * stores them in the binding. Every later method reads that binding, so they can only run after
 * onCreateView. onViewCreated wires the toolbar and the clicks. It loads recently viewed products
 * in a coroutine once the fragment is started and loads the saved address through an Rx stream.
 * Saving the address goes through the same repository and reports the outcome in an info dialog.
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
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.dorravex.android.ui.TabBarViewModel
import com.dorravex.android.ui.account.AddressView
import com.dorravex.ui.views.BasketToolbarButtonView
import com.dorravex.ui.views.VennButton
import com.dorravex.android.ui.account.AccountToolbarViewModel
import app.account.ToolbarStyle
import app.signup.AccountBinding
import app.di.CachedDataClearer
import app.venn.core.AppSettings
import app.venn.core.ReactiveSources
import app.venn.core.VennConfig
import app.hilt.base.RecentlyViewedRepository
import account.AddressRepository
import app.plp.tasks.ProductViewMapper
import app.productgrid.ProductActionHandler
import app.venn.core.WishlistRepository as BasketVariantHandler
import app.calendar.FragmentNavigator
import app.cards.ui.ProductCardFactory
import app.crypto.ShopView
import app.rx.applySchedulers
import app.crypto.AppBarScrollListener
import kotlinx.coroutines.launch
import co.tapcart.app.id_QaPyGxehK5.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.annotation.StringRes
import app.model.Address
import dialogs.infoDialog
import kotlinx.coroutines.withContext
import io.intercom.android.R as IntercomR
import com.appsflyer.R as AppsflyerR

@AndroidEntryPoint
class AccountFragment: HiltAccountFragment() {

    companion object {
        private const val BUNDLE_TOOLBAR_TYPE = "BUNDLE_TOOLBAR_TYPE"
        const val DEFAULT_FRAGMENT_ID = 0
    }

    @Inject lateinit var accountToolbarViewModel: AccountToolbarViewModel

    @Inject lateinit var cachedDataClearer: CachedDataClearer
    @Inject lateinit var fragmentNavigator: FragmentNavigator
    @Inject lateinit var productViewMapper: ProductViewMapper
    @Inject lateinit var appSettings: AppSettings
    @Inject lateinit var basketVariantHandler: BasketVariantHandler
    private lateinit var binding: AccountBinding
    @Inject lateinit var dispatcherProvider: ReactiveSources
    @Inject lateinit var productActionHandler: ProductActionHandler
    @Inject lateinit var productCardFactory: ProductCardFactory
    @Inject lateinit var recentlyViewedService: RecentlyViewedRepository
    @Inject lateinit var addressRepository: AddressRepository
    @Inject lateinit var router: ShopView
    @Inject lateinit var vennConfig: VennConfig

    /**
     * Throws IllegalArgumentException, with the key as its message, when the argument is missing
     * or is not a String. AccountContainerFragment supplies it as a ToolbarStyle name.
     */
    private val toolbarType: String by lazy {
        requireNotNull(arguments?.get(BUNDLE_TOOLBAR_TYPE) as? String) { BUNDLE_TOOLBAR_TYPE }
    }
    /**
     * The ViewModel is scoped to the host activity, so other fragments of that activity share the
     * same instance.
     */
    private val tabBarViewModel: TabBarViewModel by viewModels(ownerProducer = { requireActivity() })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val rootView = inflater.inflate(R.layout.fragment_account, container, false)
        // Every required view must be present; the first missing one fails with its resource name
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
        }

        val addressView = rootView.findViewById<AddressView>(R.id.addressView)
            ?: throw missingView(R.id.addressView)
        val appBarLayout = rootView.findViewById<AppBarLayout>(R.id.appBarLayout)
            ?: throw missingView(R.id.appBarLayout)
        val basketToolbarEndButtonView = rootView.findViewById<BasketToolbarButtonView>(R.id.basketToolbarEndButtonView)
            ?: throw missingView(R.id.basketToolbarEndButtonView)
        val linearLayout = rootView.findViewById<LinearLayout>(R.id.linearLayout)
            ?: throw missingView(R.id.linearLayout)
        val logoutButton = rootView.findViewById<VennButton>(R.id.logoutButton)
            ?: throw missingView(R.id.logoutButton)
        val recentlyViewedContentView = rootView.findViewById<ComposeView>(R.id.recentlyViewedContentView)
            ?: throw missingView(R.id.recentlyViewedContentView)
        val recentlyViewedTitle = rootView.findViewById<TextView>(R.id.recentlyViewedTitle)
            ?: throw missingView(R.id.recentlyViewedTitle)
        val saveAddressButton = rootView.findViewById<VennButton>(R.id.saveAddressButton)
            ?: throw missingView(R.id.saveAddressButton)
        // The scroll view and toolbar ids come from other libraries' R classes, so the layout must
        // declare those exact ids or the lookups throw.
        val scrollView = rootView.findViewById<ScrollView>(AppsflyerR.id.scrollView)
            ?: throw missingView(AppsflyerR.id.scrollView)
        val settingsButtonEnd = rootView.findViewById<ImageView>(R.id.settingsButtonEnd)
            ?: throw missingView(R.id.settingsButtonEnd)
        val settingsButtonStart = rootView.findViewById<ImageView>(R.id.settingsButtonStart)
            ?: throw missingView(R.id.settingsButtonStart)
        val titleTextView = rootView.findViewById<TextView>(R.id.titleTextView)
            ?: throw missingView(R.id.titleTextView)
        val toolbar = rootView.findViewById<Toolbar>(IntercomR.id.toolbar)
            ?: throw missingView(IntercomR.id.toolbar)
        val yourOrdersButton = rootView.findViewById<VennButton>(R.id.yourOrdersButton)
            ?: throw missingView(R.id.yourOrdersButton)

        // The layout's root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        binding = AccountBinding(
            rootView = rootView as ConstraintLayout,
            addressView = addressView,
            appBarLayout = appBarLayout,
            basketToolbarEndButtonView = basketToolbarEndButtonView,
            logoutButton = logoutButton,
            recentlyViewedContentView = recentlyViewedContentView,
            recentlyViewedTitle = recentlyViewedTitle,
            saveAddressButton = saveAddressButton,
            scrollView = scrollView,
            settingsButtonEnd = settingsButtonEnd,
            settingsButtonStart = settingsButtonStart,
            titleTextView = titleTextView,
            yourOrdersButton = yourOrdersButton,
        )
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleTextView.text = getString(R.string.account)
        val appBarLayout = binding.appBarLayout
        // Scrolling the content is reported to the app bar listener, which reacts using the app
        // bar passed in.
        binding.scrollView.setOnScrollChangeListener(AppBarScrollListener(appBarLayout))
        // valueOf throws IllegalArgumentException if toolbarType is not a ToolbarStyle constant
        // name. The container always passes a constant's name, so the value round-trips.
        accountToolbarViewModel.configureToolbar(
            binding.settingsButtonStart,
            binding.settingsButtonEnd,
            binding.basketToolbarEndButtonView,
            ToolbarStyle.valueOf(toolbarType)
        )
        binding.yourOrdersButton.setOnClickListener {
            router.hideKeyboard()
        }
        // The block starts only once the lifecycle reaches STARTED and is suspended while the
        // lifecycle is below that. The load runs on the stateStream context, then the code resumes
        // on lifecycleScope's dispatcher for the view updates.
        lifecycleScope.launchWhenStarted {
            val products = withContext(dispatcherProvider.stateStream) {
                recentlyViewedService.loadRecentlyViewed()
            }

            // An empty list hides both the title and the row, and a non-empty one shows both.
            binding.recentlyViewedTitle.isVisible = products.isNotEmpty()
            binding.recentlyViewedContentView.isVisible = products.isNotEmpty()

            // For example, with fullWidthProductList set the row gets 0dp of side padding,
            // otherwise 8dp on each side.
            val horizontalPadding = if (vennConfig.info.fullWidthProductList) 0f else 8f
            binding.recentlyViewedContentView.setContent {
                LazyRow(
                    modifier = Modifier
                        .height(280.dp)
                        .fillMaxWidth()
                        .padding(horizontal = horizontalPadding.dp),
                ) {
                    // The value returned by ProductRowContent is invoked with the LazyRow's list
                    // scope, which adds the row's items.
                    ProductRowContent(products, this@AccountFragment)(this)
                }
            }
        }

        binding.saveAddressButton.setOnClickListener {
            addAddress()
        }

        binding.settingsButtonStart.setOnClickListener {
            router.onPrevious()
        }

        binding.settingsButtonEnd.setOnClickListener {
            router.openSettings()
        }

        // The main screen opens the login while the customer's session is cleared.
        binding.logoutButton.setOnClickListener {
            (activity as? BaseMainActivity)?.navigateToLogin(true)

            // Because of the `as?` cast, no navigation happens when the host is not a
            // BaseMainActivity, but cached data is still cleared in the fragment's lifecycle
            // scope.
            lifecycleScope.launch { cachedDataClearer.clearOnLogout() }
        }

        // The error callback is empty, so a failed fetch leaves the form as it was. Supplying a
        // callback at all keeps Rx from treating the error as unhandled.
        val addressDisposable = addressRepository
            .fetchAddress()
            .applySchedulers()
            .subscribe(
                { updateUI(it) },
                { }
            )
        // The subscription is added to createDestroyDisposable, so its disposal follows that
        // container rather than this method.
        createDestroyDisposable.add(addressDisposable)
    }

    /** Shows the customer's saved address in the form. */
    private fun updateUI(address: Address) {
        binding.addressView.setupAddress(address)
    }

    /** Saves the form's address when it validates; the form shows its own errors otherwise. */
    private fun addAddress() {
        // When validation fails nothing is saved and no dialog appears.
        if (!binding.addressView.validate()) return
        // Success and failure each open a dialog with a title and a message. That subscription is
        // also added to createDestroyDisposable.
        addressRepository.saveAddress(binding.addressView.getAddress())
            .applySchedulers()
            .subscribe(
                { showMessage(R.string.address_saved, R.string.we_have_successfully_saved_your_address_to_your_account) },
                { showMessage(R.string.error, R.string.we_were_unable_to_save_your_address_please_confirm_it_is_valid) }
            )
            .let { createDestroyDisposable.add(it) }
    }

    private fun showMessage(@StringRes title: Int, @StringRes message: Int) {
        // When the fragment is detached and activity is null, no dialog is shown.
        activity?.let { infoDialog(it, title, message) }
    }

    override fun getScreenName(): String = "account"
}
