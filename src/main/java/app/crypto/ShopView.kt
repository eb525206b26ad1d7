/*
 * A view contract covering navigation, loading and empty or error states, dialogs, and price
 * display for shop screens. Implementers must supply every member except bindDefaultAction.
 * Several parameters have defaults, so callers can omit optional flags and title overrides.
 */
package app.crypto

import app.calendar.AppNavigator
import java.math.BigDecimal

interface ShopView {

    fun showOption(productId: String, newTask: Boolean = false)

    fun showTitle(categoryId: String)

    fun showProgress()

    fun hideProgress()

    fun setLoading(isLoading: Boolean)

    fun onAttached()

    fun onSuccess()

    fun onEmpty()

    fun showMessage(productId: String?)

    fun showDialog(title: String, tag: String? = null)

    fun openScreen(orderId: String)

    fun reload()

    fun dismiss()

    fun clearSelection()

    fun onLoaded()

    fun onBack()

    fun onNext()

    fun onPrevious()

    fun onDone()

    fun onClose()

    fun openUrl(productId: String)

    fun onRefresh()

    fun onRetry()

    fun showSubtitle(postId: String?)

    fun showHint(blogPostId: String)

    fun showPair(title: String, tag: String? = null)

    fun openSettings()

    fun scrollToTop()

    fun showCategoryName(url: String)

    fun openSearch()

    fun openProfile()

    fun openCategory()

    /**
     * Both flags default to false and the title override to null, so a call with only a URL gets
     * the plain behaviour.
     */
    fun openBasket(
        url: String,
        runFormattingRules: Boolean = false,
        doNotGoToChrome: Boolean = false,
        titleOverride: String? = null
    )

    fun openStore(checkout: String)

    fun onResume()

    /**
     * Every amount is nullable, so an implementation must handle any of them being absent.
     */
    fun showPrices(
        productId: String,
        amount: BigDecimal?,
        realId: BigDecimal?,
        currentAmount: BigDecimal?,
        bidIncrementStep: BigDecimal?
    )

    fun showSearch(searchTerm: String)

    fun openLink(categoryId: String, titleOverride: String? = null, newTask: Boolean = false)

    fun onTimeout()

    fun showWarning(url: String)

    /**
     * A call with one non-null String resolves to openUrl(productId). This overload is chosen for
     * a null argument or when any named option is passed.
     */
    fun openUrl(
        url: String?,
        runFormattingRules: Boolean = false,
        doNotGoToChrome: Boolean = false,
        titleOverride: String? = null
    )

    fun showCount(productId: String, startIndex: Int? = null)

    fun showLabel(productId: String)

    fun hideKeyboard()

    fun setEnabled(appointments: Boolean)

    fun showEmpty()

    fun showError()

    /**
     * By default, asks the navigator to open the main screen with an empty action.
     */
    fun bindDefaultAction(navigator: AppNavigator) {
        navigator.openMainAndRun {}
    }
}
