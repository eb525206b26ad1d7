/*
 * A compound button view inflates a layout holding an inner Button, a title TextView inside a
 * LinearLayout, start, main and end images and top and bottom indicator bars, then styles them
 * from the attributes of a ModuleConfig. bindButtonConfig applies the normal look,
 * bindSelectedState lays a selected look over it, and setupSubButton uses the separate
 * button-prefixed attributes. Each of them routes the background through createButtonBackground, a
 * ripple over a GradientDrawable. Images load asynchronously through Coil's context image loader.
 * The typefaces property must be assigned before any binding that names a font type.
 */
package com.dorravex.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import co.tapcart.app.id_QaPyGxehK5.R
import coil.imageLoader
import coil.request.ImageRequest
import colors.ColorConfigBinder
import com.dorravex.model.config.Alignment
import com.dorravex.model.config.ColorConfig
import com.dorravex.model.config.ModuleConfig
import components.BaseComponentView
import databinding.StyledButtonBinding
import app.util.DimensionUtils
import app.crypto.TypefaceProvider
import app.ui.util.setViewHeight
import app.ui.util.setViewWidth
import app.product.card.ViewUtils

/**
 * Child views are reached only through binding, which is filled once in init, so it is ready
 * before any bind method runs.
 */
class StyledButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {
    /**
     * Read only when a font type or selected font type is configured, and an unassigned value
     * throws UninitializedPropertyAccessException at that point.
     */
    lateinit var typefaces: TypefaceProvider

    lateinit var binding: StyledButtonBinding

    init {
        // Inflated with attachToRoot false and then added by hand, so the returned view is the
        // layout root rather than this view, and the binding is built from it.
        val rootView = LayoutInflater
            .from(context)
            .inflate(R.layout.view_styled_button, this, false)

        addView(rootView)

        binding = rootView.bindChildViews()
    }

    /**
     * Looks up every child by ID and fails fast with that ID's resource name, so a layout lacking
     * one of these views fails in init rather than at first use.
     */
    private fun View.bindChildViews(): StyledButtonBinding {
        // Fails with the name of the first required view that is missing
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")

        // The two indicators are kept as plain Views, since only their background, height and
        // visibility are changed.
        val bottomIndicator = ViewUtils.findChildViewById(R.id.bottomIndicator, this)
            ?: missingView(R.id.bottomIndicator)
        val buttonView = ViewUtils.findChildViewById(R.id.buttonView, this) as Button?
            ?: missingView(R.id.buttonView)
        val imageEnd = ViewUtils.findChildViewById(R.id.imageEnd, this) as ImageView?
            ?: missingView(R.id.imageEnd)
        val imageMain = ViewUtils.findChildViewById(R.id.imageMain, this) as ImageView?
            ?: missingView(R.id.imageMain)
        val imageStart = ViewUtils.findChildViewById(R.id.imageStart, this) as ImageView?
            ?: missingView(R.id.imageStart)
        val middleLayout = ViewUtils.findChildViewById(R.id.middleLayout, this) as LinearLayout?
            ?: missingView(R.id.middleLayout)
        val titleTextView = ViewUtils.findChildViewById(R.id.titleTextView, this) as TextView?
            ?: missingView(R.id.titleTextView)
        val topIndicator = ViewUtils.findChildViewById(R.id.topIndicator, this)
            ?: missingView(R.id.topIndicator)

        // The receiver is cast to ConstraintLayout, so the layout root must be one or this throws
        // ClassCastException.
        return StyledButtonBinding(
            this as ConstraintLayout,
            bottomIndicator,
            buttonView,
            imageEnd,
            imageMain,
            imageStart,
            middleLayout,
            titleTextView,
            topIndicator
        )
    }

    /**
     * The fill comes from gradient if given, else buttonColor, else black. A border is drawn only
     * for a positive width, for example radius 8 and width 2 give corners of dpToPx(8) and a
     * stroke of dpToPx(2).
     */
    fun createButtonBackground(
        buttonColor: String?,
        gradient: List<ColorConfig>?,
        radius: Int?,
        width: Float?,
        borderColor: String?,
    ): RippleDrawable {
        val rippleColor = ColorStateList.valueOf(
            context.getColor(R.color.lightGrey)
        )
        val backgroundShape = GradientDrawable().apply {
            when {
                gradient != null -> {
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    // Colors are parsed in list order and spread left to right across the shape.
                    colors = gradient.map { ViewUtils.parseColor(it.color) }.toIntArray()
                }

                buttonColor != null -> setColor(ViewUtils.parseColor(buttonColor))

                else -> setColor(context.getColor(R.color.black))
            }
            // A null radius gives square corners.
            cornerRadius = if (radius != null) DimensionUtils.dpToPx(radius).toFloat() else 0f

            // A null, zero or negative width draws no border, and borderColor is then ignored.
            if (width != null && width > 0f) {
                setStroke(
                    DimensionUtils.dpToPx(width),
                    if (borderColor != null) ViewUtils.parseColor(borderColor)
                    else context.getColor(R.color.black)
                )
            }
        }

        // With a null mask the light grey ripple is bounded by the background shape's own bounds.
        return RippleDrawable(rippleColor, backgroundShape, null)
    }

