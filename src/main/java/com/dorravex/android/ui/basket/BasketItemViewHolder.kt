/*
 * Holds one basket row for a `RecyclerView`, using either `BasketItemView` or `BasketItemViewV2`
 * depending on the `basketV2` flag. The companion `inflate` picks the layout that matches the flag
 * and passes the same flag to the holder.
 */
package com.dorravex.android.ui.basket

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorravex.android.R
import com.dorravex.android.ui.common.util.inflate

class BasketItemViewHolder(view: View, private val basketV2: Boolean) : RecyclerView.ViewHolder(view) {

    /**
     * At most one of these two fields is non-null. Both are looked up by the same
     * `R.id.basketItemView`, so the flag must match the layout that was inflated.
     */
    private val basketItemView = if (basketV2) {
        null
    } else {
        view.findViewById<BasketItemView>(R.id.basketItemView)
    }
    private val basketItemViewV2 = if (basketV2) {
        view.findViewById<BasketItemViewV2>(R.id.basketItemView)
    } else {
        null
    }

    /**
     * The safe calls forward the bind to whichever view variant exists.
     */
    fun bind(basketItem: ProductBasketItem, isLastItem: Boolean) {
        basketItemView?.bind(basketItem = basketItem, isLastItem = isLastItem)
        basketItemViewV2?.bind(basketItem = basketItem, isLastItem = isLastItem)
    }

    companion object {
        /**
         * Creating holders through this factory keeps the inflated layout and the constructor flag
         * in agreement.
         */
        fun inflate(viewGroup: ViewGroup, basketV2: Boolean): BasketItemViewHolder {
            val view = if (basketV2) {
                viewGroup.inflate(R.layout.view_holder_basket_item_v2)
            } else {
                viewGroup.inflate(R.layout.view_holder_basket_item)
            }
            return BasketItemViewHolder(
                view = view,
                basketV2 = basketV2,
            )
        }
    }
}
