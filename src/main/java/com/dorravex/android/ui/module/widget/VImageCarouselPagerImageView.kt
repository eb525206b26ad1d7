/*
 * Shows one carousel image that opens its link when tapped. The click listener is set once at
 * construction and reads the link field only at tap time. Because of this, setup, which loads the
 * image and stores the link, must run before the image can be tapped. Calling setup again
 * redirects later taps to the new link.
 */
package com.dorravex.android.ui.module.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.dorravex.android.R
import com.dorravex.android.model.config.LinkConfig
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.module.util.loadUrl
import kotlinx.android.synthetic.main.view_v_image_carousel_pager_image_view.view.*
import javax.inject.Inject

class VImageCarouselPagerImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    @Inject
    lateinit var buttonLinker: ButtonLinker

    private lateinit var link: LinkConfig

    init {
        View.inflate(context, R.layout.view_v_image_carousel_pager_image_view, this)
        getActivityComponent(this)?.inject(this)

        imageView.setOnClickListener {
            buttonLinker.routeLink(link)
        }
    }

    fun setup(imageConfig: VImageCarouselImageConfig) {
        imageView.loadUrl(imageConfig.imageUrl, 500)

        link = imageConfig.link
    }

}
