/*
 * Builds one category row whose look is chosen once, at construction, from the configured category
 * style, and opens the row's category when it is tapped. The init block first inflates the layout
 * for that style and wraps it in a style-specific binding. bindViews then copies the shared views
 * out of that binding into fields. Only after that does init apply the image sizing, ripple
 * background, text colour, click listener and image padding from the config. That order matters
 * because these later steps read the lateinit view fields, which stay unset until bindViews runs.
 * The style is not read again later, so showing a different style needs a new view.
 */
package com.dorravex.android.ui.discover

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.calendar.AppNavigator
import app.discover.HiltCategoryRowViewBase
import app.model.Category
import app.product.card.ViewUtils
import app.signup.BannerImageBinding
import app.signup.CategoryCircularRowBinding
import app.signup.ExpandedTextBinding
import app.signup.PlainTextBinding
import app.signup.TableRowsBinding
import app.ui.util.setAspectRatio
import app.ui.util.setViewWidth
import app.util.DimensionUtils
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.model.config.CategoryStyle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CategoryRowView(context: Context, attributeSet: AttributeSet?) :
    HiltCategoryRowViewBase(context, attributeSet, 0, 0) {

    /**
     * init reads this field, so injection in the base class constructor has to finish before this
     * class's init block starts.
     */
    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var router: AppNavigator

    /**
     * titleTextView, clickableLayout and imageView are set only by bindViews, and each style's
     * binding supplies all of them.
     */
    lateinit var titleTextView: TextView
    private lateinit var clickableLayout: ConstraintLayout
    /**
     * Unlike its siblings this field is nullable, so the width, padding and background steps below
     * reach it through safe calls.
     */
    private var imagePaddingView: ConstraintLayout? = null
    lateinit var imageView: ImageView
    /**
     * Set from outside this class; while it is null, a tap on the row does nothing.
     */
    var category: Category? = null
    var expanded: Boolean = false

    private lateinit var binding: ViewBinding

    init {
        // Inflate the layout based on the CategoryStyle
        when (vennConfig.info.categoryStyle) {
            CategoryStyle.circularRows -> {
                // No addView call follows here, unlike the other branches, so attaching the row to
                // this view is left to the binding's inflate call.
                val circularRow = CategoryCircularRowBinding.inflate(LayoutInflater.from(getContext()), this)
                // The layout params are built from this view's own XML attributes, so the inflated
                // root takes the size and margins given where CategoryRowView is declared.
                circularRow.root.layoutParams = FrameLayout.LayoutParams(getContext(), attributeSet)
                binding = circularRow
            }

            CategoryStyle.table -> {
                // Each required child is looked up by id, and a missing one stops construction
                // with a NullPointerException naming that resource.
                val view = LayoutInflater.from(getContext())
                    .inflate(R.layout.view_category_table_rows, this, false)
                addView(view)
                val clickable = ViewUtils.findChildViewById(R.id.clickableLayout, view) as ConstraintLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.clickableLayout)
                    )
                val imagePadding = ViewUtils.findChildViewById(R.id.imagePaddingView, view) as ConstraintLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.imagePaddingView)
                    )
                val image = ViewUtils.findChildViewById(R.id.imageView, view) as ImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.imageView)
                    )
                val title = ViewUtils.findChildViewById(R.id.titleTextView, view) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.titleTextView)
                    )
                // The root must be a FrameLayout here or the cast throws. The table and banner
                // layouts keep a separate clickable child, while the plain and expanded layouts
                // below put their root in that place.
                binding = TableRowsBinding(view as FrameLayout, clickable, imagePadding, image, title)
                view.layoutParams = FrameLayout.LayoutParams(getContext(), attributeSet)
            }

            CategoryStyle.bannerImage -> {
                val view = LayoutInflater.from(getContext())
                    .inflate(R.layout.view_category_banner_image, this, false)
                addView(view)
                val clickable = ViewUtils.findChildViewById(R.id.clickableLayout, view) as ConstraintLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.clickableLayout)
                    )
                val imagePadding = ViewUtils.findChildViewById(R.id.imagePaddingView, view) as ConstraintLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.imagePaddingView)
                    )
                val image = ViewUtils.findChildViewById(R.id.imageView, view) as ImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.imageView)
                    )
                val title = ViewUtils.findChildViewById(R.id.titleTextView, view) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.titleTextView)
                    )
                binding = BannerImageBinding(view as FrameLayout, clickable, imagePadding, image, title)

                view.layoutParams = FrameLayout.LayoutParams(getContext(), attributeSet)
            }

            CategoryStyle.plainText -> {
                val view = LayoutInflater.from(getContext())
                    .inflate(R.layout.view_category_plain_text, this, false)
                addView(view)
                val rootLayout = view as ConstraintLayout
                val imagePadding = ViewUtils.findChildViewById(R.id.imagePaddingView, view) as ConstraintLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.imagePaddingView)
                    )
                val image = ViewUtils.findChildViewById(R.id.imageView, view) as ImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.imageView)
                    )
                val title = ViewUtils.findChildViewById(R.id.titleTextView, view) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.titleTextView)
                    )
                // The root fills the slot that the table and banner branches give to their
                // clickable child, so the whole row receives the ripple background and the click
                // listener.
                binding = PlainTextBinding(rootLayout, rootLayout, imagePadding, image, title)

                rootLayout.layoutParams = FrameLayout.LayoutParams(getContext(), attributeSet)
            }

            CategoryStyle.expandedText -> {
                // These are the same lookups as the plain text branch, plus a presence check for
                // the sub-item layout.
                val view = LayoutInflater.from(getContext())
                    .inflate(R.layout.view_category_expanded_text, this, false)
                addView(view)
                val rootLayout = view as ConstraintLayout
                val imagePadding = ViewUtils.findChildViewById(R.id.imagePaddingView, view) as ConstraintLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.imagePaddingView)
                    )
                val image = ViewUtils.findChildViewById(R.id.imageView, view) as ImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.imageView)
                    )
                // The sub-item layout only has to exist; the binding keeps no reference to it.
                if (ViewUtils.findChildViewById(R.id.subItemLayout, view) as LinearLayout? == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.subItemLayout)
                    )
                }
                val title = ViewUtils.findChildViewById(R.id.titleTextView, view) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.titleTextView)
                    )
                binding = ExpandedTextBinding(rootLayout, rootLayout, imagePadding, image, title)

                rootLayout.layoutParams = FrameLayout.LayoutParams(getContext(), attributeSet)
            }

            else -> {
                // Any other style value falls back to the same circular row layout used for
                // circularRows.
                val circularRow = CategoryCircularRowBinding.inflate(LayoutInflater.from(getContext()), this)
                circularRow.root.layoutParams = FrameLayout.LayoutParams(getContext(), attributeSet)
                binding = circularRow
            }
        }

        // Bind the views from the binding
        when (binding) {
            is CategoryCircularRowBinding -> {
                // Each branch passes one binding to bindViews, and the cases cover all five
                // binding types built above, so the lateinit fields are set whichever style was
                // chosen.
                bindViews(
                    circularRow = binding as CategoryCircularRowBinding,
                )
            }

            is TableRowsBinding -> {
                bindViews(
                    tableRows = binding as TableRowsBinding,
                )
            }

            is BannerImageBinding -> {
                bindViews(
                    banner = binding as BannerImageBinding,
                )
            }

            is PlainTextBinding -> {
                bindViews(
                    plainText = binding as PlainTextBinding,
                )
            }

            is ExpandedTextBinding -> {
                bindViews(
                    expandedText = binding as ExpandedTextBinding,
                )
            }
        }

        // Adjust image height based on multiplier
        if (vennConfig.info.categoryStyle == CategoryStyle.bannerImage) {
            // For banner rows the optional height multiplier is applied as an aspect ratio for the
            // image inside the clickable layout; a null multiplier leaves the inflated proportions
            // unchanged.
            vennConfig.info.categoryImageHeightMultiplier?.let {
                clickableLayout.setAspectRatio(imageView.id, it.toDouble())
            }
        }

        // Apply the width and height multiplier to the image padding view for circular rows
        if (vennConfig.info.categoryStyle == CategoryStyle.circularRows &&
            vennConfig.theme2.applyHeightMultiplierToCategoryStyle == true
        ) {
            // The == true check above treats a null flag as off. The width is fixed to 80 dp
            // first, then the aspect ratio from heightMultiplier is applied against the image
            // view's id. Both steps are skipped when there is no padding view.
            imagePaddingView?.let { it.setViewWidth(DimensionUtils.dpToPx(80)) }
            imagePaddingView?.let {
                it.setAspectRatio(
                    imageView.id,
                    vennConfig.info.heightMultiplier.toDouble()
                )
            }
        }

        // Set background color and corner radius
        val backgroundColor = vennConfig.info.theme.collectionBackgroundColor.color
        // A null radius gives square corners, because the drawable below falls back to 0f.
        val cornerRadius =
            if (vennConfig.info.theme.collectionCornerRadius != null) vennConfig.info.theme.collectionCornerRadius else null

        // When pressed, the row shows a light grey ripple over a fill in the configured collection
        // background colour, or white when that colour is unset. A configured radius of 8 becomes
        // dpToPx(8) pixels on every corner.
        clickableLayout.background = RippleDrawable(
            ColorStateList.valueOf(context.getColor(R.color.lightGrey)),
            GradientDrawable().apply {
                setColor(
                    backgroundColor?.let { color -> ViewUtils.parseColor(color) }
                        ?: context.getColor(R.color.white)
                )
                this.cornerRadius =
                    if (cornerRadius != null) DimensionUtils.dpToPx(cornerRadius).toFloat() else 0f
            },
            null
        )

        // Set onClick listener for the clickable layout
        clickableLayout.setOnClickListener { onClickLogic() }

        // Set title text view's text color
        titleTextView.setTextColor(ViewUtils.parseColor(vennConfig.info.theme.collectionFontColor.color))

        // Set image padding and background
        vennConfig.theme2.categoryImagePadding?.let { padding ->
            val doubleValue = padding.toDouble()
            // The single configured padding value is applied to all four sides, so a value of 8
            // becomes dpToPx(8f) pixels of padding around the image; without a padding view
            // nothing happens.
            imagePaddingView?.setPadding(
                DimensionUtils.dpToPx(doubleValue.toFloat()),
                DimensionUtils.dpToPx(doubleValue.toFloat()),
                DimensionUtils.dpToPx(doubleValue.toFloat()),
                DimensionUtils.dpToPx(doubleValue.toFloat())
            )
        }
        // The configured colour paints the padding view, which sits behind the image.
        vennConfig.theme2.categoryImageBackgroundColor?.let { colorConfig ->
            imagePaddingView?.setBackgroundColor(ViewUtils.parseColor(colorConfig.color))
        }

    }

    /** Opens the row's category. */
    private fun onClickLogic() {
        // Reads category at tap time, so changing the category later needs no new listener.
        category?.let { router.openLink(it.id, it.name) }
    }

    /**
     * Every argument defaults to null and init passes exactly one, so a single block below runs
     * and copies that binding's four views into the fields. Circular rows differ only in supplying
     * their categoryRow view as the clickable layout.
     */
    private fun bindViews(
        circularRow: CategoryCircularRowBinding? = null,
        tableRows: TableRowsBinding? = null,
        banner: BannerImageBinding? = null,
        plainText: PlainTextBinding? = null,
        expandedText: ExpandedTextBinding? = null,
    ) {
        circularRow?.let {
            titleTextView = it.titleTextView
            clickableLayout = it.categoryRow
            imagePaddingView = it.imagePaddingView
            imageView = it.imageView
        }

        tableRows?.let {
            titleTextView = it.titleTextView
            clickableLayout = it.clickableLayout
            imagePaddingView = it.imagePaddingView
            imageView = it.imageView
        }

        banner?.let {
            titleTextView = it.titleTextView
            clickableLayout = it.clickableLayout
            imagePaddingView = it.imagePaddingView
            imageView = it.imageView
        }

        plainText?.let {
            titleTextView = it.titleTextView
            clickableLayout = it.clickableLayout
            imagePaddingView = it.imagePaddingView
            imageView = it.imageView
        }

        expandedText?.let {
            titleTextView = it.titleTextView
            clickableLayout = it.clickableLayout
            imagePaddingView = it.imagePaddingView
            imageView = it.imageView
        }
    }
}
