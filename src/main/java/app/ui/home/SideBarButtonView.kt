/*
 * A sidebar entry that shows an icon, a title or both, and switches between a selected and an
 * unselected look. On construction it inflates its layout into itself, paints the selection bar
 * with the configured top-to-bottom gradient, applies the configured style and starts unselected.
 * All colors come from `VennConfig`, and clicks go to the inner content layout.
 */
package app.ui.home

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import app.databinding.FragmentSidebarBinding
import app.ui.util.parseColor
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R
import coil.load
import javax.inject.Inject

internal class SideBarButtonView(context: Context) : SwitchableViewBase(context, null, 0, 0, 1) {

    lateinit var binding: FragmentSidebarBinding

    @Inject
    lateinit var vennConfig: VennConfig

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_side_bar_button, this, false)
        // Inflate was called with attachToRoot false, so the view must be added here.
        addView(view)
        binding = FragmentSidebarBinding.bind(view)

        vennConfig.theme2.splitParentSelectedViewGradient?.let { colors ->
            val drawable = GradientDrawable()
            drawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
            // Each configured color string is parsed to an int, and the gradient stops keep the
            // listed order.
            drawable.colors = colors.map { it.color.parseColor() }.toIntArray()
            binding.selectedSideBarView.background = drawable
        }

        vennConfig.info.splitParentStyle?.let {
            applyStyle(it)
        }

        setIsSelected(false)
    }

    fun applyStyle(style: String) {
        // "imageOnly" hides the title, "image" shows both, and any other value shows only the
        // title.
        if (style == "imageOnly") {
            binding.categoryIconImageView.visibility = VISIBLE
            binding.categoryTitleTextView.visibility = GONE
        } else if (style == "image") {
            binding.categoryIconImageView.visibility = VISIBLE
            binding.categoryTitleTextView.visibility = VISIBLE
        } else {
            binding.categoryIconImageView.visibility = GONE
            binding.categoryTitleTextView.visibility = VISIBLE
        }
    }

    fun setTitle(title: String) {
        binding.categoryTitleTextView.text = title
    }

    fun setIcon(iconUrl: String) {
        binding.categoryIconImageView.load(iconUrl)
    }

    /**
     * Selected shows the bar with a black title, and unselected hides it with a light grey title.
     * Each background color is applied only when it is configured, so a missing one leaves the
     * previous background in place.
     */
    fun setIsSelected(isSelected: Boolean) {
        if (isSelected) {
            vennConfig.theme2.splitParentSelectedItemBackgroundColor?.let { color ->
                binding.contentLayout.setBackgroundColor(color.color.parseColor())
            }
            binding.selectedSideBarView.visibility = VISIBLE
            binding.categoryTitleTextView.setTextColor(context.getColor(R.color.black))
        } else {
            vennConfig.theme2.splitParentItemBackgroundColor?.let { color ->
                binding.contentLayout.setBackgroundColor(color.color.parseColor())
            }
            binding.selectedSideBarView.visibility = GONE
            binding.categoryTitleTextView.setTextColor(context.getColor(R.color.lightGrey))
        }
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        binding.contentLayout.setOnClickListener(listener)
    }
}
