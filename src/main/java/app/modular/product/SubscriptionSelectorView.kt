/*
 * Shows a subscription selector built in Compose inside a view-based product page module.
 * onModuleOpened reads the styling from vennConfig and the module's attributes, then sets the
 * content of the inflated composeView. That content observes the product view model's state and
 * recomposes whenever it changes. Remembered states hold the chosen purchase type, one quantity
 * per card, a loading flag and an optional override product. SubscriptionOptionCard draws the
 * subscription card, renderPurchaseOptions draws the one-time card, and the buy button passes all
 * of these states to BuyNowClickAction.
 */
package app.modular.product

import android.content.Context
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.SubscriptionSelectorTheme
import com.dorravex.model.config.VSubscriptionSelector
import com.dorravex.presentation.basket.BasketViewModel
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlinx.coroutines.launch
import app.ui.util.parseColor
import app.venn.core.AppSettings
import app.venn.core.VennConfig
import app.venn.core.PriceFormatter
import app.crypto.ModuleVisibility
import app.crypto.ShopView
import app.crypto.TypefaceProvider
import app.preferences.ScreenType
import presentation.product.state.ViewState
import app.product3.ProductState
import app.product3.ProductVariationState
import app.subscription.SubscriptionOptionCard
import app.ui.binding.ProductNoteBinding
import app.dropdown.LoadingIndicatorHolder.LoadingIndicator
import app.dropdown.TextComposables
import app.dropdown.applyPadding

/**
 * Product-page module that offers a subscription card and, unless the product is
 * subscription-only, a one-time card plus a buy button. It renders only when the state is Ready,
 * the product has subscription options and a variation is selected.
 */
class SubscriptionSelectorView(context: Context) : BaseCustomView(context, null, 0, 0, 18), ModuleVisibility {

    /**
     * These must be assigned before onModuleOpened runs, because it reads vennConfig and
     * localFormat. Reading an unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var typefaces: TypefaceProvider
    lateinit var router: ShopView
    lateinit var vennConfig: VennConfig
    lateinit var vennSharedPreferences: AppSettings
    /**
     * Here it is only passed on to SubscriptionOptionCard.
     */
    lateinit var localFormat: PriceFormatter

    /**
     * Inflated into this view during construction. Its composeView hosts all of the Compose UI
     * that onModuleOpened sets.
     */
    private val binding = ProductNoteBinding.inflate(LayoutInflater.from(context), this)

    // Uses the hosting fragment's view model, or the activity's when the view is not inside a fragment.
    internal val viewModel: ModularProductViewViewModel by try {
        // findFragment throws IllegalStateException when no fragment owns this view, and that
        // sends control to the fallback below. viewModels returns only a lazy, so the view model
        // itself is created on first access.
        findFragment<Fragment>().viewModels<ModularProductViewViewModel>()
    } catch (e: IllegalStateException) {
        // Inside a fragment, Hilt hands the view a FragmentContextWrapper, so its base context is
        // cast to the activity. Any other kind of context that is not an AppCompatActivity throws.
        when (val ctx = context) {
            is ViewComponentManager.FragmentContextWrapper ->
                (ctx.baseContext as AppCompatActivity).viewModels<ModularProductViewViewModel>()
            is AppCompatActivity -> (context as AppCompatActivity).viewModels<ModularProductViewViewModel>()
            else -> throw IllegalStateException("Unknown context")
        }
    }

    /**
     * Found the same way as viewModel: from the owning fragment, or from the activity if there is
     * none.
     */
    internal val basketViewModel: BasketViewModel by try {
        findFragment<Fragment>().viewModels<BasketViewModel>()
    } catch (e: IllegalStateException) {
        when (val ctx = context) {
            is ViewComponentManager.FragmentContextWrapper ->
                (ctx.baseContext as AppCompatActivity).viewModels<BasketViewModel>()
            is AppCompatActivity -> (context as AppCompatActivity).viewModels<BasketViewModel>()
            else -> throw IllegalStateException("Unknown context")
        }
    }

