/*
 * Binds the first four products of a list to the grid's four image views, in order.
 */
package app.modular.product

import product.Product

class PhotoGridBindingCoroutine(
    private val grid: ProductPhotoGridView
) : suspend (List<Product>) -> Unit {

    override suspend fun invoke(products: List<Product>) {
        // With fewer than four products, the remaining slots receive null. Products after the
        // fourth are ignored.
        products.also {
            grid.bindPhoto(grid.binding.imageView1, it.getOrNull(0))
            grid.bindPhoto(grid.binding.imageView2, it.getOrNull(1))
            grid.bindPhoto(grid.binding.imageView3, it.getOrNull(2))
            grid.bindPhoto(grid.binding.imageView4, it.getOrNull(3))
        }
    }
}
