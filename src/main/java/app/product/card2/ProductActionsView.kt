/*
 * Builds the row or column of action controls on a product cell: a wishlist button, an add-to-bag
 * button and a Compose quantity picker. Set resourceProvider first, then call configure. configure
 * creates both buttons, sets this layout's own params and orientation from the cell orientation,
 * adds the children and sets their visibility from the cell options. bind then fills the Compose
 * content, wires both buttons to the CardInteractionListener and rebuilds the overlay tag views.
 * setIsInWishlist swaps the wishlist icon. Both bind and setIsInWishlist use the lateinit buttons,
 * so they fail if configure has not run.
 */
package app.product.card2

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import app.cards.ui.CardInteractionListener
import app.productcard.ProductQuantityControls
import app.crypto.TypefaceProvider
import app.crypto.applyTextStyle
import app.dropdown.VennIconProvider
import app.product3.ProductState
import app.storeinfo.ProductCellOptions
import app.theme.TextStyles
import co.tapcart.app.id_QaPyGxehK5.R
import com.google.android.material.button.MaterialButton
import app.util.DimensionUtils
import plp.ProductCellOrientation
import plp.ProductCellTheme

/**
 * isCompact is fixed at construction. When true, it hides the add-to-bag button and the quantity
 * picker with INVISIBLE, so both still take up their space.
 */
