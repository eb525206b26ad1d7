/*
 * Router is the navigation entry point for one injected BaseActivity. Most methods build an
 * explicit Intent with string-keyed extras and start a screen. Others push a fragment into that
 * activity's container through showFragment, or hand a URI to the system or a Custom Tab. Flags
 * from vennConfig.infoConfig choose between alternate screens for checkout, quick add, brands and
 * the checkout URL. The extra key strings are the only contract with the receiving screens, so a
 * key changed here must also change where it is read.
 */
package com.dorravex.android.ui

import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.ui.account.AccountActivity
import com.dorravex.android.ui.account.AccountAddressFragment
import com.dorravex.android.ui.account.AccountCreditFragment
import com.dorravex.android.ui.account.AccountDetailsFragment
import com.dorravex.android.ui.account.AuctionBidsFragment
import com.dorravex.android.ui.account.BusinessDetailsFragment
import com.dorravex.android.ui.account.FragmentStyle
import com.dorravex.android.ui.account.OrdersFragment
import com.dorravex.android.ui.account.SettingsFragment
import com.dorravex.android.ui.basket.AuctionBidActivity
import com.dorravex.android.ui.basket.BasketActivity
import com.dorravex.android.ui.basket.BookmarksActivity
import com.dorravex.android.ui.basket.CheckoutActivity
import com.dorravex.android.ui.basket.CheckoutActivityV2
import com.dorravex.android.ui.basket.CreditCheckoutReviewActivity
import com.dorravex.android.ui.basket.GooglePayActivity
import com.dorravex.android.ui.basket.GooglePayCheckoutActivity
import com.dorravex.android.ui.blog.BlogCategoryFragment
import com.dorravex.android.ui.blog.BlogPostFragment
import com.dorravex.android.ui.bookmarks.BookmarkVariantBottomSheetActivity
import com.dorravex.android.ui.bookmarks.BookmarksFragment
import com.dorravex.android.ui.brands.BrandsFragment
import com.dorravex.android.ui.brandsV2.ui.BrandsV2Fragment
import com.dorravex.android.ui.category.CategoryActivity
import com.dorravex.android.ui.common.BaseActivity
import com.dorravex.android.ui.discover.FilterActivity
import com.dorravex.android.ui.discover.ZalrizoProductsActivity
import com.dorravex.android.ui.discover.RecentlyViewedActivity
import com.dorravex.android.ui.discover.SearchActivity
import com.dorravex.android.ui.discover.SubCategoryFragment
import com.dorravex.android.ui.instagrampost.InstagramFeedActivity
import com.dorravex.android.ui.instagrampost.InstagramPostActivity
import com.dorravex.android.ui.login.LocationPickerActivity
import com.dorravex.android.ui.login.LoginActivity
import com.dorravex.android.ui.product.GalleryActivity
import com.dorravex.android.ui.product.ProductActivity
import com.dorravex.android.ui.product.QuickAddBottomSheetActivity
import com.dorravex.android.ui.product.QuickAddBottomSheetActivityV2
import com.dorravex.android.ui.product.RestockNotificationBottomSheetActivity
import com.dorravex.android.ui.webview.CheckoutWebViewActivity
import com.dorravex.android.ui.webview.WebViewActivity
import com.dorravex.android.ui.webview.WebViewFragment
import timber.log.Timber
import java.io.Serializable
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Holds one activity for its whole life. That activity is the context for every Intent, the caller
 * of startActivity, and the owner of the fragment manager showFragment uses.
 */
