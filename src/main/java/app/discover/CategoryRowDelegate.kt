/*
 * Sets up a category row view holder: the row view is looked up once when the holder is created,
 * and the bind block refills it each time the holder shows a category. It sets the title and image
 * and, in the expanded-text style, wires the title to open the category and rebuilds one sub-item
 * per child category.
 */
package app.discover

import android.widget.LinearLayout
import logging.Logger
import app.ui.home.SubMenuItemView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as ViewHolder
import co.tapcart.app.id_QaPyGxehK5.R
import coil.load
import coil.size.Scale
import coil.transform.RoundedCornersTransformation
import com.dorravex.android.ui.discover.CategoryRowView
import com.dorravex.model.config.CategoryStyle

class CategoryRowDelegate(private val expanded: Boolean) : (ViewHolder<CategoryAdapterModel>) -> Unit {
    override fun invoke(viewHolder: ViewHolder<CategoryAdapterModel>) {
        val view: CategoryRowView = viewHolder.findViewById(R.id.categoryRowView)
        viewHolder.bind {
            val category = viewHolder.item.category
            view.category = category
            view.expanded = expanded
            view.titleTextView.text = category.name
            category.image?.let { image ->
                val url = view.vennConfig.info.discoverCategoryImages[category.id] ?: image.url
                // The tag holds the last loaded url, so rebinding the same category does not
                // reload its image.
                if (view.imageView.tag != url) {
                    Logger.debug("Binding category image for ${category.name} - $url")
                    view.imageView.load(url) {
                        size(300)
                        scale(if (view.vennConfig.theme2.categoryImageAspectRatio == "fit") Scale.FIT else Scale.FILL)
                        // A zero radius counts as no radius.
                        view.vennConfig.theme2.categoryImageCornerRadius?.takeIf { it != 0.0 }?.let { r ->
                            val radius = r.toFloat()
                            transformations(RoundedCornersTransformation(radius, radius, radius, radius))
                        }
                    }
                }
                view.imageView.tag = url
            } ?: run {
                // Clears any image and tag left from a recycled holder, so the next url is always
                // loaded.
                view.imageView.load(null as String?)
                view.imageView.tag = null
            }
            if (view.vennConfig.info.categoryStyle == CategoryStyle.expandedText) {
                view.titleTextView.setOnClickListener { view.router.openLink(category.id, category.name) }
                val subItemLayout = view.findViewById<LinearLayout>(R.id.subItemLayout)
                // Holders are reused, so old sub-items are removed before this category's children
                // are added.
                subItemLayout.removeAllViews()
                category.children.forEach { subCategory ->
                    subItemLayout.addView(SubMenuItemView(view.context).apply {
                        setTitle(subCategory.name)
                        setOnClickListener { view.router.openLink(subCategory.id, subCategory.name) }
                    })
                }
            }
        }
    }
}
