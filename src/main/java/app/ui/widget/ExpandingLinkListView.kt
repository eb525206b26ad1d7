/*
 * Inflates a link-list module and binds its required child views once, failing at construction if
 * any is missing. onModuleOpened then styles the title, the expand and collapse labels, the arrow,
 * the separator and the padding from the module's attributes. It also rebuilds one tappable text
 * row per link. The root layout's click goes to AttributesExpandClickListener, which gets the
 * attributes, this view and the arrow flag. typefaces must be set before a font name is applied,
 * and buttonLinker before a row is tapped, or the lateinit access throws.
 */
package app.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.product.card.ViewUtils
import app.crypto.ModuleVisibility
import app.crypto.ShopView
import app.crypto.TypefaceProvider
import app.preferences.ScreenType
import app.signup.ExpandingLinkListBinding
import app.venn.core.BasketStore
import app.util.dp
import app.util.sp
import app.ui.util.setViewHeight
import app.ui.extensions.setWidth
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.model.config.ModuleConfig

class ExpandingLinkListView(context: Context) :
    BaseModuleView(context, null, 0, 0, 6), ModuleVisibility {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Resolves font names for both the title and the body rows; it is read only when the
     * attributes carry a font type.
     */
    lateinit var typefaces: TypefaceProvider
    lateinit var router: ShopView
    /**
     * Passed, together with the tapped link, to the default basket dispatch.
     */
    lateinit var buttonLinker: BasketStore
    /**
     * Assigned only in init; init throws if any required view is missing, so this is always set
     * once construction finishes.
     */
    lateinit var binding: ExpandingLinkListBinding

    init {
        // Inflated with attachToRoot false and then added explicitly, so the returned view is the
        // layout root rather than this container.
        val view = LayoutInflater.from(getContext())
            .inflate(R.layout.view_v_expanding_link_list, this, false)
        addView(view)
        // Id of the child view that is looked up last, reported if it is missing
        var missingId = R.id.arrowImageView
        // The block returns null at the first lookup that fails. missingId is updated before each
        // lookup, so the error names that first view: if the arrow is found but collapseView is
        // not, missingId is collapseView.
        val bound: ExpandingLinkListBinding? = run {
            val arrowImageView = ViewUtils.findView(R.id.arrowImageView, view) as ImageView?
                ?: return@run null
            missingId = R.id.collapseView
            val collapseView = ViewUtils.findView(R.id.collapseView, view) as TextView?
                ?: return@run null
            // The root is cast to ConstraintLayout and passed for two binding slots;
            // expandCollapseLayout is looked up only to require that it exists.
            val layout = view as ConstraintLayout
            missingId = R.id.expandCollapseLayout
            ViewUtils.findView(R.id.expandCollapseLayout, view) as FrameLayout?
                ?: return@run null
            missingId = R.id.expandView
            val expandView = ViewUtils.findView(R.id.expandView, view) as TextView?
                ?: return@run null
            missingId = R.id.linkLayout
            val linkLayout = ViewUtils.findView(R.id.linkLayout, view) as LinearLayout?
                ?: return@run null
            missingId = R.id.separator
            val separator = ViewUtils.findView(R.id.separator, view)
                ?: return@run null
            missingId = R.id.titleTextView
            val titleTextView = ViewUtils.findView(R.id.titleTextView, view) as TextView?
                ?: return@run null
            ExpandingLinkListBinding(
                layout,
                arrowImageView,
                collapseView,
                layout,
                expandView,
                linkLayout,
                separator,
                titleTextView
            )
        }
        // Builds the exception message from the resource name of the ID that failed.
        binding = bound ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onModuleOpened(moduleConfig: ModuleConfig, screenOrigin: ScreenType) {
        moduleConfig.attributes.run {
            // Each attribute is applied only when it is non-null, so a missing value leaves the
            // view as it was inflated or last styled.
            title?.also(binding.titleTextView::setText)
            backgroundColor?.color?.let { ViewUtils.parseColor(it) }
                ?.also(binding.layout::setBackgroundColor)

            titleCapitalised?.also(binding.titleTextView::setAllCaps)
            // One resolved typeface is shared by the title and both labels; a name that resolves
            // to null changes nothing.
            titleFontType?.let(typefaces::typefaceByName)?.also { typeface ->
                binding.titleTextView.typeface = typeface
                binding.expandView.typeface = typeface
                binding.collapseView.typeface = typeface
            }

            // The size is truncated to a whole number, so 14.7 becomes 14f. The same value sizes
            // the arrow's height and width through sp, so the arrow scales with the text.
            titleFontSize?.toInt()?.toFloat()?.apply {
                binding.titleTextView.textSize = this
                binding.expandView.textSize = this
                binding.collapseView.textSize = this
                setViewHeight(sp, binding.arrowImageView)
                setWidth(sp, binding.arrowImageView)
            }

            // The same parsed color also tints the arrow image.
            titleFontColor?.color?.let { ViewUtils.parseColor(it) }?.also { color ->
                binding.titleTextView.setTextColor(color)
                binding.expandView.setTextColor(color)
                binding.collapseView.setTextColor(color)
                binding.arrowImageView.imageTintList =
                    ColorStateList.valueOf(color)
            }

            // A null padding counts as 0. A padding of 12 gives 12.dp at the title's top and
            // bottom and at the layout's start and end.
            val paddingPx = (padding ?: 0).dp
            binding.titleTextView.setPadding(
                0,
                paddingPx,
                0,
                paddingPx
            )
            binding.layout.setPadding(
                paddingPx,
                0,
                paddingPx,
                0
            )

            // A null flag counts as false. Without the arrow image only expandView is shown; with
            // it, only the arrow.
            val isDisplayingArrowImage = useArrowImage ?: false
            // collapseView starts hidden in both branches.
            with(binding) {
                if (!isDisplayingArrowImage) {
                    arrowImageView.visibility = View.GONE
                    expandView.visibility = View.VISIBLE
                    collapseView.visibility = View.GONE
                } else {
                    arrowImageView.visibility = View.VISIBLE
                    expandView.visibility = View.GONE
                    collapseView.visibility = View.GONE
                }
            }

            separatorColor?.color?.let { ViewUtils.parseColor(it) }
                ?.also(binding.separator::setBackgroundColor)
            // A new listener is set on each open, so it always sees the latest attributes and
            // arrow flag.
            binding.layout.setOnClickListener(AttributesExpandClickListener(this, this@ExpandingLinkListView, isDisplayingArrowImage))
            // The old rows are cleared first, so opening the module again does not duplicate
            // links; a null links list leaves the list empty.
            binding.linkLayout.removeAllViews()
            links?.forEach { link ->
                with(moduleConfig.attributes) {
                    // Each row is styled from the module-wide body attributes, so every row looks
                    // the same.
                    TextView(context).apply {
                        bodyCapitalised?.also(this::setAllCaps)
                        bodyFontType?.let(typefaces::typefaceByName)?.also(this::setTypeface)
                        bodyFontSize?.toInt()?.toFloat()?.also(this::setTextSize)
                        bodyFontColor?.color?.let(ViewUtils::parseColor)?.also(this::setTextColor)
                    }
                }.apply {
                    // A link with a null title gives a row with no text that can still be tapped.
                    link.title?.also(this::setText)
                    // Every row dispatches its own link.
                    setOnClickListener {
                        BasketStore.BasketStoreDefaults.dispatchBasketDefault(buttonLinker, link)
                    }
                    // Each row gets 8dp of horizontal padding and 4dp of vertical padding.
                    setPadding(
                        8.dp,
                        4.dp,
                        8.dp,
                        4.dp
                    )
                    gravity = Gravity.CENTER_HORIZONTAL
                }.also { addedView ->
                    binding.linkLayout.addView(
                        addedView,
                        FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
            }
        }
    }
}
