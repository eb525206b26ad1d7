/*
 * Feeds a RecyclerView with carousel image configs. It creates holders through
 * VImageCarouselViewHolder.inflate and binds each holder to the config at its position.
 */
package com.dorravex.android.ui.module.widget

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class VImageCarouselAdapter : RecyclerView.Adapter<VImageCarouselViewHolder>() {

    private var imageConfigs = listOf<VImageCarouselImageConfig>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VImageCarouselViewHolder.inflate(parent)

    override fun getItemCount() = imageConfigs.size

    override fun onBindViewHolder(holder: VImageCarouselViewHolder, position: Int) {
        holder.bind(imageConfigs[position])
    }

    /**
     * Replaces the whole list and redraws every item, because no per-item change notifications are
     * sent.
     */
    fun setImageConfigs(imageConfigs: List<VImageCarouselImageConfig>) {
        this.imageConfigs = imageConfigs
        notifyDataSetChanged()
    }

}
