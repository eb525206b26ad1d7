/*
 * Shows a live countdown split into day, hour, minute and second columns, styled from a module
 * configuration. onModuleOpened builds the columns and registers each digit TextView in
 * digitViews, then picks an end time. The end time comes from the module's own timestamp or,
 * without one, from the product shown by the shared ViewModel: a countdown metafield date first,
 * else a running auction's end date. Either way a tickerFlow re-emits the end date, and each
 * emission is diffed against the current time, split with splitDuration and written by
 * updateDigits.
 */
package app.modular.product

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import app.core.tickerFlow
import app.crypto.ModuleVisibility
import app.crypto.TypefaceProvider
import app.preferences.DateFormats
import app.preferences.ScreenType
import app.signup.FooterLayoutBinding
import app.time.splitDuration
import app.ui.util.lifecycleScope
import app.util.DimensionUtils.dpToPx
import app.ui.util.findChildViewById
import app.ui.util.parseColor
import app.venn.core.VennConfig
import co.tapcart.app.store.R
import com.dorravex.model.config.FontType
import com.dorravex.model.config.ModuleConfig
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import presentation.product.state.AuctionState
import presentation.product.state.ViewState
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The vennConfig and typefaces fields must be injected before onModuleOpened runs, because
 * addUnitColumn reads typefaces outside the try and would throw
 * UninitializedPropertyAccessException.
 */
class CountdownView(context: Context) : BaseCustomView(context, null, 0, 0, 3), ModuleVisibility {

    // ViewModel scoped to the host fragment, or to the host activity when the view has no fragment
    private val modularProductViewViewModel: ModularProductViewViewModel by try {
        // The delegate source is chosen when this initializer runs during construction, while the
        // ViewModel is only created on first access to the property. findFragment throws
        // IllegalStateException when no fragment owns the view, which sends control to the
        // context-based fallbacks.
        findFragment<Fragment>().viewModels<ModularProductViewViewModel>()
    } catch (e: IllegalStateException) {
        // A Hilt-wrapped fragment context is unwrapped to its base context, which is cast to
        // AppCompatActivity, so both fallbacks end in an activity-scoped ViewModel.
        when (val hostContext = getContext()) {
            is ViewComponentManager.FragmentContextWrapper ->
                (hostContext.baseContext as AppCompatActivity).viewModels<ModularProductViewViewModel>()
            is AppCompatActivity -> hostContext.viewModels<ModularProductViewViewModel>()
            else -> throw IllegalStateException("Unknown context")
        }
    }

    @Inject lateinit var vennConfig: VennConfig
    @Inject lateinit var typefaces: TypefaceProvider

    private val binding: FooterLayoutBinding

    /**
     * Filled by addUnitColumn and read by updateDigits; only the digit views are kept, since unit
     * labels and separators never change after creation.
     */
    private val digitViews = mutableMapOf<TimeUnit, TextView>()

