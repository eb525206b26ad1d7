/*
 * Renders one configurable text module and can fill it with product data. onModuleOpened reads the
 * VTextBox attributes of a ModuleConfig and styles the inflated binding: minimum height, rounded
 * or flat background, padding, insets, font, colour, alignment, click link and side share buttons.
 * If the shared view model's state is Ready at that moment, it then overwrites the text with a
 * product field picked by productAttribute or a metafield value picked by metafieldKey, and may
 * hide the text box when that value is empty or missing. The "auctionSummary" attribute starts two
 * flows in lifecycleScope: a countdown writer, and a bid-count collector that stores its result in
 * bidCount for the countdown to read. The injected fields must be set before onModuleOpened runs,
 * since it reads them.
 */
package app.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import app.account.AuctionBidService
import app.account.observeAuctionBidCount
import product.Product
import app.core.tickerFlow
import app.crypto.ModuleVisibility
import app.crypto.TypefaceProvider
import app.model.auctionEndTime
import app.preferences.ScreenType
import app.ui.util.parseColor
import app.product.conditions.alignmentToGravity
import app.ui.util.toPx as toPixels
import app.ui.util.lifecycleScope
import app.venn.core.BasketStore
import app.venn.core.LocaleProvider
import app.venn.core.ReactiveSources
import app.venn.core.VennConfig
import co.tapcart.app.storefront.R
import co.tapcart.app.storefront.databinding.ViewVTextboxBinding
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ProductConditionType
import com.dorravex.model.config.VTextBox
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import com.dorravex.ui.modular.product.ProductShareButtonsView
import dagger.hilt.android.internal.managers.ViewComponentManager
import java.time.Duration
import java.time.Instant
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.reactive.asFlow
import presentation.product.state.ViewState
import products.ProductRepository
import timber.log.Timber

class TextBoxView(context: Context) : BaseModuleView(context, null, 0, 0, 21), ModuleVisibility {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var typefaces: TypefaceProvider

    @Inject
    lateinit var buttonLinker: BasketStore

    @Inject
    lateinit var auctionBidService: AuctionBidService

    @Inject
    lateinit var dispatcherProvider: ReactiveSources

    @Inject
    lateinit var productService: ProductRepository

    @Inject
    lateinit var localeProvider: LocaleProvider

    // Shares the hosting fragment's view model, falling back to the activity's one
    private val viewModel: ModularProductViewViewModel by try {
        // The delegate expression runs once, during construction. findFragment throws
        // IllegalStateException when no fragment can be found for this view, and the catch then
        // resolves the view model from the context instead. viewModels only returns a lazy holder,
        // so the model itself is created on first access.
        this.findFragment<Fragment>().viewModels<ModularProductViewViewModel>()
    } catch (e: IllegalStateException) {
        // A Hilt fragment context wrapper is unwrapped to its base activity. Any context that is
        // neither that wrapper nor an AppCompatActivity makes construction throw.
        when (this.context) {
            is ViewComponentManager.FragmentContextWrapper ->
                ((this.context as ViewComponentManager.FragmentContextWrapper).baseContext as AppCompatActivity)
                    .viewModels<ModularProductViewViewModel>()
            is AppCompatActivity -> (this.context as AppCompatActivity).viewModels<ModularProductViewViewModel>()
            else -> throw IllegalStateException("Unknown context")
        }
    }

    /**
     * Stays null until the bid flow emits. The collector writes it and the countdown block reads
     * it, so while it is null the countdown shows only the time.
     */
    private var bidCount: Int? = null

    private lateinit var binding: ViewVTextboxBinding

