/*
 * Shows one carousel image and opens its link when tapped. init inflates a layout whose root must
 * be an ImageView and wraps that view in a binding. setup starts an asynchronous Coil load into
 * the view and stores the link. buttonLinker must be set before the image is tapped.
 */
package app.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import app.signup.PairViewBinding
import app.storeinfo.LinkConfig
import app.venn.core.BasketStore
import co.tapcart.app.id_QaPyGxehK5.R
import app.util.fitStrategy
import coil.imageLoader
import coil.request.ImageRequest

class ImageCarouselItemView(context: Context) : BaseModuleView(context, null, 0, 0, 10) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var buttonLinker: BasketStore
    private lateinit var binding: PairViewBinding
    private var linkTarget: LinkConfig? = null

    init {
        val view = LayoutInflater.from(getContext())
            .inflate(R.layout.view_v_image_carousel_pager_image_view, this, false)
        addView(view)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The cast throws if the layout root is not an ImageView.
        val imageView = view as ImageView
        binding = PairViewBinding(imageView, imageView, 1)
        // Until setup stores a non-null link, a tap does nothing.
        imageView.setOnClickListener { linkTarget?.let { BasketStore.BasketStoreDefaults.dispatchBasketDefault(buttonLinker, it) } }
    }

    /**
     * Each call enqueues a new request with the config's URL and targets this image view.
     */
    fun setup(imageConfig: VImageCarouselImageConfig) {
        with(binding.childView as ImageView) {
            val imageUrl = imageConfig.imageUrl
            val imageLoader = context.imageLoader
            val request = ImageRequest.Builder(context)
            request.data(imageUrl)
            request.target(this)
            request.fitStrategy("500")
            imageLoader.enqueue(request.build())
        }
        // The link is replaced even when it is null, which makes later taps no-ops.
        linkTarget = imageConfig.link
    }
}
