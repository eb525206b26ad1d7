/*
 * Shows one image inside a constraint layout, with optional padding, background colour, height,
 * height ratio, fixed width, horizontal alignment and tap link, all taken from a ModuleConfig.
 * setup must run first, because it stores the config in moduleConfig, which both visibility
 * callbacks read; reading that lateinit field earlier throws. setup loads the image without
 * animation. Becoming visible reloads it animated, and leaving the screen reloads it still. A tap
 * hands the configured link to the injected ButtonLinker.
 */
package com.dorravex.android.ui.module.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.facebook.drawee.view.SimpleDraweeView
import com.dorravex.android.R
import com.dorravex.android.model.config.Alignment
import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.model.config.color
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.isAnimatedUrl
import com.dorravex.android.ui.common.util.setHeight
import com.dorravex.android.ui.common.util.setHeightMultiplier
import com.dorravex.android.ui.common.util.setWidth
import com.dorravex.android.ui.module.BaseModuleView
import com.dorravex.android.ui.module.util.loadUrl
import javax.inject.Inject

class VImageWithPadding @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0,
): FrameLayout(context, attrs, defStyleAttr, defStyleRes), BaseModuleView {

    @Inject
    lateinit var buttonLinker: ButtonLinker

    /**
     * The layout is inflated before injection. buttonLinker is only read inside the click listener
     * that setup installs, so it is not needed until a tap.
     */
    init {
        init(attrs)
        getActivityComponent(this)?.inject(this)
    }

    lateinit var moduleConfig: ModuleConfig
    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.view_v_image_with_padding, this)
    }

    override fun setup(moduleConfig: ModuleConfig) {
        this.moduleConfig = moduleConfig

        // Height Ratio
        moduleConfig.heightMultiplier?.let { heightRatio ->
            setHeightMultiplier(findViewById(R.id.constraintLayout), findViewById<SimpleDraweeView>(R.id.imageView).id, heightRatio)
        }

        // Height
        moduleConfig.height?.let { height ->
            findViewById<SimpleDraweeView>(R.id.imageView).setHeight(height.dpToPx())
        }

        // Inside apply, fields such as padding, imageUrl and imagePosition are read from the
        // module's attributes object.
        moduleConfig.attributes.apply {
            backgroundColor?.color?.let {
                setBackgroundColor(it.color())
            }

            padding?.let {
                // One dp value is converted once and used on all four sides. For example, 8
                // becomes 8 dp in pixels on each edge, which shrinks the area left for the
                // inflated layout.
                val padding = it.dpToPx()
                setPadding(padding, padding, padding, padding)
            }

            // webpUrl wins over imageUrl, but only while imageUrl is non-null. Loading without
            // animation here keeps the image still until the view reports that it is visible.
            imageUrl?.let { url ->
                this.webpUrl?.let {
                    findViewById<SimpleDraweeView>(R.id.imageView).loadUrl(webpUrl, shouldAnimate = false)
                } ?: findViewById<SimpleDraweeView>(R.id.imageView).loadUrl(url, shouldAnimate = false)
            }

            // Release the opposite edge so the image sticks to the requested side
            if (imagePosition != null) {
                when (imagePosition) {
                    Alignment.left -> {
                        ConstraintSet().apply {
                            // Cloning copies the layout's current constraints, so applyTo writes
                            // them back with only the one cleared edge changed.
                            clone(findViewById<ConstraintLayout>(R.id.constraintLayout))
                            clear(
                                R.id.imageView,
                                ConstraintSet.END
                            )
                            applyTo(findViewById(R.id.constraintLayout))
                        }
                    }
                    Alignment.right -> {
                        ConstraintSet().apply {
                            clone(findViewById<ConstraintLayout>(R.id.constraintLayout))
                            clear(
                                R.id.imageView,
                                ConstraintSet.START
                            )
                            applyTo(findViewById(R.id.constraintLayout))
                        }
                    }
                    else -> {

                    }
                }
            }


            // fixedWidth is truncated to Int before the dp conversion, so 120.7 becomes 120 dp.
            fixedWidth?.let {
                findViewById<SimpleDraweeView>(R.id.imageView).setWidth(it.toInt().dpToPx())
            }

            // The link config is captured by the listener, so each tap routes the link from this
            // setup call.
            link?.let { linkConfig ->
                findViewById<SimpleDraweeView>(R.id.imageView).setOnClickListener {
                    buttonLinker.routeLink(linkConfig)
                }
            }
        }
    }

    /**
     * Uses the same URL precedence as setup. A plain URL that isn't animated is not reloaded, so
     * the still image from setup stays.
     */
    override fun onViewDidBecomeVisible() {
        super.onViewDidBecomeVisible()

        moduleConfig.attributes.apply {
            imageUrl?.let { url ->
                this.webpUrl?.let {
                    findViewById<SimpleDraweeView>(R.id.imageView).loadUrl(webpUrl, shouldAnimate = true)
                } ?: run {
                    if (url.isAnimatedUrl()) {
                        findViewById<SimpleDraweeView>(R.id.imageView).loadUrl(url, shouldAnimate = true)
                    }
                }
            }
        }
    }

    /**
     * Mirrors onViewDidBecomeVisible with shouldAnimate false, stopping playback when the view
     * leaves the screen.
     */
    override fun onViewIsNoLongerVisible() {
        super.onViewIsNoLongerVisible()

        moduleConfig.attributes.apply {
            imageUrl?.let { url ->
                this.webpUrl?.let {
                    findViewById<SimpleDraweeView>(R.id.imageView).loadUrl(webpUrl, shouldAnimate = false)
                } ?: run {
                    if (url.isAnimatedUrl()) {
                        findViewById<SimpleDraweeView>(R.id.imageView).loadUrl(url, shouldAnimate = false)
                    }
                }
            }
        }
    }

}
