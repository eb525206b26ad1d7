/*
 * Shows a configurable module that plays a background video in a web view, with an optional
 * tappable overlay that routes a link. Construction inflates the layout and then injects the
 * activity and the link router from the activity component. The caller must then call setup, which
 * applies, in order, the height multiplier, fixed height, background colour, padding, click link
 * and finally the video page. Each attribute is applied only when it is non-null. Any throwable
 * during setup hides the video view and is logged, so steps that ran before the failure stay
 * applied.
 */
package com.dorravex.android.ui.module.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.dorravex.android.R
import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.model.config.color
import com.dorravex.android.ui.common.BaseActivity
import com.dorravex.android.ui.common.util.activityComponent
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.setHeight
import com.dorravex.android.ui.common.util.setHeightMultiplier
import com.dorravex.android.ui.module.BaseModuleView
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_v_video_player.view.*
import timber.log.Timber

/**
 * Widget to load videos.
 */
class VVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), BaseModuleView {

    @Inject
    lateinit var baseActivity: BaseActivity

    /**
     * Used only inside the click listener, so it must be injected before a tap happens; injection
     * is skipped when activityComponent is null.
     */
    @Inject
    lateinit var buttonLinker: ButtonLinker

    // Config setup
    private var moduleConfig: ModuleConfig? = null

    /**
     * Inflation runs first so the synthetic view references exist before anything else touches
     * them.
     */
    init {
        init(attrs)
        activityComponent?.inject(this)
    }

    private fun init(attrs: AttributeSet?) {
        View.inflate(context, R.layout.view_v_video_player, this)
    }

    override fun setup(moduleConfig: ModuleConfig) {
        try {
            Timber.i("Setting up VVideoPlayer")

            this.moduleConfig = moduleConfig

            // Setup heightMultiplier
            moduleConfig.heightMultiplier?.let { multiplier ->
                videoViewLayout.setHeightMultiplier(videoView.id, multiplier)
            }

            // Setup height
            moduleConfig.height?.let { height ->
                videoView.setHeight(height.dpToPx())
            }

            // Setup attributes
            with(moduleConfig.attributes) {
                // Background color
                backgroundColor?.color?.let {
                    // Inside the with block this resolves to the widget's own background, not the
                    // web view's.
                    setBackgroundColor(it.color())
                }

                // Padding
                padding?.let {
                    // One dp value is converted once and used for all four sides.
                    val stylePadding = it.dpToPx()
                    setPadding(stylePadding, stylePadding, stylePadding, stylePadding)
                }

                // Button linker
                link?.let {
                    // The listener sits on the overlay view, not the web view, and reads link from
                    // the attributes object when tapped.
                    clickableView.setOnClickListener {
                        buttonLinker.routeLink(link)
                    }
                }

                // Video url
                videoUrl?.let {
                    Timber.d("Showing video url: $it")
                    // The url is escaped so it cannot break out of the src attribute
                    val safeUrl = TextUtils.htmlEncode(it)
                    // The style makes the video fill the whole page with object-fit cover, behind
                    // other content, and pointer-events none keeps it from taking touches;
                    // autoplay is paired with muted.
                    val video =
                        """
                    <html>
                       <head>
                          <style>
                             .videosize {
                             position: absolute;
                             z-index: -1;
                             top: 0;
                             left: 0;
                             width: 100%; 
                             height: 100%;
                             object-fit: cover;
                             }
                             body{   
                             margin:0;    padding: 0;
                             }
                             video{   
                             margin:0;    padding: 0;    pointer-events: none;
                             }
                          </style>
                       </head>
                       <body>
                          <video autoplay muted loop class="videosize">
                             <source src="$safeUrl" type="video/mp4" />
                          </video>
                       </body>
                    </html>
                """.trimIndent()
                    Timber.d("Showing video html: $video")

                    // Set before the page loads so the page can use DOM storage from the start.
                    videoView.settings.domStorageEnabled = true
                    // The HTML is passed as a string rather than fetched, and the base URL sets
                    // the origin the page runs under; no history URL is given.
                    videoView.loadDataWithBaseURL(
                        " https://firebasestorage.googleapis.com",
                        video, "text/html; charset=utf-8", "utf-8", null)
                }
            }
        } catch (t: Throwable) {
            logVideoPlayerCrash(t)
        }
    }

    /**
     * Hiding the web view keeps a failed player from showing as an empty area, and wrapping keeps
     * the original throwable as the cause.
     */
    private fun logVideoPlayerCrash(t: Throwable) {
        videoView.visibility = View.GONE
        Timber.e(RuntimeException("VVideoPlayer crashed", t))
    }
}
