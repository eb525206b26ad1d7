package app.ui.widget

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import app.account.ApprovalGuard
import app.calendar.AppNavigator
import app.calendar.HomepageIndexHolder
import app.crypto.CommonDialogs
import app.di.LocaleUtil
import app.storeinfo.LinkConfig
import app.venn.core.BasketState
import app.venn.core.BasketStore
import app.venn.core.ReactiveSources
import app.venn.core.VennConfig
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import products.ProductRepository

/**
 * Opens what a configured link (module buttons, banners, menus, account rows) points at, by its
 * type: the payload is an id, a term or an address, payloadAndroid winning over payload. The
 * activity graph hands in more than the link types use.
 */
internal class ButtonLinkerImpl(
    vennConfig: VennConfig,
    private val activity: FragmentActivity,
    dialogs: CommonDialogs,
    private val router: AppNavigator,
    localeUtil: LocaleUtil,
    private val homepageIndexHolder: HomepageIndexHolder,
    private val approvalGuard: ApprovalGuard,
    productRepository: ProductRepository,
    dispatchers: ReactiveSources,
) : BasketStore {

    override fun dispatchBasket(link: LinkConfig?, state: BasketState) {
        link ?: return
        // A quantity picker's "Add to bag" adds its count of the page's variation, then follows its link.
        if (state is BasketState.BasketQuantity && link.type != "placeBid") {
            activity.viewModels<ModularProductViewViewModel>().value.dispatchSubscriptionAmount(state.quantity)
        }
        val payload = link.payloadAndroid ?: link.payload ?: ""
        when (link.type) {
            "product" -> router.showOption(payload)
            "category" -> router.openLink(payload, link.title)
            "search" -> router.showSearch(payload)
            "blog" -> router.showHint(payload)
            "basket" -> router.openCategory()
            "bookmarks", "wishlist" -> router.openProfile()
            "account" -> router.scrollToTop()
            "brands" -> router.onRetry()
            // The seller menu's rows: the signed-in seller's own listings, all or those on sale.
            "sellerProducts" -> router.openSellerProducts(false)
            "sellerProductsOnSale" -> router.openSellerProducts(true)
            "homepage" -> payload.toIntOrNull()?.let { homepageIndexHolder.initialHomepageIndex.accept(it) }
            "back" -> activity.onBackPressedDispatcher.onBackPressed()
            "url", "webview", "nativeWebPage" -> router.openUrl(payload, titleOverride = link.title)
            "browser" -> router.openUrlInBrowser(payload)
            "email" -> activity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$payload")))
            "phone" -> activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$payload")))
            // A device with no app for sms links leaves the tap without effect.
            "sms" -> try { activity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$payload"))) } catch (e: ActivityNotFoundException) {}
            else -> link.fallbackWebUrl?.let { router.openUrl(it, titleOverride = link.title) }
        }
    }

    /** Basket actions wait for a business account's approval, which the guard tells the shopper about. */
    override suspend fun fetchBasketCheck(qty: Int?): Boolean = approvalGuard.getIsCheckoutEnabled()

    override fun reportError(code: String) {
        Toast.makeText(activity, code, Toast.LENGTH_SHORT).show()
    }
}