    /**
     * A non-negative index picks the per-index title and image, while a negative index uses the
     * single title and loads no main image. Fields left null keep whatever the layout or an
     * earlier bind set.
     */
    fun bindButtonConfig(moduleConfig: ModuleConfig, index: Int) {
        val attributesConfig = moduleConfig.attributes

        val width = attributesConfig.width
        if (width != null) {
            setViewWidth(DimensionUtils.dpToPx(width.toInt()))
        }

        val title = if (index >= 0) {
            // List.get throws for an index past the end of titles, whereas images below uses
            // getOrNull and yields null.
            attributesConfig.titles?.get(index)
        } else {
            attributesConfig.title
        }

        // A null or empty title leaves the current text untouched.
        if (title != null && title.isNotEmpty()) {
            binding.titleTextView.text = title
        }

        val imageUrl = if (index >= 0) {
            attributesConfig.images.getOrNull(index)
        } else {
            null
        }

        // imageMain is only ever made visible here, and with no URL its visibility stays as it
        // was.
        if (imageUrl != null && imageUrl.isNotEmpty()) {
            binding.imageMain.apply {
                visibility = View.VISIBLE
                val imageLoader = context.imageLoader
                val requestBuilder = ImageRequest.Builder(context)
                requestBuilder.data(imageUrl)
                requestBuilder.target(this)
                imageLoader.enqueue(requestBuilder.build())
            }
        }
        val capitalise = attributesConfig.capitalised
        if (capitalise != null) {
            binding.titleTextView.isAllCaps = capitalise
        }

        val fontFamily = attributesConfig.fontType
        if (fontFamily != null) {
            // A name the provider cannot resolve leaves the current typeface in place.
            typefaces.typefaceByName(fontFamily)?.let {
                binding.titleTextView.typeface = it
            }
        }

        val fontSize = attributesConfig.fontSize
        if (fontSize != null) {
            // The fractional part is dropped, so 14.5 becomes 14, and the textSize setter reads
            // the value in SP.
            binding.titleTextView.textSize = fontSize.toInt().toFloat()
        }

        val fontColor = attributesConfig.fontColor
        if (fontColor != null) {
            ColorConfigBinder.bind(fontColor, binding.titleTextView)
        }

        val imageUrlDefault = attributesConfig.imageUrl
        if (imageUrlDefault != null) {
            val position = attributesConfig.imagePosition
            // The default image is loaded only for left or right, and any other alignment shows no
            // side image.
            when (position) {
                Alignment.left -> {
                    loadImage(
                        binding.imageStart,
                        imageUrlDefault,
                        attributesConfig.imageTint?.color
                    )
                }

                Alignment.right -> {
                    loadImage(binding.imageEnd, imageUrlDefault, attributesConfig.imageTint?.color)
                }

                else -> {}
            }
        }

        // Both indicators start hidden, and only bindSelectedState can show one again.
        binding.bottomIndicator.visibility = View.GONE
        binding.topIndicator.visibility = View.GONE

        binding.buttonView.background = createButtonBackground(
            attributesConfig.buttonColor?.color,
            attributesConfig.buttonGradient,
            attributesConfig.borderRadius,
            attributesConfig.borderWidth?.toFloat(),
            attributesConfig.borderColor?.color
        )
        // Runs after the title is set, because applyTextDecoration rebuilds the current text, and
        // a title set later would not be decorated.
        val titleTextView = binding.middleLayout.findViewById<TextView>(R.id.titleTextView)
        titleTextView.applyTextDecoration(attributesConfig.buttonTextDecoration)
    }

