/*
 * Shows a list of products, each row inflated with the adapter's match direction and optional
 * margin overrides and bound with one shared cell config.
 */
package com.dorravex.android.ui.common.widget

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorravex.android.model.Product
import com.dorravex.android.ui.common.MatchDirection

class ProductAdapter(
    private val matchDirection: MatchDirection,
    private val marginTopBottomOverride: Int? = null,
    private val marginStartEndOverride: Int? = null,
    private val productCellConfig: ProductCellConfig = ProductCellConfig()
) : RecyclerView.Adapter<ProductViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until setProducts is called.
     */
    private var products: List<Product> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder.inflate(parent, matchDirection, marginTopBottomOverride, marginStartEndOverride)
    }

    override fun getItemCount() = products.size

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(products[position], productCellConfig)
    }

    /**
     * The list is replaced whole and every row rebinds, with no diffing.
     */
    fun setProducts(products: List<Product>) {
        this.products = products
        notifyDataSetChanged()
    }
}