    init {
        // Inflated with attachToRoot false and then added explicitly, so the inflated root becomes
        // this view's single child.
        val view = LayoutInflater.from(context).inflate(R.layout.view_v_countdown, this, false)
        addView(view)
        // A missing digit layout fails at once with a message naming the resource, not later at
        // first use.
        val digitLayout = findChildViewById(R.id.rootCountdownDigitLayout, view) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rootCountdownDigitLayout)
            )
        // The layout's root must be a FrameLayout, otherwise this cast throws ClassCastException.
        val rootLayout = view as FrameLayout
        binding = FooterLayoutBinding(rootLayout, digitLayout as View, rootLayout, 3)
    }

    override fun onModuleOpened(moduleConfig: ModuleConfig, screenOrigin: ScreenType) {
        moduleConfig.attributes.backgroundColor?.color?.let { setBackgroundColor(parseColor(it)) }

        // Columns and separators are appended in call order, giving the sequence days, colon,
        // hours, colon, minutes, colon, seconds.
        digitViews.clear()
        addUnitColumn(TimeUnit.DAYS, moduleConfig)
        addSeparator(moduleConfig)
        addUnitColumn(TimeUnit.HOURS, moduleConfig)
        addSeparator(moduleConfig)
        addUnitColumn(TimeUnit.MINUTES, moduleConfig)
        addSeparator(moduleConfig)
        addUnitColumn(TimeUnit.SECONDS, moduleConfig)

        // The try only covers building and launching the flows; an exception thrown later inside a
        // collected flow is not caught by this block.
        try {
            if (moduleConfig.attributes.timestamp != null) {
                // --- Timestamp countdown (module timezone wins over global timezone) ---
                val tzId = moduleConfig.attributes.endTimeZoneId ?: vennConfig.info.countdownTimezone

                // tickerFlow receives 1000, one second in milliseconds, and a block that rebuilds
                // the end date; a blank or absent zone id falls back to the system default zone.
                val endTimestamps = tickerFlow(TimeUnit.SECONDS.toMillis(1)) {
                    moduleConfig.attributes.timestamp?.let { instant ->
                        ZonedDateTime.ofInstant(
                            Instant.ofEpochSecond(instant),
                            if (tzId.isNullOrBlank()) ZoneId.systemDefault() else ZoneId.of(tzId)
                        )
                    }
                }

                endTimestamps.onEach { endDate ->
                    val currentDate = ZonedDateTime.now()
                    // ZonedDateTime.ofInstant keeps the epoch instant, so the chosen zone does not
                    // change this duration; once the end has passed, the duration is negative.
                    val countdownDuration = Duration.between(currentDate, endDate)
                    val digits = countdownDuration.splitDuration()
                    updateDigits(digits)
                }.launchIn(lifecycleScope)
            } else {
                // --- PDP countdown (metafield OR auction state) ---
                modularProductViewViewModel.state
                    .filterIsInstance<ViewState.Ready>()
                    .flatMapLatest { viewState ->
                        val tzId = moduleConfig.attributes.endTimeZoneId ?: vennConfig.info.countdownTimezone

                        // Only the first configured metafield of type countdown is used, even if
                        // several exist.
                        val countdownMetafield = vennConfig.analytics.metafields
                            .firstOrNull { it.metafieldType == "countdown" }

                        // The result is null when no countdown metafield is configured or the
                        // product has no metafield with that key, which moves the choice on to the
                        // auction case.
                        val metafieldValue = countdownMetafield?.let { metafield ->
                            viewState.product.metaFields
                                .firstOrNull { it.key == metafield.metafieldKey }
                                ?.value
                        }

                        when {
                            // A metafield value takes priority over a running auction.
                            // flatMapLatest cancels the ticker of the previous Ready state, so
                            // only the latest product drives the digits.
                            metafieldValue != null -> {
                                tickerFlow(TimeUnit.SECONDS.toMillis(1)) {
                                    // Each formatter is tried in order and the first one that
                                    // parses wins. The date means the start of that day in the
                                    // module or global zone, or London when both are blank.
                                    DateFormats.formatters.firstNotNullOfOrNull {
                                        try {
                                            LocalDate.parse(metafieldValue, it)
                                                .atStartOfDay(
                                                    if (tzId.isNullOrBlank()) ZoneId.of("Europe/London")
                                                    else ZoneId.of(tzId)
                                                )
                                        } catch (e: Exception) {
                                            // A parse failure, or an invalid zone id thrown inside
                                            // this try, just moves to the next formatter. If all
                                            // fail, the end is now, so the countdown is about
                                            // zero.
                                            null
                                        }
                                    } ?: ZonedDateTime.now()
                                }
                            }

                            // This case uses only the global countdown timezone and ignores the
                            // module's endTimeZoneId, unlike the other two cases.
                            viewState.auctionState is AuctionState.Running -> {
                                tickerFlow(TimeUnit.SECONDS.toMillis(1)) {
                                    (viewState.auctionState as AuctionState.Running).endDate
                                        .atZone(
                                            vennConfig.info.countdownTimezone.let { tz ->
                                                if (tz.isNullOrBlank()) ZoneId.of("Europe/London") else ZoneId.of(tz)
                                            }
                                        )
                                }
                            }

                            else -> emptyFlow()
                        }
                    }
                    .onEach { endDate ->
                        val currentDate = ZonedDateTime.now()
                        val countdownDuration = Duration.between(currentDate, endDate)
                        val digits = countdownDuration.splitDuration()
                        updateDigits(digits)
                    }
                    .launchIn(lifecycleScope)
            }
        } catch (e: Exception) {
            // Setup errors are ignored; the digits keep their placeholder text.
        }
    }

    /**
     * Only units that have a registered TextView are written. "%02d" pads to two digits, so 7
     * shows as "07" and 123 stays "123".
     */
    private fun updateDigits(units: MutableMap<TimeUnit, Long>) {
        units.keys.forEach { unit ->
            digitViews[unit]?.text = String.format("%02d", units[unit])
        }
    }

    private fun addUnitColumn(unit: TimeUnit, module: ModuleConfig) {
        val unitLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // The 16 dp top padding here is matched by addSeparator so the colons line up with the
            // digits.
            setPadding(
                dpToPx(16),
                dpToPx(16),
                dpToPx(16),
                dpToPx(16)
            )
            gravity = Gravity.CENTER_HORIZONTAL
        }

        // The digit starts as "-" until the first tick; the timer size falls back to 18 and the
        // typeface to bold.
        val textView = TextView(context).apply {
            text = "-"
            setTextColor(parseColor(module.attributes.timerFontColor?.color))
            textSize = module.attributes.timerFontSize?.toFloat() ?: 18f
            gravity = Gravity.CENTER_HORIZONTAL

            typeface = module.attributes.timerFontType?.let { typefaces.typefaceFor(it) }
                ?: typefaces.typefaceFor(FontType.bold)
        }

        // Labels default to size 12 and a regular typeface, and their text is fixed at creation.
        val textDimensionsLayout = TextView(context).apply {
            textSize = module.attributes.labelFontSize?.toFloat() ?: 12f
            setPadding(0, dpToPx(4), 0, 0)
            val unitLabel = when (unit) {
                TimeUnit.SECONDS -> context.getString(R.string.seconds)
                TimeUnit.MINUTES -> context.getString(R.string.minutes)
                TimeUnit.HOURS -> context.getString(R.string.hours)
                // Only these four units have labels; any other unit gets an empty label.
                TimeUnit.DAYS -> context.getString(R.string.days)
                else -> ""
            }
            text = unitLabel
            setTextColor(parseColor(module.attributes.labelFontColor?.color))

            typeface = module.attributes.labelFontType?.let { typefaces.typefaceFor(it) }
                ?: typefaces.typefaceFor(FontType.regular)
        }

        unitLayout.addView(textView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER_HORIZONTAL
        ))

        unitLayout.addView(textDimensionsLayout, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER_HORIZONTAL
        ))

        // Registering the digit view here is what lets updateDigits find this column by its unit.
        digitViews[unit] = textView
        (binding.footerView as LinearLayout).addView(unitLayout)
    }

    /**
     * The separator copies the timer's size and color so it matches the digits. It is not stored,
     * so it is never updated.
     */
    private fun addSeparator(module: ModuleConfig) {
        TextView(context).apply {
            setPadding(0, dpToPx(16), 0, 0)
            text = ":"
            textSize = module.attributes.timerFontSize?.toFloat() ?: 18f
            setTextColor(parseColor(module.attributes.timerFontColor?.color))
        }.also {
            (binding.footerView as LinearLayout).addView(it)
        }
    }
}
