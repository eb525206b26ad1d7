/*
 * Shows shared basket feedback using the injected activity as context: short toasts for
 * added-to-basket and low stock, and OK dialogs for a missing selection and sold-out products.
 * Each dialog passes its title resource first and its message resource second.
 */
package com.dorravex.android.ui.common.util

import android.widget.Toast
import com.dorravex.android.R
import com.dorravex.android.ui.common.BaseActivity
import com.dorravex.android.ui.common.widget.showOkDialog
import javax.inject.Inject

class CommonDialogs @Inject constructor(private val baseActivity: BaseActivity) {

    fun showAddedToBasketToast() {
        Toast.makeText(
            baseActivity,
            R.string.added_to_basket,
            Toast.LENGTH_SHORT
        )
            .show()
    }

    fun showMakeSelection() {
        baseActivity.showOkDialog(
            R.string.make_a_selection,
            R.string.please_make_a_selection_before_adding_to_your_basket
        )
    }

    fun showOutOfStock() {
        baseActivity.showOkDialog(
            R.string.sold_out,
            R.string.we_are_very_sorry_but_this_product_is_out_of_stock
        )
    }

    /**
     * Low stock is shown as a short toast rather than a dialog like sold-out, so the user is not
     * asked to dismiss it.
     */
    fun showNotEnoughStock() {
        Toast.makeText(baseActivity, R.string.low_in_stock, Toast.LENGTH_SHORT).show()
    }
}
