/*
 * Feeds a list of image URL strings into a RecyclerView, one ProductImageViewHolder per URL.
 * vennConfig must be assigned before the first view holder is created, since inflation reads it.
 */
package com.dorravex.android.ui.product

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorravex.android.application.VennConfig

class ProductImageAdapter : RecyclerView.Adapter<ProductImageViewHolder>() {

    lateinit var vennConfig: VennConfig

    private var imageUrls: List<String> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductImageViewHolder {
        return ProductImageViewHolder.inflate(parent, vennConfig)
    }

    override fun getItemCount(): Int = imageUrls.size

    override fun onBindViewHolder(holder: ProductImageViewHolder, position: Int) {
        holder.bind(imageUrls[position])
    }

    fun setImageUrls(imageUrls: List<String>) {
        this.imageUrls = imageUrls
        // The list is replaced by reference and the whole adapter is redrawn, because no
        // item-level diff is computed.
        notifyDataSetChanged()
    }

}
