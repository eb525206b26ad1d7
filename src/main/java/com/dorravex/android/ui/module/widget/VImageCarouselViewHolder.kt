/*
 * Holds one carousel cell, adjusts its width for each item and then passes the config on to the
 * image view.
 */
package com.dorravex.android.ui.module.widget

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorravex.android.R
import com.dorravex.android.ui.common.util.inflate

class VImageCarouselViewHolder(view: View) : RecyclerView.ViewHolder(view){

    private val carouselImageView: VImageCarouselImageView = view.findViewById(R.id.carouselImageView)

    fun bind(imageConfig: VImageCarouselImageConfig) {
        // A positive imageWidth lets the image wrap its content, while zero or a negative value
        // makes it fill the parent's width. Height always matches the parent.
        carouselImageView.layoutParams = FrameLayout.LayoutParams(if(imageConfig.imageWidth > 0) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        carouselImageView.setup(imageConfig)
    }

    companion object {
        fun inflate(viewGroup: ViewGroup) = VImageCarouselViewHolder(viewGroup.inflate(R.layout.view_holder_v_image_carousel))
    }

}
