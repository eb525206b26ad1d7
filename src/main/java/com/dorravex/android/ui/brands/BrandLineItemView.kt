/*
 * Inflates a brand row, finds the logo image and name text by id, and throws with the missing id's
 * resource name if either is absent. Tapping the row opens the brand home for categoryMenuItem's
 * title and id. These are read at tap time, so categoryMenuItem only has to be set before the
 * first tap. The row's text is then styled from the theme's brand-section item settings, each
 * applied only when configured.
 */
package com.dorravex.android.ui.brands

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.signup.ContainerLayoutBinding
import co.tapcart.app.shop.R
import com.dorravex.model.config.CategoryMenuItem
import app.venn.core.VennConfig
import app.calendar.AppNavigator
import app.calendar.FontProvider
import styling.bind
import app.product.card.ViewUtils
import views.BrandLineBaseView

class BrandLineItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : BrandLineBaseView(context, attrs, 0, 0) {

    lateinit var router: AppNavigator
    lateinit var vennConfig: VennConfig
    lateinit var typefaces: FontProvider
    /**
     * This is read inside the click listener on every tap, not during init.
     */
    lateinit var categoryMenuItem: CategoryMenuItem

    lateinit var binding: ContainerLayoutBinding

    init {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.view_brand_line_item, this, false)
                .also { addView(it) }
        // The ConstraintLayout root is used as the clickable area and also fills two of the
        // binding's slots.
        val layout = rootView as ConstraintLayout
        val brandLogoImageView =
            ViewUtils.findChildViewById(R.id.brandLogoImageView, rootView) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        rootView.resources.getResourceName(R.id.brandLogoImageView)
                )
        val brandNameTextView =
            ViewUtils.findChildViewById(R.id.brandNameTextView, rootView) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        rootView.resources.getResourceName(R.id.brandNameTextView)
                )
        binding = ContainerLayoutBinding(0, brandLogoImageView, layout, layout, brandNameTextView)
        // The listener sits on the whole row, so a tap anywhere on it counts, including on the
        // logo or the name.
        layout.setOnClickListener {
            val brandName: String? = categoryMenuItem.title
            val brandId: String? = categoryMenuItem.id
            // If the menu item lacks either a title or an id, the tap does nothing.
            if (brandName != null && brandId != null) {
                router.openBrandHome(brandName, brandId)
            }
        }
        vennConfig.theme2.run {
            brandSectionItemColor?.run {
                bind(binding.textView as TextView)
            }
            // The size is applied in sp, so a configured 16 becomes 16sp and still scales with the
            // user's font size setting.
            brandSectionItemFontSize?.run {
                (binding.textView as TextView).setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    this.toFloat()
                )
            }
            brandSectionItemFontType?.let {
                typefaces.typefaceByName(it)?.run {
                    (binding.textView as TextView).setTypeface(this)
                }
            }
            // A configured false turns all-caps off, even if the layout enabled it.
            brandSectionItemCapitalised?.run {
                (binding.textView as TextView).setAllCaps(this)
            }
        }
    }
}