internal class ProductActionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    private val isCompact: Boolean = false
): LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Must be assigned before configure or setIsInWishlist, because both read bookmark drawables
     * from it.
     */
    lateinit var resourceProvider: VennIconProvider

    /**
     * Created by configure rather than at construction, so reading either button before configure
     * throws.
     */
    private lateinit var wishlistButton: MaterialButton
    private lateinit var addToBagButton: MaterialButton

    /**
     * Hosts ProductQuantityControls. configure attaches it only in a horizontal cell with the
     * quantity picker enabled, while bind sets its content every time.
     */
    private val composeView = ComposeView(context)
    /**
     * Holds the overlay tag labels that bind rebuilds. configure only toggles its visibility from
     * the tags option.
     */
    private val attributesContainer = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
    }

    fun configure(orientation: ProductCellOrientation, options: ProductCellOptions) {
        addToBagButton = ButtonFactory.createButton(
            context,
            ContextCompat.getDrawable(context, R.drawable.ic_shopping_bag)
        )
        wishlistButton = ButtonFactory.createButton(
            context,
            resourceProvider.getBookmarkDrawable(isSelected = true)
        )

        // Both buttons become 40dp squares. In a vertical cell they are centered in their slot; in
        // a horizontal cell they sit at the end.
        wishlistButton.layoutParams = LinearLayout.LayoutParams(
            DimensionUtils.dpToPx(40),
            DimensionUtils.dpToPx(40)
        ).apply {
            gravity = if (orientation == ProductCellOrientation.VERTICAL) {
                Gravity.CENTER
            } else {
                Gravity.END
            }
        }

        addToBagButton.layoutParams = LinearLayout.LayoutParams(
            DimensionUtils.dpToPx(40),
            DimensionUtils.dpToPx(40)
        ).apply {
            gravity = if (orientation == ProductCellOrientation.VERTICAL) {
                Gravity.CENTER
            } else {
                Gravity.END
            }
        }

        // The bar fills the cell's width when the cell is vertical and its height when horizontal,
        // wrapping content on the other axis.
        layoutParams = when (orientation) {
            ProductCellOrientation.VERTICAL -> LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            ProductCellOrientation.HORIZONTAL -> LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT
            )
        }
        // A vertical cell lays its actions out in a row, a horizontal cell in a column
        this.orientation = when (orientation) {
            ProductCellOrientation.VERTICAL -> HORIZONTAL
            ProductCellOrientation.HORIZONTAL -> VERTICAL
        }

        // Horizontal order is wishlist, spacer, then either the quantity picker or the add-to-bag
        // button. The two checks are complements, so exactly one is added. Vertical order is
        // add-to-bag, spacer, wishlist, with no picker.
        if (orientation == ProductCellOrientation.HORIZONTAL) {
            addView(wishlistButton)
            if (options.isQuantityPickerEnabled) {
                addView(spacer)
                addView(composeView)
            }
            if (!options.isQuantityPickerEnabled) {
                addView(spacer)
                addView(addToBagButton)
            }
        } else {
            addView(addToBagButton)
            addView(spacer)
            addView(wishlistButton)
        }

        // INVISIBLE rather than GONE keeps each hidden control's slot, so the remaining controls
        // stay where they were. Only the tag container uses GONE.
        val addToBagVisible = options.isAddToBasketEnabled && !isCompact
        addToBagButton.visibility = if (addToBagVisible) View.VISIBLE else View.INVISIBLE
        wishlistButton.visibility = if (options.isAddToWishlistEnabled) View.VISIBLE else View.INVISIBLE
        composeView.visibility = if (!isCompact) View.VISIBLE else View.INVISIBLE

        attributesContainer.visibility = if (options.isTagsEnabled) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun bind(
        productState: ProductState,
        interactionListener: CardInteractionListener,
        typefaces: TypefaceProvider
    ) {
        // Replaces the Compose content on every bind, so a reused view shows the new product's
        // quantity state.
        composeView.setContent {
            ProductQuantityControls(
                state = productState,
                interactionListener = interactionListener,
                theme = ProductCellTheme(
                    quantityPicker = TextStyles.buttonStyles
                ),
            )
        }

        composeView.layoutParams = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
        )

        // Add to bag is the listener's swipe action, the wishlist toggle its tap.
        addToBagButton.setOnClickListener {
            interactionListener.onCardSwiped(productState)
        }
        wishlistButton.setOnClickListener {
            interactionListener.onCardTapped(productState)
        }

        // Add overlay tags
        attributesContainer.removeAllViews()
        // The container is cleared first, so rebinding does not pile up tags. When there are two
        // or more tags, every tag except the last gets its params swapped for margin params, which
        // are set to zero on all sides.
        productState.imageOverlayTags.forEachIndexed { index, tagState ->
            val textView = TextView(context)
            textView.text = tagState.label
            applyTextStyle(tagState.theme, typefaces, textView)
            textView.layoutParams = LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            // Do not add margin to last tag
            if (productState.imageOverlayTags.size > 1 && index != productState.imageOverlayTags.size - 1) {
                textView.layoutParams = ViewGroup.MarginLayoutParams(textView.layoutParams).apply {
                    setMargins(0, 0, 0, 0)
                }
            }
            attributesContainer.addView(textView)
        }
    }

    fun setIsInWishlist(isInWishlist: Boolean) {
        // true gives the selected bookmark drawable and false the other one. configure starts the
        // button with the selected one.
        wishlistButton.icon = resourceProvider.getBookmarkDrawable(isInWishlist)
    }

    /**
     * This is a getter, so each read makes a fresh weight-1 View. configure can therefore add a
     * spacer more than once without reusing a child that already has a parent. The weight pushes
     * the control after it to the far end.
     */
    private val spacer: View
        get() = View(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
                1f
            )
        }

    private object ButtonFactory {
        /**
         * Makes an icon-only borderless button. Padding, minimum width and icon padding are
         * zeroed, and clearing the tint keeps the icon's own colors. The background is the theme's
         * selectableItemBackground, and the 40dp params set here are replaced by configure.
         */
        fun createButton(context: Context, icon: Drawable?): MaterialButton {
            return MaterialButton(
                context,
                null,
                androidx.appcompat.R.attr.borderlessButtonStyle
            ).apply {
                setPadding(0, 0, 0, 0)
                minWidth = 0
                iconPadding = 0
                iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
                this.icon = icon
                iconTint = null
                val outValue = TypedValue()
                context.theme.resolveAttribute(
                    android.R.attr.selectableItemBackground,
                    outValue,
                    true
                )
                setBackgroundResource(outValue.resourceId)
                iconSize = 0
                layoutParams = LinearLayout.LayoutParams(DimensionUtils.dpToPx(40), DimensionUtils.dpToPx(40))
            }
        }
    }
}
