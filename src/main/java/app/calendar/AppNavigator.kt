/*
 * Routes the app's navigation requests to screens in one of two ways: it swaps fragments inside
 * the host activity's fragmentContainer, or it starts a separate activity through an Intent with
 * named extras. Fragment screens mostly go through two helpers. commitFragment replaces the
 * current fragment with a fade and a named back-stack entry, while showFragment adds the new
 * fragment on top of the current one with a slide from the right. Many methods pick a path from
 * VennConfig flags such as isRtl, checkoutV2 or tabbedBasketAndWishlist, and a few first check
 * whether the host is MainActivity. The companion builds the product-list options that the
 * category, search, seller, recently viewed and curated lists share.
 */
package app.calendar

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.URLUtil
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import co.tapcart.app.id_QaPyGxehK5.R
import app.account.AddressesFragment
import app.account.BusinessDetailsFragment
import app.account.PickerDialogRequest
import com.dorravex.android.ui.account.AccountCreditFragment as PaymentMethodsFragment
import app.account.SettingsFragment
import app.account.AuctionBidsFragment
import app.dorsator.DorsaTorFragment
import app.bids.ui.ThemeVariant
import app.bids.ui.AlnoFenFragment
import app.bookmarks2.BookmarksFragment
import app.crypto.ScreenLabel
import app.crypto.ShopView
import app.crypto.ToolbarStyle
//WAITS: import app.discover.SubCategoryFragment
import app.filters3.FiltersFragment
import app.files.FileDisplayDialogFragment
import app.hilt.base.SubscriptionManagementFragment
import app.orders2.OrderFragment
import app.orders2.OrdersFragment
import app.orders2.OrdersRoute
import app.pdp.ui.PDPFragment
import app.plp.tasks.ProductsListRequest
import app.productgrid.ProductListFragment2
import app.productgrid.ProductListFragmentOptions
import app.productgrid.ProductListOrientation
import app.plp.tasks.SortType
import app.settings.PushNotificationFragment
import app.settings.SettingsFragmentContainer
import app.venn.core.VennConfig
import app.wishlist2.WishlistFragment
import app.checkout3.WebViewFragment
import app.brands.ui.BrandsFragment
import brands.ui.BrandsFragment as BrandsV2Fragment
import account.details.AccountDetailsContainerFragment
import account.ui.AccountMenuFragment
import blog.BlogPostFragment
import config.usesTabbedBottomNav
import currency.picker.CurrencyPickerFragment
import logging.Logger
//WAITS: import video.StartFragment
import ui.productsfromorders.ProductsFromOrdersFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dorravex.android.ui.BookingActivity
import com.dorravex.android.ui.LockoutActivity
import com.dorravex.android.ui.MainActivity
import com.dorravex.android.ui.SplashActivity
import com.dorravex.android.ui.account.AccountActivity
import com.dorravex.android.ui.login.LocationPickerActivity
import com.dorravex.model.config.BusinessTypeConfig
import com.dorravex.android.ui.basket.AuctionBidActivity
import com.dorravex.android.ui.basket.BasketActivity
import com.dorravex.android.ui.basket.BookmarksActivity
import com.dorravex.android.ui.basket.CheckoutActivity
import com.dorravex.android.ui.basket.CheckoutActivityV2
import com.dorravex.android.ui.basket.GooglePayActivity
import com.dorravex.android.ui.dorsator.DorsaTorOverlayActivity
import com.dorravex.android.ui.category.CategoryActivity
import com.dorravex.android.ui.discover.FilterActivity
import com.dorravex.android.ui.discover.ZalrizoProductsActivity
import com.dorravex.android.ui.discover.RecentlyViewedActivity
import com.dorravex.android.ui.discover.SearchActivity
import com.dorravex.android.ui.instagrampost.InstagramFeedActivity
import com.dorravex.android.ui.instagrampost.InstagramPostActivity
import com.dorravex.android.ui.product.GalleryActivity
import com.dorravex.android.ui.product.ProductActivity
//WAITS: import com.dorravex.android.ui.product.QuickAddBottomSheetActivity
import com.dorravex.android.ui.product.QuickAddBottomSheetActivityV2
import com.dorravex.android.ui.product.RestockNotificationBottomSheetActivity
import com.dorravex.android.ui.webview.CheckoutWebViewActivity
import com.dorravex.android.ui.webview.WebViewActivity
import com.dorravex.ui.pdp.StoryActivity
import com.dorravex.ui.storepickup.StorePickupFragment
import java.io.Serializable
import java.math.BigDecimal

/**
 * Wraps one host activity and the store configuration; every fragment transaction goes to that
 * activity's supportFragmentManager, and every Intent is built and started from it. Many screens
 * here are chosen from vennConfig flags at call time, so a change in the config takes effect on
 * the next navigation call.
 */
