package app.crypto

import app.calendar.AppNavigator
import java.math.BigDecimal

interface ShopView {

    fun showMessage(message: String)

    fun setRefreshing(refreshing: Boolean)

    fun showLoading()

    fun hideLoading()

    fun showContent()

    fun showEmpty()

    fun showOffline()

    fun showRetry()

    fun showSuccess()

    fun showCancelled()

    fun showTitle(title: String)

    fun showLogin()

    fun showLogout()

    fun showBasket()

    fun showWishlist()

    fun showSearch()

    fun showPrice(
        currency: String,
        price: BigDecimal,
        salePrice: BigDecimal,
        minPrice: BigDecimal,
        maxPrice: BigDecimal
    )

    fun showSubtitle(subtitle: String)

    fun showFilters()

    /**
     * Only the product id is required; animate and replace stay off and source stays null unless
     * passed.
     */
    fun openProduct(
        productId: String,
        animate: Boolean = false,
        replace: Boolean = false,
        source: String? = null
    )

    fun showProduct(productId: String)

    fun showSort()

    fun showBanner(text: String, dismissible: Boolean)

    fun showMenu()

    fun showAlert(title: String, message: String)

    fun showSettings()

    /**
     * Title may be null; external is false unless set.
     */
    fun openUrl(url: String, title: String? = null, external: Boolean = false)

    fun showAccount()

    fun showOrders()

    fun showHelp()

    fun setLoggedIn(loggedIn: Boolean)

    fun showVariant(productId: String, variantId: String)

    fun showShare()

    fun showCategory(categoryId: String)

    fun showBrand(brand: String)

    fun showSearchQuery(query: String)

    fun showNotifications()

    fun showCollection(collectionId: String)

    fun showCheckout()

    fun showPage(pageId: String)

    fun showBadge(text: String, count: Int?)

    fun showPayment()

    fun showLink(url: String)

    fun showConfirmation()

    fun showCoupon(code: String)

    fun showError()

    /**
     * Same defaults as openProduct: only the category id is required.
     */
    fun openCategory(
        categoryId: String,
        animate: Boolean = false,
        replace: Boolean = false,
        source: String? = null
    )

    /**
     * Default opens the main screen and runs an empty action; override for any other behaviour.
     */
    fun bindDefaultAction(navigator: AppNavigator) {
        navigator.openMainAndRun {}
    }
}
