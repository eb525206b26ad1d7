/*
 * Handles the result of a subscription lookup: an active subscription with a checkout URL opens it
 * through the router, and an inactive one shows a dialog.
 */
package account.ui

import androidx.appcompat.app.AlertDialog
import co.tapcart.app.store.R

class SubscriptionDialogHandler(
  private val accountFragment: AccountMenuFragment,
) : (Boolean, String?) -> Unit {

  override fun invoke(isActive: Boolean, checkoutUrl: String?) {
    // An active subscription without a URL does nothing.
    if (isActive) {
      if (checkoutUrl != null) {
        // doNotGoToChrome is set so the checkout URL is opened by the router itself, as that
        // flag's name states.
        accountFragment.router.openBasket(
          checkoutUrl,
          doNotGoToChrome = true,
        )
      }
    } else {
      AlertDialog.Builder(accountFragment.requireContext())
        .setTitle(R.string.no_subscription_dialog_title)
        .setPositiveButton(android.R.string.ok) { _, _ -> }
        .show()
    }
  }
}
