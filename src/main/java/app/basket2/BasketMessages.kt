/*
 * Shows basket feedback to the user in the given activity. It implements CommonDialogs, so callers
 * only choose which message to show. Selection-required and sold-out block the user with an OK
 * dialog. Added, already purchased, low stock and no-subscription messages appear as short toasts.
 * Login-required builds its own two-button dialog, with listener classes for its buttons.
 */
package app.basket2

import android.content.DialogInterface
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.crypto.CommonDialogs
import com.dorravex.android.ui.common.widget.showOkDialog
import co.tapcart.app.id_QaPyGxehK5.R
import ui.account.BaseMainActivity

/**
 * Every message is built from fragmentActivity, so it must be a live activity that can show
 * dialogs and toasts.
 */
class BasketMessages(val fragmentActivity: FragmentActivity) : CommonDialogs {
    override fun showSelectionRequired() {
        fragmentActivity.showOkDialog(
            R.string.make_a_selection,
            R.string.please_make_a_selection_before_adding_to_your_basket
        )
    }

    override fun showAddedToBasket() {
        Toast.makeText(
            fragmentActivity,
            R.string.added_to_basket,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun showAlreadyPurchased() {
        Toast.makeText(
            fragmentActivity,
            R.string.error_item_already_purchased,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun showLowInStock() {
        Toast.makeText(
            fragmentActivity,
            R.string.low_in_stock,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun showSoldOut() {
        fragmentActivity.showOkDialog(
            R.string.sold_out,
            R.string.we_are_very_sorry_but_this_product_is_out_of_stock
        )
    }

    override fun showLoginRequired() {
        // Strings are resolved through the activity so that they follow its current locale and
        // configuration.
        val alertDialogBuilder = AlertDialog.Builder(fragmentActivity)
            .setTitle(
                fragmentActivity.getString(R.string.requires_login_dialog_title)
            ).setMessage(
                fragmentActivity.getString(R.string.requires_login_dialog_message)
            ).setNegativeButton(
                R.string.cancel,
                CancelListener()
            ).setPositiveButton(
                R.string.log_in,
                LoginListener()
            )

        alertDialogBuilder.show()
    }

    override fun showNoSubscribeSelected() {
        Toast.makeText(
            fragmentActivity,
            R.string.no_select_subscribe_label,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Closes the dialog without any other effect.
     */
    class CancelListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
    }

    /** Hands over to the main screen's login. */
    inner class LoginListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            (fragmentActivity as? BaseMainActivity)?.navigateToLogin(false)
        }
    }
}
