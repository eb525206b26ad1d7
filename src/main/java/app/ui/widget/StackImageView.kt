package app.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import co.tapcart.app.store.R
import coil.load
import com.dorravex.model.config.ModuleConfig
import app.venn.core.BasketStore
import app.signup.ContainerBinding

import app.crypto.ModuleVisibility
import app.preferences.ScreenType
import app.util.fitStrategy
import app.ui.util.setViewHeight
import app.ui.util.parseColor
import app.ui.util.toPx

class StackImageView(
    context: Context
) : BaseModuleView(context, null, 0, 0, 20), ModuleVisibility {
    private val binding: ContainerBinding

    lateinit var buttonLinker: BasketStore

    init {
        // attachToRoot is false so the view is added exactly once, by the addView call below.
        val view = LayoutInflater.from(getContext()).inflate(R.layout.view_v_stack_image, this, false)
        addView(view)
        // Views are looked up by hand; a missing id fails at construction with its resource name.
        val horizontalLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.horizontalLayout)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.horizontalLayout)
            )
        val backgroundImageView =
            ViewBindings.findChildViewById<ImageView>(view, R.id.stackImageBackgroundImageView)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.stackImageBackgroundImageView)
                )
        val layout = view as ConstraintLayout
        binding = ContainerBinding(layout, horizontalLayout, backgroundImageView, layout, 3)
    }

    override fun onModuleOpened(moduleConfig: ModuleConfig, screenOrigin: ScreenType) = with(binding) {
        // A null height keeps the layout height; a set height is taken as dp and converted to
        // pixels.
        moduleConfig.height?.toInt()?.let { height ->
            (container as ConstraintLayout).setViewHeight(height.toPx())
        }

        moduleConfig.attributes.backgroundColor?.color?.let {
            (container as ConstraintLayout).setBackgroundColor(it.parseColor())
        }

        // The background image view is only made visible when a background image is configured.
        moduleConfig.attributes.backgroundImage?.let {
            val backgroundImageView = footerContainer as ImageView
            backgroundImageView.visibility = View.VISIBLE
            backgroundImageView.load(it)
        }

        // Width, height and spacing are dp, defaulting to a 64 by 64 image with 8 between images.
        val imageWidth = moduleConfig.attributes.imageWidth ?: 64
        val imageHeight = moduleConfig.attributes.imageHeight ?: 64
        val imageSpacing = moduleConfig.attributes.imageSpacing ?: 8

        moduleConfig.attributes.images.forEachIndexed { index, url ->
            val imageView = ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
            (headerView as LinearLayout).addView(
                imageView,
                LinearLayout
                    .LayoutParams(
                        imageWidth.toPx(),
                        imageHeight.toPx()
                    )
                    .apply {
                        // Half the spacing goes on each side, so neighbours end up one full
                        // spacing apart (8 gives 4 + 4). Integer division drops a pixel on odd
                        // values (9 gives 4 + 4), and the outer edges keep half a spacing.
                        marginStart = (imageSpacing / 2).toPx()
                        marginEnd = (imageSpacing / 2).toPx()
                    }
            )
            imageView.load(url) {
                fitStrategy("500")
            }

            // When set, the same tint is applied to every image.
            moduleConfig.attributes.imageColor?.let {
                imageView.setColorFilter(it.color.parseColor())
            }

            // The index tells the listener which image in the stack was tapped.
            imageView.setOnClickListener(
                MultiActionClickListener(moduleConfig.attributes, index, this@StackImageView)
            )
        }
    }
}
