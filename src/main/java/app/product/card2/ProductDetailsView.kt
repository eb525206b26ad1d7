package app.product.card2

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import app.crypto.TypefaceProvider
import plp.ProductCellCurrentPrice
import plp.ProductCellOrientation
import theme.LabelTheme

/**
 * The text part of a view-based product card: title, price, the discount line, subtitle and the
 * variant line in its [row]; ProductCardFactory orders them and ProductCardView fills them.
 */
internal class ProductDetailsView(context: Context) : LinearLayout(context) {

    val titleView = TextView(context)
    val subtitleView = TextView(context)
    val priceView = TextView(context)
    val variantView = TextView(context)
    val discountContainer = LinearLayout(context)
    val row = LinearLayout(context)

    var cellOrientation: ProductCellOrientation = ProductCellOrientation.VERTICAL

    init {
        orientation = VERTICAL
    }

    /** The text styles a card applies to its details. */
    data class Style(
        val titleStyle: LabelTheme?,
        val subtitleStyle: LabelTheme?,
        val originalPriceStyle: LabelTheme?,
        val discountStyle: LabelTheme?,
        val priceStyles: ProductCellCurrentPrice?,
        val typefaces: TypefaceProvider,
        val showDiscountPercentage: Boolean = true,
    )
}