class Router @Inject constructor(
    private val activity: BaseActivity,
    private val vennConfig: VennConfig,
) {

    fun goToSplash() {
        Timber.i("Clearing stack and going to splash screen")
        val intent = Intent(activity, SplashActivity::class.java)
        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK.
        // Together they make the splash screen the sole activity of a fresh task. finish() then
        // ends the calling activity explicitly.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
        activity.finish()
    }

    fun goToMain() {
        val intent = Intent(activity, MainActivity::class.java)
        // Same reset as goToSplash, without the log line. Back from MainActivity cannot return to
        // anything started before it.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
        activity.finish()
    }

    fun goToLogin() {
        // Clears the task so that Back from login cannot reach screens from a previous session.
        val intent = Intent(activity, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
        activity.finish()
    }

    fun deepLinkViaMain(
        deepLinkType: DeepLinkType,
        extra: String,
    ) {
        // Resets the task to MainActivity and carries the pending deep link in two extras. The
        // type travels as its enum constant name, so renaming a DeepLinkType constant changes the
        // string the receiver gets. The extra payload is passed through unchanged.
        val intent = Intent(activity, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("DEEP_LINK_TYPE", deepLinkType.name)
        intent.putExtra("DEEP_LINK_EXTRA", extra)
        activity.startActivity(intent)
        activity.finish()
    }

    fun goToCategory(
        categoryId: String,
        titleOverride: String? = null,
        clearBackstack: Boolean = false,
    ) {
        val intent =
            Intent(activity, CategoryActivity::class.java).apply {
                putExtra("CATEGORY_ID_EXTRA", categoryId)
                // isNullOrEmpty means both null and "" leave TITLE_OVERRIDE_EXTRA absent, so the
                // receiver sees no override key at all.
                if (!titleOverride.isNullOrEmpty()) {
                    putExtra("TITLE_OVERRIDE_EXTRA", titleOverride)
                }
                // With clearBackstack true, the category screen becomes the root of a new task
                // instead of stacking on the current one.
                if (clearBackstack) {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
        activity.startActivity(intent)
    }

    fun goToRecommendedProducts(
        title: String,
        tag: String? = null,
    ) {
        val intent = Intent(activity, ZalrizoProductsActivity::class.java)
        // Recommended and trending share ZalrizoProductsActivity and differ only in the type name
        // placed here. A null tag is still stored, so the ZALRIZO_TAG_EXTRA key is present with a
        // null value.
        intent.putExtra("ZALRIZO_TYPE_EXTRA", ZalrizoProductsActivity.ZalrizoActivityType.Recommended.name)
        intent.putExtra("ZALRIZO_TAG_EXTRA", tag)
        intent.putExtra("TITLE_EXTRA", title)
        activity.startActivity(intent)
    }

    fun goToTrendingProducts(
        title: String,
        tag: String? = null,
    ) {
        val intent = Intent(activity, ZalrizoProductsActivity::class.java)
        intent.putExtra("ZALRIZO_TYPE_EXTRA", ZalrizoProductsActivity.ZalrizoActivityType.TrendingNow.name)
        intent.putExtra("ZALRIZO_TAG_EXTRA", tag)
        intent.putExtra("TITLE_EXTRA", title)
        activity.startActivity(intent)
    }

    fun goToRecentlyViewed() {
        val intent = Intent(activity, RecentlyViewedActivity::class.java)
        activity.startActivity(intent)
    }

    fun goToFilter(categoryId: String) {
        val intent = Intent(activity, FilterActivity::class.java)
        intent.putExtra("CATEGORY_ID_EXTRA", categoryId)
        activity.startActivity(intent)
    }

    fun goToCheckout() {
        // The checkoutV2 flag picks which checkout activity opens. Neither branch passes extras.
        if (vennConfig.infoConfig.checkoutV2) {
            val intent = Intent(activity, CheckoutActivityV2::class.java)
            activity.startActivity(intent)
        } else {
            val intent = Intent(activity, CheckoutActivity::class.java)
            activity.startActivity(intent)
        }
    }

    fun goToCreditCheckout(checkoutDataFlowId: String) {
        // If customerCreditEnabled is false the call does nothing: no screen, no log.
        if (vennConfig.infoConfig.customerCreditEnabled) {
            val intent = Intent(activity, CreditCheckoutReviewActivity::class.java)
            intent.putExtra("CHECKOUT_DATA_FLOW_ID", checkoutDataFlowId)
            activity.startActivity(intent)
        }
    }

    fun goToBasket() {
        val intent = Intent(activity, BasketActivity::class.java)
        activity.startActivity(intent)
    }

    fun goToBookmarksActivity() {
        val intent = Intent(activity, BookmarksActivity::class.java)
        activity.startActivity(intent)
    }

    fun goToSubCategory(categoryId: String) {
        // Fragment destinations go through showFragment. They stack inside the current activity
        // rather than opening a new one, so the host must contain a view with id
        // fragmentContainer.
        showFragment(SubCategoryFragment.newInstance(categoryId))
    }

    fun goToOrders() {
        showFragment(OrdersFragment())
    }

    fun goToBookmarks() {
        showFragment(BookmarksFragment.newInstance(FragmentStyle.BackButtonLowercaseTitle))
    }

    fun goToBrands() {
        val brandFragment =
            if (vennConfig.infoConfig.useBrandsV2 == true) {
                BrandsV2Fragment.newInstance(
                    FragmentStyle.BackButtonLowercaseTitle,
                )
            } else {
                BrandsFragment.newInstance(
                    null,
                    FragmentStyle.BackButtonLowercaseTitle,
                )
            }
        showFragment(brandFragment)
    }

    fun goToSettings() {
        showFragment(SettingsFragment())
    }

    fun goToWebViewFragment(
        url: String,
        titleOverride: String? = null,
    ) {
        showFragment(WebViewFragment.newInstance(url, false, titleOverride))
    }

    fun goToAccountActivity() {
        val intent = Intent(activity, AccountActivity::class.java)
        activity.startActivity(intent)
    }

    fun goToDiscover(startTabIndex: Int) {
        // The smart cast works because activity is a private val. Tabs exist only on MainActivity;
        // from any other activity the call only logs an error and navigation does not happen.
        if (activity is MainActivity) {
            activity.navigateToDiscoverTab(startTabIndex)
        } else {
            Timber.e("Attempted to navigate to Discover from outside MainActivity")
        }
    }

    fun goToTab(tabIndex: Int) {
        // Same guard as goToDiscover, but it forwards the raw tab index to
        // MainActivity.navigateToTab.
        if (activity is MainActivity) {
            activity.navigateToTab(tabIndex)
        } else {
            Timber.e("Attempted to navigate to Discover from outside MainActivity")
        }
    }

    fun goToSearch(searchTerm: String) {
        Timber.d("Navigating to search: $searchTerm")
        val intent = Intent(activity, SearchActivity::class.java)
        intent.putExtra("SEARCH_TERM_EXTRA", searchTerm)
        activity.startActivity(intent)
    }

    fun goToProduct(
        productId: String,
        clearBackstack: Boolean = false,
    ) {
        val intent = Intent(activity, ProductActivity::class.java)
        // clearBackstack lets a product open as the root of a new task. Without it, the product is
        // pushed on top of the caller.
        if (clearBackstack) {
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        intent.putExtra("PRODUCT_ID_EXTRA", productId)
        activity.startActivity(intent)
    }

    fun goToProductWithHandle(
        productHandle: String,
        clearBackstack: Boolean = false,
    ) {
        val intent = Intent(activity, ProductActivity::class.java)
        if (clearBackstack) {
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // Uses the same activity as goToProduct but a different key. The receiver can tell a
        // handle from an id only by which of the two keys is present.
        intent.putExtra("PRODUCT_HANDLE_EXTRA", productHandle)
        activity.startActivity(intent)
    }

    fun goToBlogPost(blogPostId: String) {
        showFragment(BlogPostFragment.newInstance(blogPostId))
    }

    fun goToBlogCategory(blogCategoryId: String) {
        showFragment(BlogCategoryFragment.newInstance(blogCategoryId))
    }

    fun goToAllBlogs() {
        // Reuses BlogCategoryFragment with the fixed id string BLOG_CATEGORY_ALL in place of a
        // category id taken from data.
        showFragment(BlogCategoryFragment.newInstance("BLOG_CATEGORY_ALL"))
    }

    fun goToAccountDetailsFragment() {
        showFragment(AccountDetailsFragment.newInstance())
    }

    fun goToAuctionBidsFragment() {
        showFragment(AuctionBidsFragment.newInstance())
    }

    fun goToAccountCreditFragment() {
        showFragment(AccountCreditFragment.newInstance())
    }

    fun goToAccountAddressFragment() {
        showFragment(AccountAddressFragment.newInstance())
    }

    fun goToBusinessDetailsFragment() {
        showFragment(BusinessDetailsFragment.newInstance())
    }

    fun goToLocationPicker() {
        val intent = Intent(activity, LocationPickerActivity::class.java)
        activity.startActivity(intent)
    }

    fun goToQuickAdd(productId: String) {
        // The quickAddV2 flag picks the bottom-sheet version. Both versions receive the product id
        // under the same PRODUCT_ID_EXTRA key.
        if (vennConfig.infoConfig.quickAddV2) {
            val intent = Intent(activity, QuickAddBottomSheetActivityV2::class.java)
            intent.putExtra("PRODUCT_ID_EXTRA", productId)
            activity.startActivity(intent)
        } else {
            val intent = Intent(activity, QuickAddBottomSheetActivity::class.java)
            intent.putExtra("PRODUCT_ID_EXTRA", productId)
            activity.startActivity(intent)
        }
    }

    fun goToRestockNotificationBottomSheet(productId: String) {
        val intent = Intent(activity, RestockNotificationBottomSheetActivity::class.java)
        intent.putExtra("PRODUCT_ID_EXTRA", productId)
        activity.startActivity(intent)
    }

    fun goToBookmarkVariantBottomSheet(
        productId: String,
        variantId: String?,
        dialogType: BookmarkVariantBottomSheetActivity.VariantDialogType,
    ) {
        val intent = Intent(activity, BookmarkVariantBottomSheetActivity::class.java)
        intent.putExtra("PRODUCT_ID_EXTRA", productId)
        // variantId may be null, in which case the key is stored with a null value. The dialog
        // type travels as its enum constant name.
        intent.putExtra("VARIATION_ID_EXTRA", variantId)
        intent.putExtra("DIALOG_TYPE_EXTRA", dialogType.name)
        activity.startActivity(intent)
    }

    fun goToGallery(
        productId: String,
        galleryImageStart: Int? = null,
    ) {
        val intent = Intent(activity, GalleryActivity::class.java)
        intent.putExtra("PRODUCT_ID_EXTRA", productId)
        // The cast to Serializable? selects the putExtra(String, Serializable) overload, which
        // accepts a nullable boxed Int. For example, 3 is stored as a boxed Integer and null stays
        // null, so the receiver must read a Serializable, not an int extra.
        intent.putExtra("GALLERY_IMAGE_START_EXTRA", galleryImageStart as Serializable?)
        activity.startActivity(intent)
    }

    fun goToAuctionBid(
        productId: String,
        bidAmount: BigDecimal?,
    ) {
        val intent = Intent(activity, AuctionBidActivity::class.java)
        intent.putExtra("PRODUCT_ID_EXTRA", productId)
        // The amount is sent as text to keep BigDecimal precision. For example, 12.50 becomes
        // "12.50" and null stays null, so the receiver has to parse it back.
        intent.putExtra("BID_AMOUNT_EXTRA", bidAmount?.toString())
        activity.startActivity(intent)
    }

    fun goToGooglePayCheckout(flowId: String) {
        val intent = Intent(activity, GooglePayCheckoutActivity::class.java)
        intent.putExtra("GOOGLE_PAY_FLOW_ID", flowId)
        activity.startActivity(intent)
    }

    fun goToLockout(
        lockoutMessage: String,
        lockoutButtonText: String,
        lockoutButtonLink: String,
    ) {
        // All three lockout strings are required and stored under fixed keys. The button link is
        // passed as data and is not opened here.
        val intent = Intent(activity, LockoutActivity::class.java)
        intent.putExtra("LOCKOUT_BUTTON_LINK", lockoutButtonLink)
        intent.putExtra("LOCKOUT_BUTTON_TEXT", lockoutButtonText)
        intent.putExtra("LOCKOUT_MESSAGEs", lockoutMessage)
        activity.startActivity(intent)
    }

    fun goToGooglePay() {
        val intent = Intent(activity, GooglePayActivity::class.java)
        activity.startActivity(intent)
    }

    fun goToInstagramPost(imageUrl: String) {
        val intent = Intent(activity, InstagramPostActivity::class.java)
        intent.putExtra("POST_ID_EXTRA", imageUrl)
        activity.startActivity(intent)
    }

    fun goToInstagramFeed(
        username: String,
        type: String,
    ) {
        val intent = Intent(activity, InstagramFeedActivity::class.java)
        intent.putExtra("USERNAME_EXTRA", username)
        intent.putExtra("TYPE_EXTRA", type)
        activity.startActivity(intent)
    }

    fun openCheckout(url: String) {
        // useWebViewOnAndroid chooses the in-app CheckoutWebViewActivity. Otherwise the URL goes
        // to openUrl and opens in a Custom Tab.
        if (vennConfig.infoConfig.useWebViewOnAndroid) {
            val intent = Intent(activity, CheckoutWebViewActivity::class.java)
            intent.putExtra("CHECKOUT_URL", url)
            activity.startActivity(intent)
        } else {
            openUrl(url)
        }
    }

    fun openUrl(url: String) {
        val customTabsIntent =
            CustomTabsIntent
                .Builder()
                .apply {
                    // The Custom Tab toolbar uses the app's white colour resource. Uri.parse does
                    // not validate the string, so a malformed URL only fails when the tab tries to
                    // load it.
                    setToolbarColor(activity.getColor(R.color.white))
                }.build()
        customTabsIntent.launchUrl(activity, Uri.parse(url))
    }

    fun openUrlInWebView(
        url: String,
        runFormattingRules: Boolean = false,
        titleOverride: String? = null,
        doNotGoToChrome: Boolean = false,
    ) {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("WEB_URL", url)
        // Both boolean extras are always written, defaulting to false, while the title is added
        // only when non-null. Unlike goToCategory, an empty title here is still passed through.
        intent.putExtra("RUN_FORMATTING_RULES_EXTRA", runFormattingRules)
        intent.putExtra("DO_NOT_GO_TO_CHROME_EXTRA", doNotGoToChrome)
        if (titleOverride != null) {
            intent.putExtra("TITLE_OVERRIDE_EXTRA", titleOverride)
        }
        activity.startActivity(intent)
    }

    fun openPhoneNumber(phoneUri: String) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call. The
        // string must already be a tel: URI, because it is parsed as-is.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse(phoneUri)
        activity.startActivity(intent)
    }

    fun openMailto(mailtoUri: String) {
        // ACTION_SENDTO with a mailto: URI limits the chooser to apps that handle that scheme,
        // typically email clients.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse(mailtoUri)
        activity.startActivity(intent)
    }

    fun openUrlWithSystem(url: String) {
        // Hands the URL to whichever app claims ACTION_VIEW for it. If no app matches,
        // startActivity throws ActivityNotFoundException, and nothing here catches it.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        activity.startActivity(intent)
    }

    // region Private Methods
    private fun showFragment(fragment: Fragment) {
        // add keeps the previous fragment alive underneath rather than replacing it.
        // addToBackStack(null) makes Back pop just this fragment, replaying the same slide
        // animations in reverse through the pop pair. commit runs asynchronously, and if it is
        // called after the activity has saved its state it throws IllegalStateException.
        activity.supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_right,
                R.anim.enter_from_right,
                R.anim.exit_to_right,
            ).add(R.id.fragmentContainer, fragment)
            .addToBackStack(null)
            .commit()
    }

    // endregion
}
