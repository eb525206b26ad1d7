/*
 * Robolectric tests of ApprovalGuard built on a bare FragmentActivity, real shared-preferences
 * settings and a VennConfig stub that carries only the info block. guard creates each guard from
 * the store's accountApproval flag and the stored customer. The tests then read the checkout and
 * wishlist flags and use ShadowDialog to check whether a dialog was shown.
 */
package app.account

import android.app.Application
import androidx.fragment.app.FragmentActivity
import app.model.Customer
import app.preferences.VennSharedPreferencesImpl
import app.store.StoreInfo
import app.venn.core.VennConfig
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ThemeConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The approval gate of business accounts: checkout and wishlist wait for a manual approval. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApprovalGuardTest {

    private fun guard(accountApproval: Boolean, customer: Customer?): ApprovalGuard {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        // Gives the activity an AppCompat theme so that the dialogs the guard opens can inflate.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val settings = VennSharedPreferencesImpl(activity.getSharedPreferences("venn", 0))
        // The customer the guard judges goes in through setPaymentMethod; null leaves no customer
        // stored.
        settings.setPaymentMethod(customer)
        return ApprovalGuard(activity, settings, config(InfoConfig(accountApproval = accountApproval)))
    }

    @Test
    fun unapprovedCustomerIsHeldBackWithTheWaitingMessage() {
        val guard = guard(accountApproval = true, customer = Customer(id = "7003", isManuallyApproved = false))

        assertEquals(false, guard.getIsCheckoutEnabled())
        assertEquals(false, guard.getIsWishlistEnabled())
        assertEquals(true, ShadowDialog.getLatestDialog()?.isShowing)
    }

    @Test
    fun approvedCustomerOrStoreWithoutApprovalPasses() {
        assertEquals(true, guard(accountApproval = true, customer = Customer(id = "7001", isManuallyApproved = true)).getIsWishlistEnabled())
        assertEquals(true, guard(accountApproval = false, customer = null).getIsCheckoutEnabled())
        // Robolectric resets its shadows between tests, so null means neither guard in this test
        // opened a dialog.
        assertNull(ShadowDialog.getLatestDialog())
    }

    private fun config(info: InfoConfig) = object : VennConfig {
        override var info = info
        // Members these tests do not need throw, so any unexpected read fails loudly.
        override val theme2: ThemeConfig get() = throw UnsupportedOperationException()
        override val analytics: StoreInfo get() = throw UnsupportedOperationException()
        override val modules: List<ModuleConfig> = emptyList()
        override val isDebug = false
        override val moduleGroups: List<List<ModuleConfig>> = emptyList()
        override val isDemoMode = false
        override val isRtl = false
        override fun reset() {}
    }
}
