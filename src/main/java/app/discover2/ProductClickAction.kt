/*
 * Click callback that hands its fixed category to onClick.
 */
package app.discover2

import app.model.Category

class ProductClickAction(val onClick: (Category) -> Unit, val product: Category) : () -> Unit {
    override fun invoke() {
        onClick(product)
    }
}
