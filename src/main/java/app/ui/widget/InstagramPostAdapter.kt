/*
 * Adapts a list of shoppable Instagram posts into image view holders for a RecyclerView. Each
 * holder is inflated from one layout with the module config and navigator. Binding stores the post
 * on the holder, may size the content view from the config, then loads the post image into it.
 */
package app.ui.widget

import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import co.tapcart.app.id_QaPyGxehK5.R
import coil.load
import app.subscription.ShoppableInstagramPost
import app.ui.extensions.inflate
import app.ui.util.setAspectRatio
import app.util.fitStrategy
import app.ui.widget.ImageModuleViewHolder
import app.calendar.AppNavigator
import com.dorravex.model.config.ModuleConfig

class InstagramPostAdapter(

        private val moduleConfig: ModuleConfig,

        private val router: AppNavigator

) : RecyclerView.Adapter<ImageModuleViewHolder>() {

    /**
     * Plain property whose setter sends no change notification to the adapter.
     */
    var items: List<ShoppableInstagramPost> = listOf()

    override fun getItemCount(): Int = items.size



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageModuleViewHolder =

            ImageModuleViewHolder(parent.inflate(R.layout.view_holder_four_sixty), moduleConfig, router)



    override fun onBindViewHolder(holder: ImageModuleViewHolder, position: Int) {

        val post = items[position]

        holder.boundItem = post

        // An aspect ratio is applied only when the config has a height multiplier, and
        // secondaryView must then be a ConstraintLayout or the cast throws.
        holder.config.heightMultiplier?.toDouble()?.let { heightMultiplier ->

            val rootLayout: ConstraintLayout = holder.binding.secondaryView as ConstraintLayout

            rootLayout.setAspectRatio(holder.binding.contentView.id, heightMultiplier)

        }

        (holder.binding.contentView as ImageView).load(post.imageUrl) {
            fitStrategy("500")
        }.job.invokeOnCompletion { }

    }

}
