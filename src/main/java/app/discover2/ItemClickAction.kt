/*
 * Click callback that hands its fixed category to onClick.
 */
package app.discover2

import app.model.Category

class ItemClickAction(val onClick: (Category) -> Unit, val product: Category) : () -> Unit {
    override fun invoke() {
        onClick(product)
    }
}