    /**
     * Overlays the selected style. The background is replaced only when selectedButtonColor is
     * set, has no gradient, and a null border width becomes 0, so no stroke is drawn.
     */
    fun bindSelectedState(moduleConfig: ModuleConfig, index: Int) {
        val attributesConfig = moduleConfig.attributes
        if (attributesConfig.selectedButtonColor != null) {
            binding.buttonView.background = createButtonBackground(
                attributesConfig.selectedButtonColor?.color,
                null,
                attributesConfig.selectedBorderRadius,
                attributesConfig.selectedBorderWidth?.toFloat() ?: 0f,
                attributesConfig.selectedBorderColor?.color
            )
        }

        // Any style other than bottom or top leaves both indicators as they are.
        when (attributesConfig.selectedSubBorderStyleType) {
            "bottom" -> {
                binding.bottomIndicator.apply {
                    attributesConfig.selectedSubBorderColor?.color?.let {
                        setBackgroundColor(ViewUtils.parseColor(it))
                    }
                    attributesConfig.selectedSubBorderWidth?.let {
                        setViewHeight(DimensionUtils.dpToPx(it.toInt()), this)
                    }
                    // The bottom bar hides only for an explicit width of 0, and a null width still
                    // shows it at its current height. The top branch shows its bar in every case.
                    visibility = if (attributesConfig.selectedSubBorderWidth?.toInt() == 0) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
            }

            "top" -> {
                binding.topIndicator.apply {
                    attributesConfig.selectedSubBorderColor?.color?.let {
                        setBackgroundColor(ViewUtils.parseColor(it))
                    }
                    attributesConfig.selectedSubBorderWidth?.let {
                        setViewHeight(DimensionUtils.dpToPx(it.toInt()), this)
                    }
                    visibility = View.VISIBLE
                }
            }
        }

        // The unit is given as SP explicitly, which matches the textSize setter used in the other
        // binds.
        attributesConfig.selectedFontSize?.let {
            binding.titleTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                it.toInt().toFloat()
            )
        }

        attributesConfig.selectedFontType?.let {
            typefaces.typefaceByName(it)?.let { typefaceForFamily ->
                binding.titleTextView.typeface = typefaceForFamily
            }
        }

        attributesConfig.selectedFontColor?.let {
            ColorConfigBinder.bind(it, binding.titleTextView)
        }

        val titles = moduleConfig.attributes.selectedTitles
        // Bounds are checked here, so a missing or out-of-range selected title keeps the current
        // text.
        if (titles != null && index >= 0 && index < titles.size) {
            binding.titleTextView.text = titles[index]
        }
        // Runs after the selected title is set, so the decoration covers the final text.
        binding.titleTextView.applyTextDecoration(attributesConfig.selectedButtonTextDecoration)
    }

    /**
     * The listener goes to the inner Button, which receives the touches and shows the ripple, and
     * this outer view gets no listener of its own.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.buttonView.setOnClickListener(l)
    }

    /**
     * Styles from the button-prefixed attributes only. Width, indicators, typeface and text
     * decoration are left unchanged, and the background never uses a gradient.
     */
    fun setupSubButton(moduleConfig: ModuleConfig) {
        val attributesConfig = moduleConfig.attributes

        attributesConfig.buttonTitle?.let {
            binding.titleTextView.text = it
        }

        attributesConfig.buttonCapitalised?.let {
            binding.titleTextView.isAllCaps = it
        }

        attributesConfig.buttonFontColor?.let {
            ColorConfigBinder.bind(it, binding.titleTextView)
        }

        attributesConfig.buttonFontSize?.let {
            binding.titleTextView.textSize = it.toInt().toFloat()
        }

        val imageUrl = attributesConfig.buttonImageUrl
        if (imageUrl != null) {
            when (attributesConfig.buttonImagePosition) {
                Alignment.left -> {
                    loadImage(
                        binding.imageStart, imageUrl,
                        attributesConfig.buttonImageTint?.color
                    )
                }

                Alignment.right -> {
                    loadImage(
                        binding.imageEnd, imageUrl,
                        attributesConfig.buttonImageTint?.color
                    )
                }

                else -> {}
            }
        }

        binding.buttonView.background = createButtonBackground(
            attributesConfig.buttonColor?.color,
            null,
            attributesConfig.buttonBorderRadius,
            attributesConfig.buttonBorderWidth?.toFloat(),
            attributesConfig.buttonBorderColor?.color
        )
    }

    companion object {
        /**
         * Any non-null decoration rebuilds the text as a plain SpannableString, which drops
         * earlier spans, and only underline then spans the whole text. For example, none leaves
         * the text with no spans.
         */
        fun TextView.applyTextDecoration(decoration: String?) {
            if (decoration != null) {
                val spannableText = SpannableString(text.toString())
                if (decoration == "underline") {
                    spannableText.setSpan(
                        UnderlineSpan(), 0,
                        text.toString().length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                text = spannableText
            }
        }

        /**
         * The view is made visible before the asynchronous request is queued, and the tint is set
         * at once by setColorFilter, so it applies to the image whenever it arrives.
         */
        fun loadImage(view: ImageView, url: String, tintColor: String?) {
            view.apply {
                visibility = View.VISIBLE

                val imageLoader = context.imageLoader
                val requestBuilder = ImageRequest.Builder(context)
                requestBuilder.data(url)
                requestBuilder.target(this)
                imageLoader.enqueue(requestBuilder.build())

                if (tintColor != null) {
                    setColorFilter(ViewUtils.parseColor(tintColor))
                }
            }
        }
    }
}
