/*
 * Feeds a RecyclerView the basket items, binding each to a BasketItemViewHolder and marking the
 * last row. Holders include discount views when basketV2 is on or the cell style is anything other
 * than "standard".
 */
package com.dorravex.android.ui.basket

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorravex.android.application.VennConfig

class BasketItemAdapter(private val vennConfig: VennConfig) :
    RecyclerView.Adapter<BasketItemViewHolder>() {

    private var basketItems: List<ProductBasketItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasketItemViewHolder =
        BasketItemViewHolder.inflate(
            parent = parent,
            hasDiscountViews = vennConfig.infoConfig.basketV2 || vennConfig.infoConfig.basketCellStyle != "standard"
        )

    override fun getItemCount() = basketItems.size

    override fun onBindViewHolder(holder: BasketItemViewHolder, position: Int) {
        holder.bind(productBasketItem = basketItems[position], isLast = position == basketItems.size - 1)
    }

    fun setBasketItems(basketItems: List<ProductBasketItem>) {
        this.basketItems = basketItems
        // Replaces the whole list and redraws every row, and an empty list shows no rows.
        notifyDataSetChanged()
    }
}
