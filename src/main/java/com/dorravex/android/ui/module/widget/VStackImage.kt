/*
 * A module view that shows a horizontal row of remote images over an optional background color and
 * background image. Tapping an image routes to the link at the same position. Construction
 * inflates the layout and then injects buttonLinker from the activity component. setup reads the
 * ModuleConfig attributes and adds one SimpleDraweeView per image URL to the horizontal layout.
 * Each image gets a click listener that looks up its link by index.
 */
package com.dorravex.android.ui.module.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.dorravex.android.R
import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.model.config.color
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.setHeight
import com.dorravex.android.ui.module.BaseModuleView
import com.dorravex.android.ui.module.util.loadUrl
import javax.inject.Inject

class VStackImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), BaseModuleView {

    /**
     * Filled in by inject during init when an activity component is found. It is read only inside
     * the image click listeners.
     */
    @Inject
    lateinit var buttonLinker: ButtonLinker

    init {
        init(attrs)
    }

    override fun onViewDidBecomeVisible() {
        super<BaseModuleView>.onViewDidBecomeVisible()
    }

    override fun onViewIsNoLongerVisible() {
        super<BaseModuleView>.onViewIsNoLongerVisible()
    }

    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.view_v_stack_image, this)
        // Injection runs after inflation, and getActivityComponent may yield null, in which case
        // no injection happens.
        getActivityComponent()?.inject(this)
    }

    override fun setup(moduleConfig: ModuleConfig) {
        moduleConfig.height?.let { findViewById<ConstraintLayout>(R.id.stackImageLayout).setHeight(it.dpToPx()) }

        val attributes = moduleConfig.attributes
        attributes.backgroundColor?.color?.let {
            findViewById<ConstraintLayout>(R.id.stackImageLayout).setBackgroundColor(it.color())
        }

        // The background image view is made visible only when a URL is given; otherwise its
        // visibility comes from the layout.
        attributes.backgroundImage?.let {
            findViewById<SimpleDraweeView>(R.id.stackImageBackgroundImageView).visibility = View.VISIBLE
            findViewById<SimpleDraweeView>(R.id.stackImageBackgroundImageView).loadUrl(it)
        }

        // These fallbacks are in dp and are converted through dpToPx below.
        val imageWidth = attributes.imageWidth ?: 64
        val imageHeight = attributes.imageHeight ?: 64
        val imageSpacing = attributes.imageSpacing ?: 8

        attributes.images.forEachIndexed { index, imageUrl ->
            val imageView = SimpleDraweeView(context).apply {
                hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_INSIDE
            }

            val layoutParams = LinearLayout.LayoutParams(
                imageWidth.dpToPx(),
                imageHeight.dpToPx(),
            ).apply {
                // Half of the spacing goes on each side, so neighbouring images end up a full
                // spacing apart. With the default of 8, each side gets 4dp and the gap between
                // images is 8dp. Integer division means a spacing of 5 gives 2 per side and a gap
                // of 4.
                val spacing = (imageSpacing / 2).dpToPx()
                marginStart = spacing
                marginEnd = spacing
            }

            findViewById<LinearLayout>(R.id.horizontalLayout).addView(imageView, layoutParams)
            imageView.loadUrl(imageUrl, requestedSize = 500)

            // The same imageColor filter is applied to every image in the row.
            attributes.imageColor?.let {
                imageView.setColorFilter(it.color.color())
            }

            // The index is captured per image, and links is read at tap time. A null list, or a
            // list shorter than images, makes the tap do nothing.
            imageView.setOnClickListener {
                attributes.links?.getOrNull(index)?.let { link ->
                    buttonLinker.routeLink(link)
                }
            }
        }
    }
}
