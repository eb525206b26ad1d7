/*
 * Renders one small tappable icon for each image in the profile social media config, and opens
 * that entry as a link when it is tapped. The constructor inflates a row layout and adds one
 * ImageView per entry in list order. It loads each picture asynchronously through Coil and sets a
 * click listener that hands the entry to openTapcartLink on BasketStore. Nothing is added when the
 * config or its image list is null.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.product.card.ViewUtils
import app.signup.HeaderLayoutBinding
import app.util.DimensionUtils
import app.ui.home.ProfileSocialMediaRowBase
import app.venn.core.BasketStore
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R
import coil.Coil
import coil.request.ImageRequest
import javax.inject.Inject

class ProfileSocialMediaRowView : ProfileSocialMediaRowBase {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var buttonLinker: BasketStore

    private lateinit var binding: HeaderLayoutBinding

    constructor(
        context: Context,
        attrs: AttributeSet?
    ): super(context, attrs, 0, 0) {
        // With a null parent the root's own layout attributes are not applied, so this view's
        // default parameters are used when addView runs.
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.view_profile_social_media_row, null, false)

        val socialMediaRowLayout = ViewUtils.findChildViewById(R.id.socialMediaRowLayout, rootView) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.socialMediaRowLayout))
        binding = HeaderLayoutBinding(rootView as FrameLayout, socialMediaRowLayout, 0)
        addView(rootView)

        val socialMedia = vennConfig.info.profileSocialMedia
        socialMedia?.images?.forEachIndexed { index, image ->
            val imageView = ImageView(context).apply {
                this.scaleType = ImageView.ScaleType.FIT_XY
            }

            // Each icon is an 18dp square with 16dp on both sides, so neighbouring icons sit 32dp
            // apart.
            val heightAndWidth = DimensionUtils.dpToPx(18)
            val layoutParams = LinearLayout.LayoutParams(heightAndWidth, heightAndWidth).apply {
                marginStart = DimensionUtils.dpToPx(16)
                marginEnd = DimensionUtils.dpToPx(16)
            }

            binding.socialMediaRowLayout.addView(imageView, layoutParams)

            val imageLoader = Coil.imageLoader(imageView.context)
            val requestBuilder = ImageRequest.Builder(imageView.context)
            requestBuilder.data(image)
            requestBuilder.target(imageView)
            ImageRequest.Builder.d(requestBuilder, width.toString())
            // enqueue returns immediately, and the image appears in imageView when loading
            // finishes.
            imageLoader.enqueue(requestBuilder.build())

            imageView.setOnClickListener{
                // The entry is looked up again by index at click time, so it comes from the
                // current config rather than from the captured image value.
                val url = vennConfig.info.profileSocialMedia?.images?.get(index)
                url?.let {
                    buttonLinker.openTapcartLink(
                        tapcartLink = it
                    )
                }
            }
        }
    }
}
