/*
 * Decides whether checkout and the wishlist are open while the store requires account approval.
 * Checkout is allowed when the store config does not require approval or the saved payment method
 * is marked manually approved. The wishlist check reuses that answer and shows a
 * waiting-for-approval dialog when it is false.
 */
package app.account

import androidx.fragment.app.FragmentActivity
import app.venn.core.AppSettings
import app.venn.core.FeatureFlags
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R
import dialogs.infoDialog

class ApprovalGuard(
    private val activity: FragmentActivity,
    private val vennSharedPreferences: AppSettings,
    private val vennConfig: VennConfig,
) : FeatureFlags {

    override fun getIsCheckoutEnabled(): Boolean {
        val approvalNotRequired = !vennConfig.info.accountApproval
        // A missing payment method counts as not approved.
        val alreadyApproved = vennSharedPreferences.paymentMethod?.isManuallyApproved ?: false

        return approvalNotRequired || alreadyApproved
    }

    override fun getIsWishlistEnabled(): Boolean =
        if (!getIsCheckoutEnabled()) {
            infoDialog(activity, R.string.waiting_for_approval, R.string.waiting_for_approval_description)
            false
        } else {
            true
        }
}
