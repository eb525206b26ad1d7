/*
 * Holds the product image of a RecyclerView row, found once when the holder is built. Its view
 * type is 0.
 */
package app.hilt.base

import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import co.tapcart.app.id_QaPyGxehK5.R

class ProductImageViewHolder(
    view: ConstraintLayout
) : RecyclerView.ViewHolder(view) {
    val image: ImageView = view.findViewById(R.id.productImageView)

    companion object {
        const val viewType = 0
    }
}
