/*
 * A header row that holds a title and a letter strip, laid out from a fixed layout resource. Each
 * bindTheme call styles the title and records the given range in this view's letters and in the
 * strip's own list. It gives the strip the theme and the stored selection callback, and rebuilds
 * one styled TextView per letter when the theme is non-null. The title then takes the configured
 * brands label if there is one. Touches on this view go straight to the strip.
 */
package brands.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.brands.ui2.BrandLetterHeader
import app.core.AppConfig
import app.crypto.TypefaceProvider
import app.crypto.applyTextStyle
import app.util.DimensionUtils
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.model.config.theme.brands.ScrollerTheme
import com.dorravex.ui.brands.FastScrollerLetterView

class BrandsFastScroller(context: Context) : ContextInjectedFrameLayout(context, null, 0) {

    /**
     * Must be set before bindTheme is called, or reading it throws.
     */
    lateinit var vennConfig : AppConfig

    /**
     * Starts as a no-op, so the strip gets a callback even if no listener was ever registered.
     */
    private var letterSelectedCallback: (String) -> Unit = DefaultLetterCallback

    /**
     * Holds the range from the last bindTheme call. It is cleared and refilled on each call, so
     * letters from earlier binds never pile up.
     */
    var letters = ArrayList<String>()

    val binding: BrandLetterHeader

    init {
        // Inflated with attachToRoot false and then added by hand, so rootView is the layout's own
        // root and not this frame. The LinearLayout cast below depends on that root type.
        val rootView = LayoutInflater.from(context).inflate(
            R.layout.row_brands_list_fast_scroller, this, false
        )
        addView(rootView)
        // Fails at once with the resource name when the layout lacks the label, instead of leaving
        // the title null.
        val title: TextView =
            ViewBindings.findChildViewById(rootView, R.id.row_brands_list_fast_scroller_label)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        rootView.resources.getResourceName(R.id.row_brands_list_fast_scroller_label)
                )
        val fastScrollerLetterContainer: FastScrollerLetterView =
            ViewBindings.findChildViewById(rootView, R.id.row_brands_list_fast_scroller_letters_container)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        rootView.resources.getResourceName(R.id.row_brands_list_fast_scroller_letters_container)
                )
        binding = BrandLetterHeader(
            rootView as LinearLayout,
            title,
            fastScrollerLetterContainer
        )

        // Full width and wrap-content height. FastScrollerDecoration measures this view from these
        // params, so changing them changes the size of the pinned header.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Forced left-to-right, so the relative padding set below maps start to left and end to
        // right under any locale.
        layoutDirection = View.LAYOUT_DIRECTION_LTR
    }

    /**
     * Each call rebuilds the strip, because removeAllViews drops the old letter views first. With
     * a null theme the title is still styled (from a null header) and the letters are recorded,
     * but no letter views are added.
     */
    fun bindTheme(scrollerTheme: ScrollerTheme?, typefaces: TypefaceProvider, range: List<String>) {
        applyTextStyle(
            labelTheme = scrollerTheme?.header,
            typefaces = typefaces,
            textView = binding.title
        )

        letters.clear()
        letters.addAll(range)

        val letterView = binding.fastScroller
        // The callback is read only here. Calling setOnLetterSelected after bindTheme takes effect
        // only at the next bindTheme.
        val callback = letterSelectedCallback
        letterView.removeAllViews()
        letterView.scrollerTheme = scrollerTheme
        letterView.onLetterSelected = callback
        // Only the word vertical, in any letter case, changes the orientation. Any other value, or
        // none, leaves the strip's current orientation as it is.
        if (scrollerTheme?.orientation?.equals("vertical", ignoreCase = true) == true) {
            letterView.orientation = LinearLayout.VERTICAL
        }
        letterView.letters.clear()
        letterView.letters.addAll(range)

        // Read back from the strip, so letter views are built only when the theme just assigned is
        // non-null.
        val theme = letterView.scrollerTheme
        if (theme != null) {
            range.forEachIndexed { index, letter ->
                val letterText = TextView(letterView.context)
                letterText.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                letterText.text = letter
                letterView.addView(letterText)
                applyTextStyle(
                    labelTheme = theme.charactersStyle,
                    typefaces = typefaces,
                    textView = letterText
                )
                // Every letter but the last gets its padding plus the spacing at its end.
                if (index != range.size - 1) {
                    // A missing padding counts as 0 on every side. Example: right padding 4 dp and
                    // charactersSpacing 8 dp give an end padding of dpToPx(8) + dpToPx(4). The
                    // last letter skips this padding step entirely.
                    val start = theme.charactersStyle?.padding?.let { DimensionUtils.dpToPx(it.left) } ?: 0
                    val top = theme.charactersStyle?.padding?.let { DimensionUtils.dpToPx(it.top) } ?: 0
                    val end = theme.charactersStyle?.padding?.let { DimensionUtils.dpToPx(it.right) } ?: 0
                    val spacedEnd = DimensionUtils.dpToPx(theme.charactersSpacing) + end
                    val bottom = theme.charactersStyle?.padding?.let { DimensionUtils.dpToPx(it.bottom) } ?: 0
                    letterText.setPaddingRelative(start, top, spacedEnd, bottom)
                }
            }
        }

        // Runs after the header style is applied, so a configured label replaces the title text.
        // When it is null, the title keeps its current text.
        val brandsLabelText = vennConfig.info.brandsLabelText
        if (brandsLabelText != null) {
            binding.title.text = brandsLabelText
        }
    }

    /**
     * The result is whatever the strip returns, that is, whether it consumed the event.
     * ScrollerTouchListener forwards touches in the header's area here.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return binding.fastScroller.onTouchEvent(event)
    }

    fun setOnLetterSelected(block: (String) -> Unit) {
        letterSelectedCallback = block
    }
}
