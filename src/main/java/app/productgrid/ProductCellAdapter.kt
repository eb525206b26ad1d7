/*
 * RecyclerView adapter that shows a replaceable list of products, one ProductCellRowViewHolder per
 * item, each bound with the shared cell config.
 */
package app.productgrid

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.ProductCellConfig
import app.plp.tasks.ScreenOrientation
import product.Product

class ProductCellAdapter(
    matchDirection: Int,
    width: Int? = null,
    height: Int? = null,
    productCellConfig: ProductCellConfig = ProductCellConfig()
) : RecyclerView.Adapter<ProductCellRowViewHolder>() {
    private val matchDirection: Int
    private val width: Int?
    private val height: Int?
    var products: List<Product> = emptyList()
    /**
     * Read at bind time, so a new value only affects rows bound after it is set.
     */
    var productCellConfig: ProductCellConfig = productCellConfig

    init {
        this.matchDirection = matchDirection
        this.width = width
        this.height = height
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductCellRowViewHolder {
        // Only a matchDirection of 1 gives portrait cells; any other value gives landscape. Width
        // and height pass through unchanged and may be null.
        return ProductCellRowViewHolder.Factory().create(parent, if (matchDirection == 1) ScreenOrientation.PORTRAIT else ScreenOrientation.LANDSCAPE, width, height)
    }

    override fun onBindViewHolder(holder: ProductCellRowViewHolder, position: Int) {
        // The list is indexed directly, so a caller that replaces products must notify the adapter
        // before RecyclerView binds against the old size.
        val product = products[position]
        holder.cellView.bindProduct(product, productCellConfig)
    }

    override fun getItemCount(): Int {
        return products.size
    }
}
