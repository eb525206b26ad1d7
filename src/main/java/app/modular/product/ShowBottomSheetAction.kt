/*
 * On invoke, shows a NumberPickerDialog for the product, with a SelectedIndexChangeHandler that
 * links the picked value to the quantity state and the view model.
 */
package app.modular.product

import android.content.Context
import androidx.compose.runtime.MutableState
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import app.crypto.NumberPickerDialog
import app.crypto.findActivity
import app.product3.ProductState

class ShowBottomSheetAction(
    private val context: Context,
    private val product: ProductState?,
    private val quantity: MutableState<Int>,
    private val viewModel: ModularProductViewViewModel
) : () -> Unit {
    override fun invoke() {
        // When the context resolves to no activity, nothing is shown. The dialog is shown without
        // a tag.
        context.findActivity()?.supportFragmentManager?.let {
            NumberPickerDialog(
                SelectedIndexChangeHandler(
                    quantity,
                    viewModel
                ), product
            ).show(it, null)
        }
    }
}
