/*
 * RecyclerView holder that finds the carousel image view once, when it is built; construction
 * throws if that view is absent or of another type.
 */
package app.ui.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.module.widget.VImageCarouselImageView

class CarouselImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val imageView: VImageCarouselImageView = view.findViewById<View>(R.id.carouselImageView) as VImageCarouselImageView
}
