/*
 * RecyclerView adapter with one review card per entry in reviews. Holders are styled once at
 * creation from the shared config and typefaces; binding fills the title, optionally a formatted
 * date, the body and the rating.
 */
package app.modular.product

import android.view.ViewGroup
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import app.crypto.TypefaceProvider
import app.model.JudgeMeReview
import app.ui.extensions.inflate
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.model.config.ModuleConfig
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class ReviewCardAdapter(private val moduleConfig: ModuleConfig, private val typefaces: TypefaceProvider) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Reassigning this list does not notify the adapter, so callers must trigger a refresh
     * themselves.
     */
    var reviews: List<JudgeMeReview> = emptyList()

    override fun getItemCount(): Int {
        return reviews.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ReviewCardViewHolder(
            parent.inflate(R.layout.view_holder_review_card),
            moduleConfig,
            typefaces
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = reviews[position]
        holder as ReviewCardViewHolder
        // A null flag counts as false; the date must parse as an ISO zoned date-time, else
        // DateTimeParseException is thrown, and is shown as day/month/year.
        if (holder.moduleConfig.attributes.showReviewDate == true) {
            holder.binding.priceView.text = item.title +
                    " - " + ZonedDateTime.parse(item.date).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        } else {
            holder.binding.priceView.text = item.title
        }
        holder.binding.titleView.text = item.body
        (holder.binding.ratingBar as RatingBar).rating = item.rating.toFloat()
    }
}
