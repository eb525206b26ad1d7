package app.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.p_2
import androidx.viewpager.widget.ViewPager
import co.tapcart.app.id_QaPyGxehK5.R
import com.rd.PageIndicatorView
import com.dorravex.model.config.ModuleConfig
import app.crypto.ModuleVisibility
import app.ui.util.setViewHeight
import app.preferences.ScreenType
import app.ui.util.findChildViewById
import app.signup.InstagramPostBinding
import app.ui.util.toPx

/**
 * Carousel module: a ViewPager of images with a page indicator, sized and coloured from the module
 * config.
 */
internal class BlogCarouselView(context: Context) : FrameLayout(context), ModuleVisibility {

    private val binding: InstagramPostBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_v_blog_carousel, this, false)
        addView(view)
        val layout = view as LinearLayout
        val pageIndicatorView = findChildViewById(R.id.pageIndicatorView, view) as PageIndicatorView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.pageIndicatorView),
            )
        val viewPager = findChildViewById(R.id.viewPager, view) as ViewPager?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.viewPager),
            )
        binding = InstagramPostBinding(layout, layout, pageIndicatorView, viewPager, 2)
    }

    /**
     * A new adapter is built on every call, replacing any pages shown before.
     */
    override fun onModuleOpened(moduleConfig: ModuleConfig, screenOrigin: ScreenType) {
        moduleConfig.height?.let {
            // The height applies to the pager alone. The indicator keeps its layout height.
            setViewHeight(it.toInt().toPx(), binding.viewPager as ViewPager)
        }
        // The background changes only when both the colour entry and its color value are non-null.
        moduleConfig.attributes.backgroundColor?.let { bgColor ->
            bgColor.color?.let {
                (binding.secondaryContainer as LinearLayout).setBackgroundColor(p_2.b(it))
            }
        }

        (binding.viewPager as ViewPager).adapter = ImageCarouselPagerAdapter(context, moduleConfig)
    }
}
