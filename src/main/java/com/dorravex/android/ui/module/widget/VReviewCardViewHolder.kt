/*
 * Holds one review card. Styling from the module attributes is applied once when the holder is
 * created, and bind fills in the title, body and star rating for each review shown. Styling is not
 * reapplied when the holder is rebound. Every holder an adapter creates takes its look from the
 * same module config. Holders are built through the companion inflate.
 */
package com.dorravex.android.ui.module.widget

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorravex.android.R
import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.model.config.Typefaces
import com.dorravex.android.model.config.color
import com.dorravex.android.network.JudgeMeReview
import com.dorravex.android.ui.common.util.inflate
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class VReviewCardViewHolder(
    private val view: View,
    private val moduleConfig: ModuleConfig,
    private val typefaces: Typefaces
) : RecyclerView.ViewHolder(view) {

    init {
        // Each style attribute is optional; when one is null, the value from the review card
        // layout is left as is.
        val attributes = moduleConfig.attributes
        attributes.cardColor?.color?.let {
            view.setBackgroundColor(it.color())
        }
        attributes.ratingColor?.color?.let {
            val color = it.color()
            view.findViewById<RatingBar>(R.id.reviewCardRatingBar).progressTintList =
                ColorStateList.valueOf(color)
        }
        // TextView textSize is in sp, so a size of 14 gives 14sp text.
        attributes.reviewTitleFontSize?.let {
            view.findViewById<TextView>(R.id.reviewCardTitleTextView).textSize = it.toFloat()
        }
        attributes.reviewBodyFontSize?.let {
            view.findViewById<TextView>(R.id.reviewCardBodyTextView).textSize = it.toFloat()
        }

        // Limits the review body to this many lines.
        attributes.reviewMaxLines?.let {
            view.findViewById<TextView>(R.id.reviewCardBodyTextView).maxLines = it
        }

        attributes.reviewTitleFontColor?.color?.let {
            val color = it.color()
            view.findViewById<TextView>(R.id.reviewCardTitleTextView).setTextColor(color)
        }

        attributes.reviewBodyFontColor?.color?.let {
            val color = it.color()
            view.findViewById<TextView>(R.id.reviewCardBodyTextView).setTextColor(color)
        }

        // A font name for which typefaces returns null leaves the layout's typeface in place.
        attributes.reviewTitleFontType?.let {
            val typeface = typefaces.getTypeface(it)
            if (typeface != null) {
                view.findViewById<TextView>(R.id.reviewCardTitleTextView).setTypeface(typeface)
            }
        }

        attributes.reviewBodyFontType?.let {
            val typeface = typefaces.getTypeface(it)
            if (typeface != null) {
                view.findViewById<TextView>(R.id.reviewCardBodyTextView).setTypeface(typeface)
            }
        }
    }

    fun bind(reviewCardConfig: JudgeMeReview) {
        // A null showReviewDate counts as false. With dates on, the title becomes the review
        // title, " - ", then the date as day/month/four-digit year; the stored date must be an
        // ISO-8601 timestamp with a zone or offset, or parse throws.
        if (moduleConfig.attributes.showReviewDate == true) {
            view.findViewById<TextView>(R.id.reviewCardTitleTextView).text =
                reviewCardConfig.title + " - " + ZonedDateTime.parse(reviewCardConfig.date)
                    .format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        } else
            view.findViewById<TextView>(R.id.reviewCardTitleTextView).text = reviewCardConfig.title
        view.findViewById<TextView>(R.id.reviewCardBodyTextView).text = reviewCardConfig.body
        // The rating value goes straight to the bar, which is tinted by ratingColor when that is
        // set.
        view.findViewById<RatingBar>(R.id.reviewCardRatingBar).rating = reviewCardConfig.rating

    }

    companion object {
        /**
         * Inflates the review card layout for the given parent and wraps it with the shared config
         * and typefaces.
         */
        fun inflate(
            viewGroup: ViewGroup,
            moduleConfig: ModuleConfig,
            typefaces: Typefaces
        ): VReviewCardViewHolder {
            return VReviewCardViewHolder(
                viewGroup.inflate(R.layout.view_holder_review_card),
                moduleConfig,
                typefaces
            )
        }
    }
}