    init {
        // attachToRoot is true, so the layout becomes a child of this view. The binding must exist
        // before onModuleOpened touches binding.root or textBox.
        binding = ViewVTextboxBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * If the product has no auction end time, the block leaves the text unchanged. A past end time
     * shows the finished string instead of a countdown.
     */
    private fun setupAsAuctionSummary(product: Product) {
        // The block is handed a period of 1000 ms. Because it reads bidCount each time, a newly
        // arrived count appears on the following pass.
        tickerFlow(TimeUnit.SECONDS.toMillis(1)) {
            val endTime: Instant? = product.auctionEndTime
            val instant = Instant.now()
            if (endTime != null) {
                when {
                    endTime.isBefore(instant) -> {
                        binding.textBox.text = context.getString(R.string.auction_finished)
                    }
                    else -> {
                        // Each unit takes the whole amount and subtracts it, so the next unit sees
                        // only the remainder. For example, 90061 s gives "1d 1h 1m 1s ". Zero
                        // units are skipped, so 86405 s gives "1d 5s ". An end time equal to now
                        // yields an empty string.
                        var timeRemaining = Duration.between(Instant.now(), endTime)
                        var timeString = ""

                        val days = timeRemaining.toDays()
                        if (days > 0) {
                            timeString += "${days}d "
                            timeRemaining = timeRemaining.minusDays(days)
                        }
                        val hours = timeRemaining.toHours()
                        if (hours > 0) {
                            timeString += "${hours}h "
                            timeRemaining = timeRemaining.minusHours(hours)
                        }
                        val minutes = timeRemaining.toMinutes()
                        if (minutes > 0) {
                            timeString += "${minutes}m "
                            timeRemaining = timeRemaining.minusMinutes(minutes)
                        }
                        // After the day, hour and minute subtractions, the total seconds here are
                        // below 60. Any fraction of a second is dropped.
                        val seconds = timeRemaining.seconds
                        if (seconds > 0) {
                            timeString += "${seconds}s "
                            timeRemaining = timeRemaining.minusSeconds(seconds)
                        }
                        // When a count is known, it is formatted into the bids string and combined
                        // with the time string. Otherwise only the time string is shown.
                        if (bidCount != null) {
                            val bidCount = context.getString(R.string.auction_bids, bidCount)
                            binding.textBox.text =
                                context.getString(R.string.v_text_box_bids_with_end_time, timeString, bidCount)
                        } else {
                            binding.textBox.text = timeString
                        }
                    }
                }
            }
        }
            .launchIn(lifecycleScope)

        // Poll the bid count; the ticker above shows it once known.
        lifecycleScope.launchWhenCreated {
            // asFlow adapts the reactive publisher to a Flow, and distinctUntilChanged skips
            // repeated counts. flowOn moves the upstream work onto dispatcherProvider.stateStream.
            // The inner launchIn starts its own job in lifecycleScope.
            auctionBidService.observeAuctionBidCount(product.id)
                .asFlow()
                .distinctUntilChanged()
                .flowOn(dispatcherProvider.stateStream)
                .onEach {
                    bidCount = it
                }
                .catch {
                    // catch logs under the exception's class name and completes the flow. After an
                    // error, bidCount keeps its last value.
                    Timber.tag(it.javaClass.simpleName).e(it)
                }
                .launchIn(lifecycleScope)
        }
    }

    /**
     * The text sources are applied in a fixed order: bodyText is set first and may then be
     * overwritten by productAttribute, and after that by the metafield value. The cast throws
     * ClassCastException if newAttributes is not a VTextBox.
     */
    override fun onModuleOpened(moduleConfig: ModuleConfig, screenOrigin: ScreenType) {
        val vTextBox = moduleConfig.newAttributes as VTextBox
        println("VTextBox")
        println(vTextBox)
        // toInt truncates the height before it is set as the root's minimum height.
        moduleConfig.height?.let { minHeight ->
            binding.root.minHeight = minHeight.toInt()
        }
        // A corner radius produces a rounded GradientDrawable on binding.root, using white when no
        // background colour is given. Without a radius, a configured colour is set on this view
        // itself. With neither, the background is left untouched.
        vTextBox.cornerRadius?.let { radius ->
            val shape = GradientDrawable().apply {
                cornerRadius = radius.toFloat()
                val backgroundColor = vTextBox.backgroundColor?.color ?: "#FFFFFF"
                val parsedColor = backgroundColor.parseColor()
                setColor(parsedColor)
            }
            binding.root.background = shape
        } ?: vTextBox.backgroundColor?.color?.let { bgColor -> setBackgroundColor(bgColor.parseColor()) }

        val paddingInPx = vTextBox.padding.toPixels()
        // A verticalPadding of 0 falls back to padding. For example, padding 8 and verticalPadding
        // 0 give 8 on every side, while padding 8 and verticalPadding 4 give 8 horizontally and 4
        // vertically, each passed through toPixels.
        val verticalPadding = if (vTextBox.verticalPadding == 0) paddingInPx else vTextBox.verticalPadding.toPixels()
        binding.root.setPadding(paddingInPx, verticalPadding, paddingInPx, verticalPadding)
        // The horizontal insets are doubled for the root's margins, and the raw values are also
        // applied as text padding. For example, left 10 gives marginStart 20 and a start padding
        // of 10. updateLayoutParams casts to MarginLayoutParams and throws if the root's params
        // are of another type.
        vTextBox.textInset?.let { textInset ->
            binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = textInset.top
                marginStart = textInset.left * 2
                marginEnd = textInset.right * 2
                bottomMargin = textInset.bottom
            }
            binding.textBox.setPadding(
                textInset.left, textInset.top, textInset.right, textInset.bottom
            )
        }
        vTextBox.bodyText?.let { bodyText -> binding.textBox.text = bodyText }
        vTextBox.capitalised?.let { binding.textBox.isAllCaps = it }
        vTextBox.fontType
            ?.let(typefaces::typefaceByName)
            ?.let(binding.textBox::setTypeface)
        // The size is truncated to a whole number. The single-argument textSize setter interprets
        // it in sp.
        vTextBox.fontSize?.let {
            binding.textBox.textSize = it.toInt().toFloat()
        }
        vTextBox.fontColor?.color?.let { binding.textBox.setTextColor(it.parseColor()) }
        vTextBox.textAlignment?.let { binding.textBox.textAlignment = it.alignmentToGravity() }
        // The listener is installed only when a link is configured. It sends the link through the
        // basket defaults using the injected store.
        vTextBox.link?.let { link ->
            binding.textBox.setOnClickListener {
                BasketStore.BasketStoreDefaults.dispatchBasketDefault(buttonLinker, link)
            }
        }

        // Each block clears the container before adding its own view. If both flags are true, the
        // second block runs last, so only the share-only variant remains.
        if (vTextBox.showProductButtons != null && vTextBox.showProductButtons == true) {
            binding.sideButtonsLayout.removeAllViews()
            binding.sideButtonsLayout.addView(ProductShareButtonsView(context, null, onlyShare = false))
        }

        if (vTextBox.displayShareButton != null) {
            if (vTextBox.displayShareButton!!) {
                binding.sideButtonsLayout.removeAllViews()
                binding.sideButtonsLayout.addView(ProductShareButtonsView(context, null, onlyShare = true))
            }
        }

        (viewModel.state.value as? ViewState.Ready)
            ?.product
            ?.product
            ?.let { product ->
                vTextBox.productAttribute?.let {
                    // The state is read once and not observed, so later state changes do not
                    // re-render this view. An attribute value not listed below leaves the text as
                    // it is.
                    when (it) {

                        "name" -> {
                            binding.textBox.text = product.name
                        }

                        "description" -> {
                            // The SPANNABLE buffer type lets the description keep spans.
                            binding.textBox.setText(product.description, TextView.BufferType.SPANNABLE)
                        }

                        "vendor" -> {
                            val vendor = product.vendor
                            binding.textBox.text = vendor
                            binding.textBox.visibility = if (vendor.isNotEmpty()) View.VISIBLE else View.GONE
                        }

                        "supplierTag" -> {
                            // Only the first tag whose locale-lowercased form starts with
                            // supplier_ is used. For example, Supplier_Acme yields Acme, which is
                            // then formatted into the sold_by string.
                            val supplier: String =
                                product.splitTags()
                                    .find { tag -> tag.lowercase(localeProvider.getLocale()).startsWith("supplier_") }
                                    ?.let {
                                        it.removePrefix("Supplier_").removePrefix("supplier_").removePrefix("SUPPLIER_")
                                    }
                                    ?: ""
                            binding.textBox.text = context.getString(R.string.sold_by, supplier)
                            // The formatted string is set even when the supplier is empty, but in
                            // that case the view is hidden.
                            binding.textBox.visibility = if (supplier.isNotEmpty()) View.VISIBLE else View.GONE
                        }

                        "brandTag" -> {
                            // Brand tags are matched and stripped in the same way as supplier
                            // tags, but the result is shown without a format string.
                            val brand =
                                product.splitTags()
                                    .find { tag -> tag.lowercase(localeProvider.getLocale()).startsWith("brand_") }
                                    ?.let {
                                        it.removePrefix("Brand_").removePrefix("brand_").removePrefix("BRAND_")
                                    }
                                    ?: ""
                            binding.textBox.text = brand
                            binding.textBox.visibility = if (brand.isNotEmpty()) View.VISIBLE else View.GONE
                        }

                        "sizeType" -> {
                            // The value is the first tag that starts with any configured prefix,
                            // and every prefix is then removed from it in list order. For example,
                            // prefixes [size_] with the tag size_Petite give Petite. An empty
                            // prefix list gives "", which hides the view.
                            var sizeType = product.splitTags().find { tag ->
                                vennConfig.info.sizeTypeTagPrefixes.any { sizeTypeTagPrefix ->
                                    tag.startsWith(sizeTypeTagPrefix)
                                } && vennConfig.info.sizeTypeTagPrefixes.isNotEmpty()
                            } ?: ""
                            vennConfig.info.sizeTypeTagPrefixes
                                .takeIf { it.isNotEmpty() }
                                ?.forEach { sizeTypeTagPrefix ->
                                    sizeType = sizeType.removePrefix(sizeTypeTagPrefix)
                                }
                            binding.textBox.text = context.getString(R.string.size_type, sizeType)
                            binding.textBox.visibility = if (sizeType.isNotEmpty()) View.VISIBLE else View.GONE
                        }

                        "auctionSummary" -> {
                            setupAsAuctionSummary(product)
                        }
                    }
                }

                // The first metafield with a matching key supplies the text. A null value and a
                // missing key both end up as an empty text.
                vTextBox.metafieldKey?.let { metafieldKey ->
                    // \u2028 is a line separator; show it as a regular new line
                    val metaFields = product.metaFields
                    val metaFieldValue = metaFields
                        ?.firstOrNull { it.key == metafieldKey }
                        ?.let { it.value?.replace("\u2028", "\n") ?: "" }
                    binding.textBox.text = metaFieldValue ?: ""

                    // When product conditions exist, visibility is governed only by a
                    // displayIfContainsMetafieldKey condition whose value equals this key. The
                    // view is hidden if no metafield has that key and shown if one does, even with
                    // an empty value. Conditions naming other keys leave visibility untouched.
                    if (moduleConfig.productConditions.isNotEmpty()) {
                        val entities = moduleConfig.productConditions
                        val tag = entities.firstOrNull { it.type == ProductConditionType.displayIfContainsMetafieldKey }?.value
                        if (metafieldKey == tag) {
                            if (metaFields?.firstOrNull { it.key == tag } == null) {
                                binding.textBox.visibility = View.GONE
                            } else {
                                binding.textBox.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        val visibilityCondition = moduleConfig.visibilityConditions.firstOrNull {
                            it.type == "metafieldKey" && it.value == metafieldKey
                        }
                        // Without product conditions, a missing key, null value or empty value
                        // hides the view. Nothing here sets it back to visible.
                        if (metaFields?.firstOrNull { it.key == metafieldKey }?.value == null ||
                            metaFields?.firstOrNull { it.key == metafieldKey }?.value == ""
                        ) {
                            binding.textBox.visibility = View.GONE
                        }
                    }
                }
            }
    }

    companion object {
        const val NO_VALUE = 0
    }
}