    override fun onModuleOpened(moduleConfig: ModuleConfig, screenOrigin: ScreenType) {
        val theme = vennConfig.theme2.subscriptionSelectorTheme

        // Throws ClassCastException when the module's attributes are any other type.
        val model = moduleConfig.newAttributes as VSubscriptionSelector
        // setContent replaces any earlier content, so opening the module again rebuilds the UI
        // from the new config.
        binding.composeView.setContent {
            // Recomposes the whole selector each time the view model emits a new state.
            val state = viewModel.state.collectAsState()
            // Both start at 1. quantity belongs to the subscription card and quantityTwo to the
            // one-time card, and both go to BuyNowClickAction.
            val quantity = remember { mutableStateOf(1) }
            val quantityTwo = remember { mutableStateOf(1) }
            // Starts as NONE, so neither card is highlighted and the button uses the unselected
            // style until something sets a type.
            val purchaseType = remember { mutableStateOf(PurchaseType.NONE) }
            // A local flag, separate from model.useSellingPlans. While it is true, a loading
            // indicator replaces the buy button. Nothing in this method writes it except through
            // BuyNowClickAction, which receives it.
            val useSellingPlans = remember { mutableStateOf(false) }
            // Holds the override product loaded for the one-time card. It stays null when no
            // override is configured.
            val subscriptionType = remember { mutableStateOf<ProductState?>(null) }
            (state.value as? ViewState.Ready)?.let { viewState ->
                if (viewState.product.hasSubscriptionOptions) {
                    // Nothing is drawn until a variation is selected, even when the product has
                    // subscription options.
                    val variant = viewState.selectedVariation
                    if (variant != null) {
                        if (variant.selectedSellingPlan != null) {
                            // This is re-applied on every recomposition while the variant has a
                            // selected selling plan. It only ever moves the type to SUBSCRIPTION,
                            // never back.
                            purchaseType.value = PurchaseType.SUBSCRIPTION
                        }

                        // Padding and gap between the cards come from the theme. For example,
                        // spacing 8 gives 8dp between children.
                        Column(
                            Modifier.applyPadding(theme.externalPadding),
                            verticalArrangement = Arrangement.spacedBy(theme.spacing.dp)
                        ) {
                            // Subscription-only products get just the subscription card. All
                            // others also get an "OR" divider and a one-time option.
                            if (viewState.product.isSubscriptionOnly) {
                                SubscriptionOptionCard(
                                    theme = theme,
                                    viewState = viewState,
                                    purchaseType = purchaseType,
                                    viewModel = viewModel,
                                    localFormat = localFormat,
                                    quantity = quantity,
                                    footerText = model.disclaimerText,
                                    subscriptionOptions = model.subscriptionOptions
                                )

                            } else {
                                SubscriptionOptionCard(
                                    theme = theme,
                                    viewState = viewState,
                                    purchaseType = purchaseType,
                                    viewModel = viewModel,
                                    localFormat = localFormat,
                                    quantity = quantity,
                                    footerText = model.disclaimerText,
                                    subscriptionOptions = model.subscriptionOptions
                                )
                                // A row of divider, "OR", divider.
                                Row(
                                    Modifier.fillMaxWidth(),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // The two dividers have equal weights of 0.4, so they split
                                    // the width the text leaves over into equal halves.
                                    // android.graphics.Color.parseColor throws
                                    // IllegalArgumentException if dividerTint cannot be parsed.
                                    Divider(
                                        Modifier.weight(0.4f),
                                        color = Color(android.graphics.Color.parseColor(theme.dividerTint))
                                    )
                                    TextComposables(
                                        text = "OR",
                                        style = theme.dividerText
                                    )
                                    Divider(
                                        Modifier.weight(0.4f),
                                        color = Color(android.graphics.Color.parseColor(theme.dividerTint))
                                    )
                                }
                                // With an override id set, the one-time card shows that other
                                // product instead of the current one.
                                if (!model.oneTimeProductOverride.isNullOrEmpty()) {
                                    val scope = rememberCoroutineScope()
                                    scope.launch {
                                        // The result is stored in subscriptionType. That triggers
                                        // a recomposition, and the same state is also handed to
                                        // BuyNowClickAction.
                                        subscriptionType.value = viewModel.getOverridenProductState(model.oneTimeProductOverride)
                                    }
                                    // No one-time card appears until the override product has
                                    // loaded. It always uses the first variation, and first()
                                    // throws on an empty list.
                                    subscriptionType.value?.let { oneTimeProduct ->
                                        renderPurchaseOptions(
                                            view = this@SubscriptionSelectorView,
                                            theme = theme,
                                            product = oneTimeProduct,
                                            variation = oneTimeProduct.variations.first(),
                                            purchaseType = purchaseType,
                                            quantity = quantityTwo
                                        )
                                    }
                                } else {
                                    // The fallback to the first variation applies only if
                                    // selectedVariation reads null here. The variant check above
                                    // normally rules that out.
                                    renderPurchaseOptions(
                                        view = this@SubscriptionSelectorView,
                                        theme = theme,
                                        product = viewState.product,
                                        variation = viewState.selectedVariation
                                            ?: viewState.product.variations.first(),
                                        purchaseType = purchaseType,
                                        quantity = quantityTwo
                                    )
                                }
                            }
                            // The buy button is drawn only when the module config does not set
                            // useSellingPlans.
                            if (!model.useSellingPlans) {
                                // Picks the button style from the purchase type: SUBSCRIPTION
                                // gives selectedSubscribe, ONETIME gives selectedOneTime, and NONE
                                // gives unselected. All three are null when the theme has no
                                // checkoutButton.
                                val activeCtaTheme = when (purchaseType.value) {
                                    PurchaseType.SUBSCRIPTION -> {
                                        theme.checkoutButton?.selectedSubscribe
                                    }

                                    PurchaseType.ONETIME -> {
                                        theme.checkoutButton?.selectedOneTime
                                    }

                                    else -> {
                                        theme.checkoutButton?.unselected
                                    }
                                }

                                if (!useSellingPlans.value) {
                                    // Falls back to the text "Buy now" when there is no style or
                                    // the style has no text.
                                    TextComposables(
                                        text = activeCtaTheme?.text ?: "Buy now",
                                        style = activeCtaTheme,
                                        modifier = Modifier.clickable(
                                            onClick = BuyNowClickAction(
                                                purchaseType,
                                                viewState,
                                                this@SubscriptionSelectorView,
                                                useSellingPlans,
                                                subscriptionType,
                                                quantity,
                                                quantityTwo
                                            )
                                        )
                                    )
                                } else {
                                    // Centered horizontally within the column in the button's
                                    // place.
                                    LoadingIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Kept outside the instance, so the view is passed in explicitly for the click action and the
     * content.
     */
    companion object {
        /**
         * Draws the one-time purchase card for the given product and variation. Tapping it runs
         * OneTimeOptionClickAction with the shared purchaseType.
         */
        @Composable
        fun renderPurchaseOptions(
            view: SubscriptionSelectorView,
            theme: SubscriptionSelectorTheme,
            product: ProductState,
            variation: ProductVariationState,
            purchaseType: MutableState<PurchaseType>,
            quantity: MutableState<Int>,
        ) {
            // The card looks selected only when ONETIME is chosen. NONE and SUBSCRIPTION both use
            // the unselected style.
            val currentOption = if (purchaseType.value == PurchaseType.ONETIME) {
                theme.selectedOption
            } else {
                theme.unselectedOption
            }
            // Uses the selected plan's first adjustment, otherwise the first plan's first
            // adjustment, otherwise null. For example, with no selected plan and plans [A with
            // [a1, a2]], the result is a1.
            val adjustment = variation.selectedSellingPlan?.priceAdjustments?.firstOrNull()
                ?: variation.sellingPlans?.firstOrNull()?.priceAdjustments?.firstOrNull()

            // Theme numbers are read as dp. For example, a border width of 1 and a corner radius
            // of 12 give 1dp and 12dp.
            val subBorder = currentOption.border.width.dp
            val subBorderColor = Color(parseColor(currentOption.border.color))
            val subBackground = Color(parseColor(currentOption.backgroundColor))
            val subElevation = currentOption.elevation.dp
            val subShape = RoundedCornerShape(currentOption.border.cornerRadius.dp)

            Card(
                modifier = Modifier.clickable(onClick = OneTimeOptionClickAction(purchaseType, view)),
                shape = subShape,
                backgroundColor = subBackground,
                border = BorderStroke(subBorder, SolidColor(subBorderColor)),
                elevation = subElevation
            ) {
                // Builds the content object and invokes it straight away to emit the card body.
                SubscriptionSelectorContent(
                    currentOption,
                    theme,
                    purchaseType,
                    adjustment,
                    product,
                    view,
                    variation,
                    quantity
                )()
            }
        }
    }
}
