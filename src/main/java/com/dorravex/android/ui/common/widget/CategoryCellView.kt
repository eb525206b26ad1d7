/*
 * Draws one category tile. init inflates the layout and resolves the clickable container, image
 * and title. setup applies module-wide styling from a ModuleConfig, and bind fills in the name,
 * the click navigation and the image for one Category. Both methods use the binding created in
 * init, reading its generically named fields and casting them back to the concrete widget types.
 * Styling from setup stays on the views until it is set again, while bind changes only the text,
 * the click listener and the image.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.calendar.AppNavigator
import app.calendar.FontProvider
import app.model.Category
import app.product.card.ViewUtils
import app.ui.util.setAspectRatio
import app.util.fitStrategy
import coil.load
import coil.size.Scale
import app.signup.InstagramPostBinding
import app.ui.home.CategoryCellViewBase
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.model.config.ModuleConfig
import javax.inject.Inject

class CategoryCellView(context: Context, attrs: AttributeSet? = null) : CategoryCellViewBase(context, attrs, 0, 0) {

    private lateinit var binding: InstagramPostBinding

    @Inject
    lateinit var router: AppNavigator

    @Inject
    lateinit var typefaces: FontProvider

    @Inject
    lateinit var vennConfig: VennConfig

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_category_cell, this, false)
        addView(view)
        // the id of the first required view that could not be found
        var missingId = R.id.clickableLayout
        // The lookups are chained: each runs only if the previous one succeeded, and missingId is
        // moved forward just before each lookup. The error therefore names the first absent view.
        // For example, if imageView is missing, missingId stays R.id.imageView and titleTextView
        // is never searched.
        val clickableLayout = ViewUtils.findChildViewById(R.id.clickableLayout, view) as ConstraintLayout?
        val imageView = if (clickableLayout != null) {
            missingId = R.id.imageView
            ViewUtils.findChildViewById(R.id.imageView, view) as ImageView?
        } else null
        val titleTextView = if (imageView != null) {
            missingId = R.id.titleTextView
            ViewUtils.findChildViewById(R.id.titleTextView, view) as TextView?
        } else null
        if (clickableLayout == null || imageView == null || titleTextView == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The root is cast to FrameLayout, which throws if the layout root has another type.
        binding = InstagramPostBinding(view as FrameLayout, clickableLayout, imageView, titleTextView)
    }

    fun setup(moduleConfig: ModuleConfig) {
        // Each block below acts only when its attribute is non-null, so null attributes leave the
        // view as it was. Colors also need a non-null inner color string. The aspect ratio on
        // imageView is set twice: first from cellHeightMultiplier when present, then always from
        // imageHeightMultiplier or else vennConfig.info.heightMultiplier, and that second call
        // runs last. The font size is cut to a whole number before use, so 14.7 becomes 14, and it
        // is applied in sp by TextView.textSize. An unknown font name leaves the typeface
        // unchanged.
        val attributes = moduleConfig.attributes

        // background color
        attributes.backgroundColor?.let { bgColor ->
            bgColor.color?.let { color ->
                val parsedColor = ViewUtils.parseColor(color)
                (binding.secondaryContainer as ConstraintLayout).setBackgroundColor(parsedColor)
            }
        }

        // image height
        attributes.cellHeightMultiplier?.let { multiplier ->
            (binding.secondaryContainer as ConstraintLayout).setAspectRatio(R.id.imageView, multiplier.toDouble())
        }

        // image height
        (binding.secondaryContainer as ConstraintLayout).setAspectRatio(
            R.id.imageView,
            attributes.imageHeightMultiplier?.toDouble() ?: vennConfig.info.heightMultiplier
        )

        // hide title
        attributes.hideTitles?.let { hideTitles ->
            (binding.contentView as TextView).visibility = if (hideTitles) View.GONE else View.VISIBLE
        }

        // title capitalisation
        attributes.categoryTitleCapitalised?.let { capitalised ->
            (binding.contentView as TextView).isAllCaps = capitalised
        }

        // title font type
        attributes.categoryTitleFontType?.let { fontType ->
            typefaces.typefaceByName(fontType)?.let { typeface ->
                (binding.contentView as TextView).typeface = typeface
            }
        }

        // title font size
        attributes.categoryTitleFontSize?.let { fontSize ->
            (binding.contentView as TextView).textSize = fontSize.toInt().toFloat()
        }

        // title font color
        attributes.categoryTitleFontColor?.let { fontColor ->
            fontColor.color?.let { color ->
                (binding.contentView as TextView).setTextColor(ViewUtils.parseColor(color))
            }
        }
    }

    /**
     * Text and click listener are replaced on every call. The click opens the category's id and
     * name through the router.
     */
    fun bind(category: Category, config: ModuleConfig) {
        // configure text
        (binding.contentView as TextView).text = category.name

        // bind click listener
        (binding.secondaryContainer as ConstraintLayout).setOnClickListener { router.openLink(category.id, category.name) }

        val attributes = config.attributes
        val imageOverrides = attributes.imageOverrides

        // With no overrides, the category's own image URL is loaded, and that URL may be null.
        if (imageOverrides.isNullOrEmpty()) {
            val imageView = binding.imageView as ImageView
            val imageUrl = category.image?.url

            // image request
            imageView.load(imageUrl) {
                scale(Scale.FILL)
                fitStrategy("400")
            }
        } else {
            // look up the override by pair id first, then by category id
            var index = attributes.categoryPairIds.indexOf(category.id)
            // Example: categoryPairIds [7, 9], categoryIds [3, 5] and category id 5 give -1 for
            // the pair list, then index 1, so imageOverrides[1] is used. An id found in neither
            // list leaves index -1, and no request is made, so the image view keeps any image it
            // already shows.
            if (index < 0) {
                index = attributes.categoryIds.indexOf(category.id)
            }
            if (index >= 0) {
                // If imageOverrides is shorter than the lists of ids, getOrNull yields null, and
                // null is what gets passed to load.
                val imageUrl = imageOverrides.getOrNull(index)
                val imageView = binding.imageView as ImageView

                // image request
                imageView.load(imageUrl) {
                    fitStrategy("400")
                    scale(Scale.FILL)
                }
            }
        }
    }
}
