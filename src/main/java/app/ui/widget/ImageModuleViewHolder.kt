package app.ui.widget

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.calendar.AppNavigator
import co.tapcart.app.store.R
import com.dorravex.model.config.ModuleConfig
import app.subscription.ShoppableInstagramPost
import app.signup.FrameContainerBinding

class ImageModuleViewHolder(
    itemView: View,
    val config: ModuleConfig,
    val listener: AppNavigator
) : RecyclerView.ViewHolder(itemView) {

    val binding: FrameContainerBinding

    /**
     * Null until an item is bound to this holder.
     */
    var boundItem: ShoppableInstagramPost? = null

    init {
        // A missing image view fails at construction with its resource name.
        val imageView = ViewBindings.findChildViewById<ImageView>(itemView, R.id.imageView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(R.id.imageView)
            )
        val layout = itemView as ConstraintLayout
        binding = FrameContainerBinding(layout, imageView, layout, 1)
        // The click handler is set on the whole item layout once, when the holder is created; it
        // opens the post bound at click time, keyed by its image URL.
        layout.setOnClickListener { listener.showSubtitle(boundItem?.imageUrl) }
    }

    companion object {
        /**
         * Must differ from the other view types used by the same adapter.
         */
        const val VIEW_TYPE = 0
    }
}
