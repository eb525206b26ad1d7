package app.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import app.signup.PairViewBinding
import app.storeinfo.LinkConfig
import app.venn.core.BasketStore
import co.tapcart.app.id_QaPyGxehK5.R

class ImageCarouselItemView(context: Context) : BaseModuleView(context, null, 0, 0, 10) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var buttonLinker: BasketStore
    private lateinit var binding: PairViewBinding
    private var linkTarget: LinkConfig? = null

    /**
     * The layout is inflated without attaching and then added by hand. Its root must be an
     * ImageView, because that one view fills both slots of the binding.
     */
    init {
        val view = LayoutInflater.from(getContext())
            .inflate(R.layout.view_v_image_carousel_pager_image_view, this, false)
        addView(view)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        val imageView = view as ImageView
        binding = PairViewBinding(imageView, imageView, 1)
        imageView.setOnClickListener(com.garvatro.android_sdk.View.c_2(this, 11))
    }

    /**
     * Each call queues a new image request for the bound view and replaces linkTarget with the
     * config's link.
     */
    fun setup(imageConfig: AccountViewModel) {
        with(binding.secondaryView as ImageView) {
            val imageUrl = imageConfig.imageUrl
            val imageLoader: e6.g_2 = e6.a_2.a0(context)
            val request = p6.g_2.a_2(context)
            request.c = imageUrl
            request.e(this)
            p6.g_2.a_2.d(request, "500")
            imageLoader.b(request.a())
        }
        linkTarget = imageConfig.link
    }
}
