/*
 * Shows an auction's status inside a product module. When the module opens, it inflates its layout
 * and builds a binding by hand. It then applies padding, colors and text styles decoded from the
 * module's raw JSON attributes. It follows the shared view model's Ready states and switches
 * between a loading spinner, the bid details and an error group. The try-again button sets the
 * state back to Upcoming and asks the view model for a new auction summary, which the same
 * collector then renders.
 */
package app.ui.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import app.calendar.FontProvider
import app.crypto.ModuleVisibility
import app.preferences.ScreenType
import app.product.card.ViewUtils
import app.shared.image.JsonSettings
import app.signup.DorsaTorBinding
import app.util.DimensionUtils
import rq.TextAttributes
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.model.config.ModuleConfig
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import com.dorravex.ui.views.VennButton
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.json.decodeFromJsonElement
import presentation.product.state.AuctionState
import presentation.product.state.ViewState
import presentation.product.state.fetchAuctionSummaryCoroutine

@AndroidEntryPoint
class VAuctionInfo
    @SuppressLint("ViewConstructor")
    constructor(context: Context) : VAuctionInfoBase(context, null, 0, 0), ModuleVisibility {
    // Stays null until onModuleOpened builds it, so every safe call on it before then does
    // nothing.
    private var binding: DorsaTorBinding? = null

    // Shares the view model of the hosting fragment, or of the activity when no fragment hosts this view.
    private val viewModel: ModularProductViewViewModel by try {
        // findFragment throws IllegalStateException when no fragment hosts this view, which moves
        // the lookup to the activity branches. The try runs when the view is constructed; only the
        // view model itself is created lazily, on first access.
        findFragment<Fragment>().viewModels<ModularProductViewViewModel>()
    } catch (e: IllegalStateException) {
        // Hilt wraps fragment-bound contexts in FragmentContextWrapper, so its base context is
        // cast to the activity that owns the view model.
        when (this.context) {
            is ViewComponentManager.FragmentContextWrapper ->
                ((this.context as ViewComponentManager.FragmentContextWrapper).baseContext as AppCompatActivity)
                    .viewModels<ModularProductViewViewModel>()
            is AppCompatActivity -> (this.context as AppCompatActivity).viewModels<ModularProductViewViewModel>()
            else -> throw IllegalStateException("Unknown context")
        }
    }

    // Holds the state collection so that a later onModuleOpened call can cancel it before starting
    // a new one.
    private var collectJob: Job? = null

    @Inject
    lateinit var typefaces: FontProvider
    @Inject lateinit var vennConfig: VennConfig

    override fun onModuleOpened(moduleConfig: ModuleConfig, screenOrigin: ScreenType) {
        super.onModuleOpened(moduleConfig, screenOrigin)

        // Inflates without attaching, then adds the result as a child, so each call adds one more
        // copy of the layout.
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.view_v_auction_info, this, false)

        addView(view)

        // Builds the exception for a required view that is absent, naming the view by its resource
        // name rather than its numeric ID.
        fun missingView(id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val errorGroup = ViewUtils.findChildViewById(R.id.auction_info_error_group, view) as Group?
            ?: throw missingView(R.id.auction_info_error_group)
        val errorMessage = ViewUtils.findChildViewById(R.id.auction_info_error_message, view) as TextView?
            ?: throw missingView(R.id.auction_info_error_message)
        val readyGroup = ViewUtils.findChildViewById(R.id.auction_info_ready_group, view) as Group?
            ?: throw missingView(R.id.auction_info_ready_group)
        val tryAgainButton = ViewUtils.findChildViewById(R.id.auction_info_try_again, view) as VennButton?
            ?: throw missingView(R.id.auction_info_try_again)
        val loadingView = ViewUtils.findChildViewById(R.id.auction_loading_view, view) as ProgressBar?
            ?: throw missingView(R.id.auction_loading_view)
        val currentBidLabel = ViewUtils.findChildViewById(R.id.current_bid_label, view) as TextView?
            ?: throw missingView(R.id.current_bid_label)
        val currentBidValue = ViewUtils.findChildViewById(R.id.current_bid_value, view) as TextView?
            ?: throw missingView(R.id.current_bid_value)
        val startingBidLabel = ViewUtils.findChildViewById(R.id.starting_bid_label, view) as TextView?
            ?: throw missingView(R.id.starting_bid_label)
        val startingBidValue = ViewUtils.findChildViewById(R.id.starting_bid_value, view) as TextView?
            ?: throw missingView(R.id.starting_bid_value)
        val userBidLabel = ViewUtils.findChildViewById(R.id.user_bid_label, view) as TextView?
            ?: throw missingView(R.id.user_bid_label)
        val userBidValue = ViewUtils.findChildViewById(R.id.user_bid_value, view) as TextView?
            ?: throw missingView(R.id.user_bid_value)

        // Arguments are positional and must follow the binding constructor's order; the root cast
        // fails if the layout's root is not a ConstraintLayout.
        binding = DorsaTorBinding(
            view as ConstraintLayout,
            errorGroup,
            errorMessage,
            readyGroup,
            tryAgainButton,
            loadingView,
            currentBidLabel,
            currentBidValue,
            startingBidLabel,
            startingBidValue,
            userBidLabel,
            userBidValue
        )
        tryAgainButton.setOnClickListener {
            val vm = viewModel
            // Acts only when the current state is Ready; in any other state the click is ignored.
            val ready = vm.state.value as? ViewState.Ready
            if (ready != null) {
                // Writing Upcoming first makes the collector below show the spinner and hide both
                // groups while the fetch runs.
                vm.state.value = ready.copy(auctionState = AuctionState.Upcoming)
                val product = ready.product
                vm.fetchAuctionSummaryCoroutine(product)
            }
        }

        // If the raw attributes do not match VAuctionInfoAttributes, decoding throws out of this
        // method, and nothing after this point is applied.
        val auctionPreferences = JsonSettings.json.decodeFromJsonElement<VAuctionInfoAttributes>(
            moduleConfig.rawAttributes
        )

        // The same value goes on all four sides; for example, a padding of 16 becomes toPx(16) on
        // start, top, end and bottom. Relative padding lets start and end follow the layout
        // direction.
        binding?.root?.setPaddingRelative(
            DimensionUtils.toPx(auctionPreferences.padding),
            DimensionUtils.toPx(auctionPreferences.padding),
            DimensionUtils.toPx(auctionPreferences.padding),
            DimensionUtils.toPx(auctionPreferences.padding)
        )

        // The background goes on this container view, not on the inflated root.
        auctionPreferences.backgroundColor?.color?.let {
            setBackgroundColor(ViewUtils.parseColor(it))
        }

        auctionPreferences.loadingIndicatorColor?.color?.let {
            val color = ViewUtils.parseColor(it)
            binding?.loadingView?.progressTintList = ColorStateList.valueOf(color)
        }

        // Each text style is applied only when its attributes are present; a missing entry keeps
        // the style from the layout.
        auctionPreferences.errorMessage?.let {
            binding?.errorMessage?.let { tv -> applyTextStyle(it, tv) }
        }

        auctionPreferences.userBid?.let {
            binding?.userBidValue?.let { tv -> applyTextStyle(it, tv) }
        }
        auctionPreferences.highestBid?.let {
            binding?.currentBidValue?.let { tv -> applyTextStyle(it, tv) }
        }
        auctionPreferences.startingBid?.let {
            binding?.startingBidValue?.let { tv -> applyTextStyle(it, tv) }
        }

        auctionPreferences.userBidLabel?.let {
            binding?.userBidLabel?.let { tv -> applyTextStyle(it, tv) }
        }
        auctionPreferences.highestBidLabel?.let {
            binding?.currentBidLabel?.let { tv -> applyTextStyle(it, tv) }
        }
        auctionPreferences.startingBidLabel?.let {
            binding?.startingBidLabel?.let { tv -> applyTextStyle(it, tv) }
        }

        auctionPreferences.tryAgainButton?.let { btnConfig ->
            binding?.tryAgainButton?.let { btnView ->
                btnConfig.backgroundColor?.let {
                    btnView.setButtonBackgroundColor(it)
                }
                val color = btnConfig.fontColor?.color?.let { ViewUtils.parseColor(it) }
                // A null size or color is passed through as null to the button's own
                // applyTextStyle.
                val size = btnConfig.fontSize?.toFloat()
                btnView.applyTextStyle(
                    textSize = size,
                    textColor = color,
                    fontType = btnConfig.fontType,
                    isAllCaps = false
                )
            }
        }

        // Cancelling first stops two collectors from writing to the same views after a repeated
        // open.
        collectJob?.cancel()
        // States other than Ready are dropped, so the views keep whatever the last Ready state
        // showed.
        collectJob = viewModel.state.filterIsInstance<ViewState.Ready>().onEach {
            binding?.let { b ->
                b.loadingView.visibility = if (it.auctionState is AuctionState.Upcoming) VISIBLE else GONE
                b.readyGroup.visibility = if (it.auctionState is AuctionState.Running) VISIBLE else GONE
                b.errorGroup.visibility = if (it.auctionState is AuctionState.Unavailable) VISIBLE else GONE
                (it.auctionState as? AuctionState.Running)?.let { auctionState ->
                    binding?.currentBidValue?.text = auctionState.highestBid
                    binding?.currentBidValue?.visibility =
                        if (auctionState.highestBid.isNotBlank()) VISIBLE else GONE
                    binding?.currentBidLabel?.visibility =
                        if (auctionState.highestBid.isNotBlank()) VISIBLE else GONE
                    binding?.userBidLabel?.visibility =
                        if (auctionState.highestUserBid.isNotBlank()) VISIBLE else GONE
                    binding?.userBidValue?.visibility =
                        if (auctionState.highestUserBid.isNotBlank()) VISIBLE else GONE
                    binding?.userBidValue?.text = auctionState.highestUserBid
                }
                // Set on every Ready state whatever the auction state is, so the starting bid
                // always shows the product's current price.
                binding?.startingBidValue?.text = it.product.currentPrice.price
            }
        }.launchIn(ViewUtils.lifecycleScope(this))
    }

    // Applies the optional font, size and color from a text-attributes entry to one TextView. Any
    // attribute that is null leaves the view's current value unchanged.
    fun applyTextStyle(
        txtAttr: TextAttributes,
        tv: TextView
    ) {
        // When typefaceFor returns null for the font type, the existing typeface is kept.
        txtAttr.fontType?.let { fontType ->
            typefaces.typefaceFor(fontType)?.let { tv.typeface = it }
        }
        // TextView.setTextSize(float) reads the value in scaled pixels (sp).
        txtAttr.fontSize?.toFloat()?.let { tv.setTextSize(it) }
        txtAttr.fontColor?.color?.let {
            tv.setTextColor(ViewUtils.parseColor(it))
        }
    }
}
