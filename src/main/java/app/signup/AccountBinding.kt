/*
 * Carries the account screen's views, each handed in already looked up, so the class does no
 * lookup of its own. Callers reach the views through its properties, and getRoot exposes the
 * ConstraintLayout root to ViewBinding users.
 */
package app.signup

import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.dorravex.android.ui.account.AddressView
import com.dorravex.ui.views.BasketToolbarButtonView
import com.dorravex.ui.views.VennButton
import com.google.android.material.appbar.AppBarLayout

/**
 * The views of fragment_account that the account screen (ui.account.AccountFragment) looks up.
 */
internal class AccountBinding(
    val rootView: ConstraintLayout,
    val addressView: AddressView,
    val appBarLayout: AppBarLayout,
    val basketToolbarEndButtonView: BasketToolbarButtonView,
    val logoutButton: VennButton,
    val recentlyViewedContentView: ComposeView,
    val recentlyViewedTitle: TextView,
    val saveAddressButton: VennButton,
    val scrollView: ScrollView,
    val settingsButtonEnd: ImageView,
    val settingsButtonStart: ImageView,
    val titleTextView: TextView,
    val yourOrdersButton: VennButton,
) : ViewBinding {
    /**
     * The root comes back typed as View, so code needing ConstraintLayout members reads rootView
     * instead.
     */
    override fun getRoot(): View = rootView
}
