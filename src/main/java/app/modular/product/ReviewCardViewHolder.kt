/*
 * View holder for one review card: it locates the card's child views, wraps them in a binding,
 * then styles them from the module's review-card attributes. Styling runs once, in the
 * constructor, so rebinding the holder to another review keeps it. Optional attributes left null
 * keep the layout's value, but the gradient background and zero elevation are always applied. A
 * missing child view or attributes of another type make construction throw.
 */
package app.modular.product

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.crypto.TypefaceProvider
import app.ui.util.findChildViewById
import app.ui.util.parseColor
import app.ui.binding.ProductCardBinding
import app.util.DimensionUtils.toPixels
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.VReviewCards

class ReviewCardViewHolder(view: View, val moduleConfig: ModuleConfig, fontProvider: TypefaceProvider) :
    RecyclerView.ViewHolder(view) {

    val binding: ProductCardBinding

    init {
        // The inflated root must be a CardView, or this cast throws ClassCastException.
        val cardView = itemView as CardView
        // Each required child view is looked up in turn; the first missing one aborts the binding.
        val imageView = findChildViewById(R.id.imageView, itemView) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(R.id.imageView)
            )
        val reviewCardBodyTextView = findChildViewById(R.id.reviewCardBodyTextView, itemView) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(R.id.reviewCardBodyTextView)
            )
        val reviewCardRatingBar = findChildViewById(R.id.reviewCardRatingBar, itemView) as RatingBar?
            ?: throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(R.id.reviewCardRatingBar)
            )
        val reviewCardTitleTextView = findChildViewById(R.id.reviewCardTitleTextView, itemView) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(R.id.reviewCardTitleTextView)
            )
        binding = ProductCardBinding(
            cardView,
            cardView,
            imageView,
            reviewCardBodyTextView,
            reviewCardRatingBar,
            reviewCardTitleTextView
        )

        // The attributes must be VReviewCards; any other type throws ClassCastException here.
        val attributes = moduleConfig.newAttributes as VReviewCards
        attributes.let {
            // The card colour is also painted onto the imageView container's background.
            it.cardColor
                ?.color
                ?.let {
                    imageView.setBackgroundColor(parseColor(it))
                }
            it.ratingColor
                ?.color
                ?.let {
                    // The colour becomes a single-state tint list, so the filled stars look the
                    // same in every state.
                    reviewCardRatingBar.progressTintList = ColorStateList.valueOf(parseColor(it))
                }
            // TextView's textSize setter takes scaled pixels, so a size of 14 means 14sp.
            it.reviewTitleFontSize?.let {
                reviewCardTitleTextView.textSize = it.toFloat()
            }
            it.reviewBodyFontSize?.let {
                reviewCardBodyTextView.textSize = it.toFloat()
            }
            it.reviewMaxLines?.let {
                reviewCardBodyTextView.maxLines = it.toInt()
            }
            it.reviewTitleFontColor
                ?.color
                ?.let {
                    reviewCardTitleTextView.setTextColor(parseColor(it))
                }
            it.reviewBodyFontColor
                ?.color
                ?.let {
                    reviewCardBodyTextView.setTextColor(parseColor(it))
                }

            // A name the provider cannot resolve yields null and leaves the current typeface in
            // place.
            it.reviewTitleFontType?.let {
                fontProvider.typefaceByName(it)?.let { tf ->
                    reviewCardTitleTextView.typeface = tf
                }
            }
            it.reviewBodyFontType?.let {
                fontProvider.typefaceByName(it)?.let { tf ->
                    reviewCardBodyTextView.typeface = tf
                }
            }

            // Example: a cornerRadius of 8 goes through toPixels once for the card radius and
            // again below for the gradient corners; without it the gradient corners are 0.
            it.cornerRadius?.let {
                cardView.radius = toPixels(it.toFloat())
            }

            it.cardColor?.color?.let {
                cardView.setCardBackgroundColor(parseColor(it))
            }

            // The border width is passed unchanged, and GradientDrawable reads it in pixels.
            val gradientDrawable = GradientDrawable().apply {
                cornerRadius = it.cornerRadius?.toFloat()?.let { size -> toPixels(size) } ?: 0.0f
                setStroke(
                    it.reviewCardBorderWidth,
                    parseColor(it.reviewCardBorderColor?.color)
                )
            }

            // This drawable becomes the card's background, supplying its corner shape and border.
            cardView.background = gradientDrawable

            // Zero elevation removes the card's shadow.
            cardView.elevation = 0.0f

        }
    }

    companion object {
        /**
         * Matches the 0 that RecyclerView's default getItemViewType returns, which the adapter
         * does not override.
         */
        const val VIEW_TYPE = 0
    }

}