class AppNavigator(
    val activity: FragmentActivity,
    val vennConfig: VennConfig
) : ShopView {

    /**
     * Swaps the container's current fragment for the new one, so the old fragment's view is
     * removed rather than left underneath. The named back-stack entry lets a back press restore
     * the previous fragment, and lets popBackStack with the same tag return to this point.
     */
    private fun commitFragment(fragment: Fragment, tag:String){
        Logger.log("FRAGMENT TRACK GOING TO ${fragment.javaClass.canonicalName}")

        val transaction = activity.supportFragmentManager.beginTransaction()
        // Enter, exit, pop-enter and pop-exit all fade, so going forward and going back look the
        // same.
        transaction.setCustomAnimations(
            android.R.anim.fade_in,
            android.R.anim.fade_out,
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
        transaction.replace(
            R.id.fragmentContainer,
            fragment,
            null
        )
        // Several product lists share the tag "Filters", so a popBackStack by that name matches
        // the most recent of them.
        transaction.addToBackStack(tag)
        transaction.commit()
    }

    /**
     * Restarts the app's main screen as a fresh task that carries the deep-link type and its
     * extra, and then closes the current activity.
     */
    fun openDeepLink(screenLabel: ScreenLabel,
                     extra: String) {
        Logger.log("FRAGMENT TRACK DEEP LINK TYPE ${screenLabel.label} EXTRA $extra")

        activity.startActivity(
            Intent(activity, MainActivity::class.java).apply {
                // CLEAR_TASK together with NEW_TASK removes every activity of the current task
                // before MainActivity starts, so back cannot return to the screen that opened the
                // link.
                flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

                putExtra("DEEP_LINK_TYPE", screenLabel)
                putExtra("DEEP_LINK_EXTRA", extra)
            }
        )
        // Finishing the caller as well keeps it from staying alive behind the new task.
        activity.finish()
    }
    /**
     * Only MainActivity has the bottom navigation bar, so from any other host the call logs a
     * warning and changes nothing.
     */
    fun selectDiscoverTab(startTabId: Int) {
        val outerActivity = activity
        if (outerActivity is MainActivity) {
            // The index is stored on the activity before the tab changes, so the activity can read
            // it when the Discover screen is shown.
            outerActivity.selectedTabIndex = startTabId
            val bottomNavigation = outerActivity.binding.bottomNavigation as BottomNavigationView
            // Falls back to the second menu item when no Discover tab is configured
            val discoverTab = outerActivity.tabBarViewModel.tabs.firstOrNull {
                it.tabBarItemType == TabType.Discover
            }
            // Setting selectedItemId selects that menu item as if the user had tapped it, which
            // runs the bar's item-selected listener.
            bottomNavigation.selectedItemId = discoverTab?.navigationId ?: R.id.navigation_two
        }
        else {
            Logger.warn("Attempted to navigate to Discover from outside MainActivity")
        }
    }

    /**
     * Opens the Instagram feed activity for a username; type is handed over unchanged for that
     * activity to interpret.
     */
    fun openInstagramFeed(username: String, type: String) {
        val intent = Intent(activity, InstagramFeedActivity::class.java).apply {
            putExtra("USERNAME_EXTRA", username)
            putExtra("TYPE_EXTRA", type)
        }
        activity.startActivity(intent)
    }

    /**
     * Starts the lockout screen with its message, the button label and the link the button leads
     * to.
     */
    fun openLockout(lockoutMessage: String, lockoutButtonText: String, lockoutButtonLink: String) {
        val intent = Intent(activity, LockoutActivity::class.java).apply {
            putExtra("LOCKOUT_MESSAGEs", lockoutMessage)
            putExtra("LOCKOUT_BUTTON_TEXT", lockoutButtonText)
            putExtra("LOCKOUT_BUTTON_LINK", lockoutButtonLink)
        }
        activity.startActivity(intent)
    }

    /**
     * Restarts MainActivity as the only activity of a new task, then runs the callback, then
     * finishes the caller.
     */
    fun openMainAndRun(callback: () -> Unit) {
        activity.startActivity(
            Intent(
                activity,
                MainActivity::class.java
            ).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        )
        // startActivity returns before the new activity is created, so the callback runs while the
        // caller is still alive and before MainActivity is on screen.
        callback.invoke()
        activity.finish()
    }

    /**
     * Inside MainActivity the product page is a PDP fragment found by handle; any other host
     * starts ProductActivity instead.
     */
    fun openProductByHandle(productHandle: String, newTask: Boolean) {
        val outerActivity = activity
        if (outerActivity is MainActivity) {
            commitFragment(PDPFragment.ProductFragmentFactory.newInstanceWithHandle(productHandle), "PDP")
        }
        else {
            activity.startActivity(
                Intent(activity, ProductActivity::class.java).apply {
                    // Both extras are always set, with the id explicitly null, so ProductActivity
                    // can tell from the handle extra that it must look the product up by handle.
                    putExtra("PRODUCT_ID_EXTRA", null as String?)
                    putExtra("PRODUCT_HANDLE_EXTRA", productHandle)
                    // With newTask the product activity starts as the only activity of a fresh
                    // task; without it, the product activity is pushed on the current task.
                    if (newTask) {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                }
            )
        }
    }

    /**
     * Opens a product by id. Inside MainActivity it commits a PDP fragment; elsewhere it starts
     * ProductActivity with the handle extra explicitly null, the mirror image of
     * openProductByHandle.
     */
    override fun showOption(productId: String, newTask: Boolean) {
        val outerActivity = activity
        if (outerActivity is MainActivity) {
            commitFragment(PDPFragment.ProductFragmentFactory.newInstanceWithId(productId), "PDP")
        }
        else {
            activity.startActivity(
                Intent(activity, ProductActivity::class.java).apply {
                    putExtra("PRODUCT_ID_EXTRA", productId)
                    putExtra("PRODUCT_HANDLE_EXTRA", null as String?)
                    if (newTask) {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                }
            )
        }
    }

    /**
     * Shows the seller's products in the shared product-list fragment; onSaleOnly chooses both the
     * request filter and the screen title.
     */
    fun openSellerProducts(onSaleOnly: Boolean) {

        val title = if (onSaleOnly) {
            activity.getString(R.string.seller_on_sale_product_list_title)
        }
        else {
            activity.getString(R.string.seller_product_list_title)
        }

        val params = buildProductListParams(
            vennConfig,
            ProductsListRequest.SellerProductsRequest(onSaleOnly),
            title
        )

        commitFragment(ProductListFragment2.Factory.newInstance(params), "Filters")
    }

    /**
     * Opens the filter screen for a category. The fragment path is taken only when useFiltersV2 is
     * exactly true, so a null flag starts FilterActivity as false does.
     */
    override fun showTitle(categoryId: String) {
        Logger.log("FRAGMENT TRACK FILTER")
        if (vennConfig.info.useFiltersV2 == true) {
            val transaction = activity.supportFragmentManager.beginTransaction()
            // The filter screen slides up on entry and slides down when popped, while the screen
            // beneath fades.
            transaction.setCustomAnimations(R.anim.slide_in_up, android.R.anim.fade_out, android.R.anim.fade_in, R.anim.slide_out_down)
            val frag = FiltersFragment().apply {
                arguments = bundleOf(
                    "category_id" to categoryId
                )
            }
            transaction.replace(
                R.id.fragmentContainer,
                frag,
                null
            )
            transaction.addToBackStack("Filters")
            transaction.commit()
        } else {
            activity.startActivity(
                Intent(activity, FilterActivity::class.java).apply {
                    putExtra("CATEGORY_ID_EXTRA", categoryId)
                }
            )
        }
    }

    /**
     * Has an empty body, so calling it changes no screen.
     */
    override fun showProgress() {
//WAITS:         commitFragment(StartFragment(), "StartFragment")
    }

    /**
     * Adds the account credit fragment, imported here as PaymentMethodsFragment, on top of the
     * current screen.
     */
    override fun hideProgress() {
        showFragment(PaymentMethodsFragment.newInstance())
    }

    /**
     * Unlike commitFragment, add keeps the current fragment in the container beneath the new one.
     * Popping the unnamed back-stack entry removes only the added fragment, and the one beneath
     * shows again with its state intact.
     */
    private fun showFragment(fragment:Fragment){
        Logger.log("FRAGMENT TRACK SHOWING TO ".plus(fragment.javaClass.canonicalName))
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_right,
            R.anim.enter_from_right,
            R.anim.exit_to_right
        )
        transaction.add(
            R.id.fragmentContainer,
            fragment,
            null
        )
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Only takes effect when basket and wishlist share a tabbed overlay. true opens that overlay
     * on the Wishlist tab and false opens it on the Basket tab; with the flag off, nothing
     * happens.
     */
    override fun setLoading(isLoading: Boolean) {
        if (vennConfig.info.tabbedBasketAndWishlist) {
            activity.startActivity(
                Intent(activity, DorsaTorOverlayActivity::class.java).apply {
                    val tab =
                        if (isLoading) DorsaTorFragment.Tab.Wishlist else DorsaTorFragment.Tab.Basket
                    putExtra("selectedTab", tab)
                }
            )
        }
    }

    /**
     * Hands control to the activity's back handling, which normally pops the top back-stack entry
     * or finishes the activity when the stack is empty.
     */
    override fun onAttached() {
        activity.onBackPressed()
    }

    /**
     * Shows recently viewed products. With isRtl set it commits a product-list fragment for an
     * EmptyRequest titled from resources; otherwise it starts RecentlyViewedActivity.
     */
    override fun onSuccess() {
        Logger.log("FRAGMENT TRACK RECENTLY VIEWED")

        if (vennConfig.isRtl) {
            val params = buildProductListParams(
                vennConfig,
                ProductsListRequest.EmptyRequest,
                activity.getString(R.string.recently_viewed))

            val frag = ProductListFragment2.Factory.newInstance(params)
            val transaction: FragmentTransaction = activity.supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out,
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )

            transaction.replace(
                R.id.fragmentContainer,
                frag,
                null
            )
            transaction.addToBackStack("Filters")
            transaction.commit()
        }
        else {
            activity.startActivity(
                Intent(activity, RecentlyViewedActivity::class.java)
            )
        }
    }

    /**
     * checkoutV2 picks which checkout activity starts; both are started with no extras.
     */
    override fun onEmpty() {
        Logger.log("FRAGMENT TRACK CHECKOUT")

        if (vennConfig.info.checkoutV2) {
            activity.startActivity(Intent(activity, CheckoutActivityV2::class.java))
        }
        else {
            activity.startActivity(Intent(activity, CheckoutActivity::class.java))
        }
    }

    /**
     * Starts StoryActivity for the product, which may be null, and then pops the top fragment of
     * this activity's back stack.
     */
    override fun showMessage(productId: String?) {
        activity.startActivity(
            Intent(activity, StoryActivity::class.java).apply {
                putExtra("PRODUCT_ID", productId)

                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        )
        // popBackStack only queues the pop, so it runs after this method returns and does not
        // delay the story launch.
        activity.supportFragmentManager.popBackStack()
    }

    /**
     * Logs the request and takes no further action, so neither id is used.
     */
    fun openSubCategory(subCategoryUUID: String, categoryId: String) {
        Logger.log("FRAGMENT TRACK SUBCATEGORY")

//WAITS:         commitFragment(
//WAITS:             SubCategoryFragment().apply {
//WAITS:                 arguments = bundleOf(
//WAITS:                     "SUBCATEGORY_ID" to categoryId,
//WAITS:                     "SUBCATEGORY_UUID" to subCategoryUUID
//WAITS:                 )
//WAITS:             },
//WAITS:             "SubCategoryFragment"
//WAITS:         )
    }

    /**
     * Opens a recommended products list. With isRtl set, a null tag becomes an empty string in the
     * request, while the activity path passes the tag as is. For example, tag null and title
     * "Picks" give ZalrizoRequest(RP, "", "Picks") on the fragment path, and a null
     * ZALRIZO_TAG_EXTRA on the activity path.
     */
    override fun showDialog(title: String, tag: String?) {
        Logger.log("FRAGMENT TRACK RECOMMENDED")

        if (vennConfig.isRtl) {
            val params =
                buildProductListParams(
                    vennConfig,
                    ProductsListRequest.ZalrizoRequest(
                        SortType.RP,
                        tag ?: "",
                        title
                    ),
                    title
                )

            val frag = ProductListFragment2.Factory.newInstance(params)
            val transaction: FragmentTransaction = activity.supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out,
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )

            transaction.replace(
                R.id.fragmentContainer,
                frag,
                null
            )
            transaction.addToBackStack("Filters")
            transaction.commit()
        }
        else {
            activity.startActivity(
                Intent(activity, ZalrizoProductsActivity::class.java).apply {
                    putExtra(
                        "ZALRIZO_TYPE_EXTRA",
                        "Recommended"
                    )
                    putExtra("ZALRIZO_TAG_EXTRA", tag)
                    putExtra("TITLE_EXTRA", title)
                }
            )
        }
    }

    /**
     * Opens one order's detail fragment, with the id under the "orderID" argument key.
     */
    override fun openScreen(orderId: String) {
        commitFragment(
            OrderFragment().apply {
                arguments = bundleOf("orderID" to orderId)
            },
            "order"
        )
    }

    /**
     * Replaces the current screen with subscription management, reachable again by the back-stack
     * name "SubscriptionManagement".
     */
    override fun reload() {
        commitFragment(SubscriptionManagementFragment(), "SubscriptionManagement")
    }

    /**
     * Adds the business details fragment on top of the current screen; openSavingBusinessFragment
     * also calls it to show the details again after a pick.
     */
    override fun dismiss() {
        showFragment(BusinessDetailsFragment.newInstance())
    }

    /** Opens the map picker, whose picked location comes back through LocationHolder. */
    fun openMapPicker(newTask: Boolean) {
        activity.startActivity(Intent(activity, LocationPickerActivity::class.java).apply {
            // NEW_TASK is added only on request, which a caller without an activity-task context
            // needs.
            if (newTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    /** Lists the store's business types, the request's own checked, and hands the picked one to the request. */
    fun showBusinessTypePickerDialog(request: PickerDialogRequest.UpdateBusinessType) {
        // A missing business type list gives an empty dialog.
        val types = vennConfig.info.businessTypes.orEmpty()
        AlertDialog.Builder(activity).setTitle(R.string.business_type)
            .setSingleChoiceItems(types.map { it.businessType }.toTypedArray(), types.indexOfFirst { it.key == request.businessType }) { dialog, which ->
                dialog.dismiss()
                // which indexes the same types list that built the labels, so the label the user
                // taps and the config handed to onPicked always match.
                request.onPicked(types[which])
            }.show()
    }

    /**
     * Keeps the picked type on the stored business and shows its details again, so that saving
     * them sends the new type.
     */
    fun openSavingBusinessFragment(businessType: BusinessTypeConfig) {
        // The cast throws ClassCastException when the host is not MainActivity, so this method is
        // only usable from there.
        val settings = (activity as MainActivity).vennSharedPreferences
        // When no delivery slot is stored, nothing is saved, but the screen still pops and the
        // details still reopen.
        settings.deliverySlot?.let { settings.setDeliverySlot(it.copy(businessType = businessType.key)) }
        // The queued pop removes the top back-stack entry before dismiss adds a fresh details
        // fragment, so the user is not left with two copies stacked.
        activity.supportFragmentManager.popBackStack()
        dismiss()
    }

    /**
     * Replaces the current screen with the account details container. The tag
     * "AccountDetailsFragmentContainer" lets findFragmentByTag locate it; the back-stack entry
     * itself is unnamed.
     */
    override fun clearSelection() {
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.fade_out,
            R.anim.fade_in,
            R.anim.exit_to_right
        )
        transaction.replace(R.id.fragmentContainer, AccountDetailsContainerFragment(), "AccountDetailsFragmentContainer")
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Replaces the current screen with store pickup under the back-stack name "storePickup".
     */
    override fun onLoaded() {
        commitFragment(StorePickupFragment(), "storePickup")
    }

    /**
     * Adds the addresses list over the current screen.
     */
    override fun onBack() {
        showFragment(AddressesFragment.newInstance())
    }

    /**
     * Replaces the current screen with the account menu, named "AccountFragmentV3" on the back
     * stack.
     */
    override fun onNext() {
        val frag: Fragment = getAccountFragment()
        commitFragment(frag, "AccountFragmentV3")
    }

    /**
     * Adds the push notification settings fragment over the current screen.
     */
    override fun onPrevious() {
        showFragment(PushNotificationFragment())
    }

    /**
     * The back-stack name follows the same usesTabbedBottomNav test that getWishListFragment uses,
     * so "Bookmarks" always names a bookmarks fragment and "WishlistFragment" a wishlist fragment.
     */
    override fun onDone() {
        val frag: Fragment = getWishListFragment()
        commitFragment(frag, if (vennConfig.usesTabbedBottomNav()) "Bookmarks" else "WishlistFragment")
    }

    /**
     * Adds the currency picker over the current screen.
     */
    override fun onClose() {
        showFragment(CurrencyPickerFragment())
    }

    /**
     * Opens the quick-add bottom sheet for a product id.
     */
    override fun openUrl(productId: String) {
        if (vennConfig.info.quickAdd && !vennConfig.info.quickAdd) {
//WAITS:             activity.startActivity(
//WAITS:                 Intent(activity, QuickAddBottomSheetActivity::class.java).apply {
//WAITS:                     putExtra("PRODUCT_ID_EXTRA", productId)
//WAITS:                 }
//WAITS:             )
        } else {
            // QuickAddBottomSheetActivityV2 receives the product id under PRODUCT_ID_EXTRA.
            activity.startActivity(
                Intent(activity, QuickAddBottomSheetActivityV2::class.java).apply {
                    putExtra("PRODUCT_ID_EXTRA", productId)
                }
            )
        }
    }

    /**
     * Restarts the app from the splash screen. The splash activity starts in a new task, the
     * current activity finishes, and the process then ends with status 0, so none of the app's
     * in-memory state carries into the new start.
     */
    override fun onRefresh() {
        val intent: Intent = Intent(activity, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        activity.finish()
        // Runtime.exit does not return, so nothing placed after it in this method would run.
        Runtime.getRuntime().exit(0)
    }

    /**
     * Adds a brands list over the current screen. Only useBrandsV2 equal to true picks the V2
     * fragment, so null falls to the older one.
     */
    override fun onRetry() {
        val frag: Fragment

        Logger.log("FRAGMENT TRACK BRANDS")

        frag = if (vennConfig.info.useBrandsV2 == true) {
            BrandsV2Fragment.newInstance(ToolbarStyle.BackButtonLowercaseTitle, null);
        } else
        {
            // The two factories take their arguments in opposite order: style first for V2, the
            // null first here.
            BrandsFragment.newInstance(null, ToolbarStyle.BackButtonLowercaseTitle);
        }

        showFragment(frag);
    }

    /**
     * Opens a single Instagram post; the post id may be null and is passed unchanged.
     */
    override fun showSubtitle(postId: String?) {
        Intent(activity, InstagramPostActivity::class.java).apply {
            putExtra("POST_ID_EXTRA", postId)
            // The activity is started inside apply, where this is the Intent being built, so the
            // extra is already set when it launches.
            activity.startActivity(this)
        }
    }

    /** A brand of the brands list opens its products, titled with the brand's name. */
    fun openBrandHome(brandName: String, brandId: String) = openLink(brandId, brandName, false)

    /**
     * Adds the blog post fragment for the given post id over the current screen.
     */
    override fun showHint(blogPostId: String) {
        showFragment(BlogPostFragment.newInstance(blogPostId))
    }

    /**
     * Same flow as showDialog, but the request uses sort TO and the activity extra names the type
     * "TrendingNow".
     */
    override fun showPair(title: String, tag: String?) {
        Logger.log("FRAGMENT TRACK TRENDING")

        if (vennConfig.isRtl) {

            val params = buildProductListParams(
                vennConfig,
                ProductsListRequest.ZalrizoRequest(
                    SortType.TO,
                    tag ?: "",
                    title
                ),
                title)

            val frag = ProductListFragment2.Factory.newInstance(params)
            val transaction: FragmentTransaction = activity.supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out,
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )

            transaction.replace(
                R.id.fragmentContainer,
                frag,
                null
            )
            transaction.addToBackStack("Filters")
            transaction.commit()
        }
        else {
            activity.startActivity(
                Intent(activity, ZalrizoProductsActivity::class.java).apply {
                    putExtra("ZALRIZO_TYPE_EXTRA", "TrendingNow")
                    putExtra("ZALRIZO_TAG_EXTRA", tag)
                    putExtra("TITLE_EXTRA", title)
                }
            )
        }
    }

    /**
     * Picks the settings screen from the config. If the screen configurations contain a "settings"
     * key, it uses the container in EMBEDDED mode; otherwise the plain SettingsFragment. Either is
     * added over the current screen.
     */
    override fun openSettings() {
        val frag: Fragment
        if (vennConfig.info.screenConfigurations.containsKey("settings")) {
            frag = SettingsFragmentContainer.SettingsFragmentFactory.newInstance(SettingsFragmentContainer.ContainerType.EMBEDDED)
        } else {
            frag = SettingsFragment()
        }
        showFragment(frag)
    }

    /**
     * Starts AccountActivity with no extras.
     */
    override fun scrollToTop() {
        activity.startActivity(
            Intent(activity, AccountActivity::class.java)
        )
    }

    /**
     * Only a URL with a scheme URLUtil accepts and a path ending exactly in ".pdf" opens the file
     * dialog; anything else is ignored silently. endsWith is case-sensitive, so a name ending in
     * ".PDF" is also ignored.
     */
    override fun showCategoryName(url: String) {
        if (URLUtil.isValidUrl((url)) && url.endsWith(".pdf")) {
            val bundle = Bundle()
            bundle.putString("URL_ARGUMENT", url)
            val dialog = FileDisplayDialogFragment()
            dialog.arguments = bundle
            // The dialog is shown through the activity's fragment manager with no tag.
            dialog.show(activity.supportFragmentManager, null)
        }
    }

    /**
     * Starts GooglePayActivity with no extras.
     */
    override fun openSearch() {
        activity.startActivity(
            Intent(activity, GooglePayActivity::class.java)
        )
    }

    /**
     * The tabbed overlay opens on Wishlist only when both tabbedBasketAndWishlist and
     * popupDorsaTor are set; with either flag off, the standalone bookmarks activity starts.
     */
    override fun openProfile() {
        if (vennConfig.info.tabbedBasketAndWishlist && vennConfig.info.popupDorsaTor) {
            activity.startActivity(
                Intent(activity, DorsaTorOverlayActivity::class.java).apply {
                    putExtra(
                        "selectedTab",
                        DorsaTorFragment.Tab.Wishlist
                    )
                }
            )
        } else {
            activity.startActivity(
                Intent(activity, BookmarksActivity::class.java)
            )
        }
    }

    /**
     * Opens the basket: on the tabbed overlay's Basket tab when tabbedBasketAndWishlist is set,
     * otherwise as BasketActivity. popupDorsaTor plays no part here, unlike in openProfile.
     */
    override fun openCategory() {
        if (vennConfig.info.tabbedBasketAndWishlist) {
            activity.startActivity(
                Intent(activity, DorsaTorOverlayActivity::class.java).apply {
                    putExtra("selectedTab", DorsaTorFragment.Tab.Basket)
                }
            )
        } else {
            activity.startActivity(
                Intent(activity, BasketActivity::class.java)
            )
        }
    }

    private fun getAccountFragment(): Fragment {
        // This ToolbarStyle is the account package's own type, not the app.crypto one imported at
        // the top of the file.
        return AccountMenuFragment.Factory.createInstance(app.account.ToolbarStyle.BackButton, true)
    }

    /**
     * Chooses between the bookmarks and wishlist fragments with the same tabbed-navigation test
     * that onDone uses for the back-stack name; both get the lowercase-title back-button style and
     * a null second argument.
     */
    private fun getWishListFragment(): Fragment {
        var style : ToolbarStyle = ToolbarStyle.BackButtonLowercaseTitle;
        Logger.log("FRAGMENT TRACK BOOKMARKS")

        val frag: Fragment

        frag = if (vennConfig.usesTabbedBottomNav()) {
            BookmarksFragment.create(style, null)
        }else{
            WishlistFragment.Factory.newInstance(style, null)
        }

        return frag
    }

    /**
     * Adds a WebViewFragment over the current screen and passes the four arguments through
     * unchanged.
     */
    override fun openBasket(url: String,
                            runFormattingRules: Boolean,
                            doNotGoToChrome: Boolean,
                            titleOverride: String?) {
        showFragment(WebViewFragment.newInstance(url, runFormattingRules, doNotGoToChrome, titleOverride))
    }

    /**
     * With useWebViewOnAndroid set, the checkout URL goes to CheckoutWebViewActivity. Otherwise
     * showWarning opens it in WebViewActivity, and only if URLUtil accepts it, so an unaccepted
     * URL does nothing.
     */
    override fun openStore(checkout: String) {
        if (vennConfig.info.useWebViewOnAndroid) {
            activity.startActivity(
                Intent(activity, CheckoutWebViewActivity::class.java).apply {
                    putExtra("CHECKOUT_URL", checkout)
                }
            )
        } else {
            showWarning(checkout)
        }
    }

    /**
     * Picks the screen shown for this action. AlnoFenFragment replaces the current screen only
     * when the "alnoFen" screen configuration names a known ThemeVariant and the analytics config
     * has themes for that name; in every other case AuctionBidsFragment is added.
     */
    override fun onResume() {
        var alnoFenTheme: ThemeVariant?
        if (vennConfig.info.screenConfigurations.get("alnoFen") != null) {
            // Matches the configured value against each variant's themeName. For example, a
            // configured name that no variant carries leaves alnoFenTheme null, and the auction
            // bids screen opens.
            alnoFenTheme = ThemeVariant.values().firstOrNull {
                it.themeName.equals(vennConfig.info.screenConfigurations.get("alnoFen"))
            }
        }
        else {
            alnoFenTheme = null
        }

        if (vennConfig.info.screenConfigurations.get("alnoFen") != null &&
            alnoFenTheme != null && vennConfig.analytics.alnoFen.themes.get(alnoFenTheme.themeName) != null) {
            commitFragment(AlnoFenFragment(), "AlnoFenFragment")
        }
        else {
            showFragment(AuctionBidsFragment())
        }
    }

    /**
     * Starts the bid screen. Note which value goes where: realId is passed as a String under
     * BID_AMOUNT_EXTRA, amount as a BigDecimal under HIGHEST_BID_EXTRA, and currentAmount under
     * HIGHEST_USER_BID. Null values are passed as null.
     */
    override fun showPrices(productId: String, amount: BigDecimal?, realId: BigDecimal?, currentAmount: BigDecimal?, bidIncrementStep: BigDecimal?) {
        activity.startActivity(
            Intent(activity, AuctionBidActivity::class.java).apply {
                putExtra("PRODUCT_ID_EXTRA", productId)
                putExtra("BID_AMOUNT_EXTRA", realId?.toString())
                putExtra("HIGHEST_BID_EXTRA", amount)
                putExtra("HIGHEST_USER_BID", currentAmount)
                putExtra("BID_INCREMENT_STEP", bidIncrementStep)
            }
        )
    }

    /**
     * The search term serves as both the request and the list title. With isRtl set it becomes a
     * product-list fragment; otherwise it starts SearchActivity.
     */
    override fun showSearch(searchTerm: String) {

        Logger.log("Navigating to search: " + searchTerm);

        if (vennConfig.isRtl) {
            val params =
                buildProductListParams(
                    vennConfig,
                    ProductsListRequest.SearchRequest(searchTerm),
                    searchTerm
                )
            val frag = ProductListFragment2.Factory.newInstance(params)
            val transaction: FragmentTransaction = activity.supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out,
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )

            transaction.replace(
                R.id.fragmentContainer,
                frag,
                null
            )
            transaction.addToBackStack("Filters")
            transaction.commit()
        }
        else {
            activity.startActivity(
                Intent(activity, SearchActivity::class.java).apply {
                    putExtra(
                        "SEARCH_TERM_EXTRA",
                        searchTerm
                    )
                }
            )
        }
    }

    /**
     * Opens a category's products. The fragment path passes titleOverride through, even when null,
     * while the activity path adds it only when non-empty, so CategoryActivity then uses its own
     * title. newTask matters only on the activity path.
     */
    override fun openLink(categoryId: String,
                          titleOverride: String?,
                          newTask: Boolean) {
        Logger.log("FRAGMENT TRACK CATEGORY")

        if (vennConfig.isRtl) {
            val params =
                buildProductListParams(
                    vennConfig,
                    ProductsListRequest.CategoryRequest(categoryId),
                    titleOverride)

            val frag = ProductListFragment2.Factory.newInstance(params)
            val transaction: FragmentTransaction = activity.supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out,
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )

            transaction.replace(
                R.id.fragmentContainer,
                frag,
                null
            )
            transaction.addToBackStack("Filters")
            transaction.commit()
        }
        else {
            activity.startActivity(
                Intent(activity, CategoryActivity::class.java).apply {
                    putExtra("CATEGORY_ID_EXTRA", categoryId)
                    if (!titleOverride.isNullOrEmpty()) putExtra("TITLE_OVERRIDE_EXTRA", titleOverride)
                    if (newTask) flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
            )
        }
    }

    /**
     * Replaces the current screen with CalendarFragment under the back-stack name "Calendar".
     */
    override fun onTimeout() {
        commitFragment(CalendarFragment(), "Calendar")
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW for it, usually a browser. Unlike
     * showWarning, nothing here is caught around startActivity.
     */
    fun openUrlInBrowser(url: String?) {
        val uris = Uri.parse(url)

        val intents = Intent(Intent.ACTION_VIEW, uris)

        activity.startActivity(intents)
    }

    /**
     * Opens an accepted URL inside the app's WebViewActivity and tells it not to send the page to
     * Chrome. A URL URLUtil rejects does nothing.
     */
    override fun showWarning(url: String) {
        if (URLUtil.isValidUrl(url)) {
            try {
                activity.startActivity(
                    Intent(
                        activity,
                        WebViewActivity::class.java
                    ).apply {
                        // SINGLE_TOP reuses a WebViewActivity already at the top of the task,
                        // which then receives this Intent through onNewIntent instead of a new
                        // copy being stacked.
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        putExtra("WEB_URL", url)
                        putExtra("DO_NOT_GO_TO_CHROME_EXTRA", true)
                    }
                )
            } catch (e:Exception) {
                Logger.error(e)
            }
        }
    }

    /**
     * Starts WebViewActivity with a URL that may be null and both flags. The title override is put
     * only when non-null, so the activity can tell a missing override from any value.
     */
    override fun openUrl(url: String?,
                         runFormattingRules: Boolean,
                         doNotGoToChrome: Boolean,
                         titleOverride: String?) {
        activity.startActivity(
            Intent(activity, WebViewActivity::class.java).apply {
                putExtra("WEB_URL", url)
                putExtra("RUN_FORMATTING_RULES_EXTRA", runFormattingRules)
                putExtra("DO_NOT_GO_TO_CHROME_EXTRA", doNotGoToChrome)
                if (titleOverride != null)
                    putExtra("TITLE_OVERRIDE_EXTRA", titleOverride)
            }
        )
    }

    override fun showCount(
        productId: String,
        startIndex: Int?
    ) {
        activity.startActivity(
            Intent(activity, GalleryActivity::class.java).apply {
                putExtra("PRODUCT_ID_EXTRA", productId)
                // Int? has no putExtra overload of its own; the cast picks the Serializable one,
                // which stores a boxed Integer or null.
                putExtra("GALLERY_IMAGE_START_EXTRA", startIndex as Serializable?)
            }
        )
    }

    /**
     * Starts the restock notification bottom sheet for the product.
     */
    override fun showLabel(productId: String) {
        activity.startActivity(
            Intent(activity, RestockNotificationBottomSheetActivity::class.java).apply {
                putExtra("PRODUCT_ID_EXTRA", productId)
            }
        )
    }

    /**
     * Replaces the current screen with the orders list route, named "orders" on the back stack.
     */
    override fun hideKeyboard() {
        commitFragment(OrdersFragment.newInstance(OrdersRoute.ListRoute), "orders")
    }

    /**
     * Starts BookingActivity, with appointments passed as a Boolean extra.
     */
    override fun setEnabled(appointments: Boolean) {
        val appIntent = Intent(activity, BookingActivity::class.java)
        appIntent.putExtra("APPOINTMENTS", appointments)
        activity.startActivity(appIntent)
    }

    /**
     * Replaces the current screen with ProductsFromOrdersFragment. The fragment tag makes it
     * findable by name, while its back-stack entry stays unnamed.
     */
    override fun showEmpty() {
        val transaction = activity.supportFragmentManager.beginTransaction()

        transaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.fade_out,
            R.anim.fade_in,
            R.anim.exit_to_right
        )
        transaction.replace(
            R.id.fragmentContainer,
            ProductsFromOrdersFragment(),
            "ProductsFromOrdersFragment"
        )
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Replaces the current screen with OccasionsFragment under the back-stack name "occasions".
     */
    override fun showError() {
        commitFragment(OccasionsFragment(), "occasions")
    }

    companion object {

        /**
         * When productListTheme is absent, all three toggles default to true, layoutType to GRID and
         * gridColumns to 2.
         */
        private fun buildProductListParams(vennConfig: VennConfig, request: ProductsListRequest, customTitle: String?) : ProductListFragmentOptions {

            // Every product list built here gets the same back-button toolbar with a lowercase
            // title.
            val style = ToolbarStyle.BackButtonLowercaseTitle
            val themeDefined = vennConfig.theme2.productListTheme

            // The toggles default to true both when the theme is missing and when it has no
            // navigationBar.
            val allowDisplayStyle: Boolean = themeDefined?.navigationBar?.isLayoutSwitchEnabled ?: true
            val allowSort: Boolean = themeDefined?.navigationBar?.isFilteringEnabled ?: true
            val collapsingTitleEnabled: Boolean = themeDefined?.navigationBar?.isExpandable ?: true

            // Only a listTheme without a gridTheme gives LIST. List and grid together, grid alone, or
            // neither all give GRID.
            val layoutType: ProductListOrientation = when {
                themeDefined?.listTheme != null && themeDefined?.gridTheme != null -> ProductListOrientation.GRID
                themeDefined?.listTheme != null -> ProductListOrientation.LIST
                themeDefined?.gridTheme != null -> ProductListOrientation.GRID
                else -> ProductListOrientation.GRID
            }

            // gridColumns has a default value of 2 if unspecified
            var gridColumns: Int = themeDefined?.gridTheme?.columnCount ?: 2

            // Arguments are positional, so their order must follow the ProductListFragmentOptions
            // constructor; customTitle may be null.
            return ProductListFragmentOptions(request,  allowDisplayStyle, allowSort, collapsingTitleEnabled, layoutType, gridColumns, style, customTitle)
        }
    }
}
