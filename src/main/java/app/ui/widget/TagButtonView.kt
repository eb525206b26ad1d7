/*
 * Renders a themed tag button whose label font, colours, corners and border come from the injected
 * VennConfig theme. Construction inflates the layout, checks four required child views and applies
 * the tag font. Callers then set the text and listener, and call applyStyle or applySelectedStyle
 * to switch between the normal and selected looks. Both style methods rebuild the background
 * through createBackground.
 */
package app.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.calendar.FontProvider
import app.ui.util.findChildViewById
import app.signup.QuickAddBottomSheetBinding
import app.ui.util.parseColor
import app.ui.util.toPx
import colors.ColorConfigBinder
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R
import javax.inject.Inject

internal class TagButtonView(
    context: Context,
) : BaseModuleView(context, null, 0, 0, 1) {

    private val binding: QuickAddBottomSheetBinding

    @Suppress("unused")
    @Inject
    lateinit var typefaces: FontProvider

    @Suppress("unused")
    @Inject
    lateinit var vennConfig: VennConfig

    /**
     * init reads vennConfig and typefaces, so both must be assigned before this block runs;
     * reading an unassigned lateinit throws UninitializedPropertyAccessException.
     */
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_tag_button, this, false)
        addView(view)
        val buttonView = findChildViewById(R.id.buttonView, view) as Button?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.buttonView),
            )
        val imageEnd = findChildViewById(R.id.imageEnd, view) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.imageEnd),
            )
        val imageStart = findChildViewById(R.id.imageStart, view) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.imageStart),
            )
        val titleTextView = findChildViewById(R.id.titleTextView, view) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.titleTextView),
            )
        binding = QuickAddBottomSheetBinding(view as ConstraintLayout, buttonView, imageEnd, imageStart, titleTextView, 2)

        val fontStyleName = vennConfig.info.theme.tagFontType

        if (fontStyleName != null) {
            val tf = typefaces.typefaceByName(fontStyleName)
            // An unknown font name yields null, and the layout's default typeface stays.
            if (tf != null) {
                (binding.outOfStockCornerTag as TextView).typeface = tf
            }
        }
    }

    fun setText(text: String) {
        (binding.outOfStockCornerTag as TextView).text = text
    }

    /**
     * Listeners go to the inner button, which receives the touches, rather than to this container.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        (binding.rootView as Button).setOnClickListener(l)
    }

    fun applyStyle() {
        val theme = vennConfig.info.theme

        // A null title colour leaves the text's current colour in place, including one applied by
        // applySelectedStyle.
        theme.tagTitleColor?.let {
            ColorConfigBinder.bind(it, binding.outOfStockCornerTag as TextView)
        }

        (binding.rootView as Button).background =
            createBackground(
                theme.tagBackgroundColor?.color,
                theme.tagBorderRadius,
                theme.tagBorderWidth,
                theme.tagBorderColor?.color,
            )
    }

    /**
     * Shares the border radius and border width with applyStyle; only the title, fill and border
     * colours differ.
     */
    fun applySelectedStyle() {
        val theme = vennConfig.info.theme

        theme.tagSelectedTitleColor?.let {
            ColorConfigBinder.bind(it, binding.outOfStockCornerTag as TextView)
        }

        (binding.rootView as Button).background =
            createBackground(
                theme.tagSelectedBackgroundColor?.color,
                theme.tagBorderRadius,
                theme.tagBorderWidth,
                theme.tagSelectedBorderColor?.color,
            )
    }

    /**
     * Builds a ripple over a rounded rectangle. Missing values default to a white fill, square
     * corners, a 1-unit border passed through toPx and a black stroke; for example, radius 8
     * becomes 8.toPx() as a float corner radius.
     */
    fun createBackground(
        fill: String?,
        radius: Int?,
        borderWidth: Int?,
        stroke: String?,
    ): RippleDrawable {
        val rippleColor = ColorStateList.valueOf(context.getColor(R.color.lightGrey))
        val shape = GradientDrawable()
        shape.setColor(fill?.parseColor() ?: context.getColor(R.color.white))
        shape.cornerRadius = radius?.toPx()?.toFloat() ?: 0f
        shape.setStroke(
            borderWidth?.toPx() ?: 1.toPx(),
            stroke?.parseColor() ?: context.getColor(R.color.black)
        )

        // With a null mask, the light grey ripple is masked by the shape layer.
        return RippleDrawable(rippleColor, shape, null)
    }
}
