package com.dorravex.android.ui.module.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.signup.ImageFrameBinding
import app.ui.widget.ImageCarouselBaseView
import app.venn.core.BasketStore
import co.tapcart.app.id_QaPyGxehK5.R
import app.storeinfo.LinkConfig

/**
 * One image of the VImageCarousel module's list. The carousel adapter loads the image into
 * binding.imageView and sets the item's link; a tap hands the link to the button linker.
 */
class VImageCarouselImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ImageCarouselBaseView(context, attrs) {

    lateinit var buttonLinker: BasketStore

    /** Null when the item has no link, and then a tap does nothing. */
    var link: LinkConfig? = null

    val binding: ImageFrameBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_v_image_carousel_image_view, this, false)
        addView(view)
        binding = ImageFrameBinding(view as FrameLayout, view.findViewById(R.id.imageView), view.findViewById(R.id.overlay), 0)
        setOnClickListener { link?.let { BasketStore.BasketStoreDefaults.dispatchBasketDefault(buttonLinker, it) } }
    }
}
