/*
 * Holds the post image and caption views, looked up once per inflated row, so each bind in the
 * adapter skips the lookups.
 */
package app.instagram

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.instagrampost.InstagramDottedImageView

class InstagramPostViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageView: InstagramDottedImageView = itemView.findViewById(R.id.instagramImageView)
    val captionView: TextView = itemView.findViewById(R.id.instagramFeedCaptionTextView)
}
