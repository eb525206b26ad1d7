package app.hilt.base

import android.app.DatePickerDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorravex.model.config.SubscriptionManagementTheme
import app.dropdown.ShopifyImages
import app.dropdown.TextComposables
import product.PriceAdjustment
import theme.Padding
import java.math.BigDecimal
import kotlin.jvm.internal.Lambda

class SubscriptionDetailContent(
    private val index: Int,
    private val datePicker: DatePickerDialog,
    private val isCancelDialogVisible: MutableState<Boolean>,
    private val deliveryDate: State<String>,
    private val order: PackedSubscription,
    private val localFormatter: SubscriptionManagementFragment,
    private val pricing: PriceAdjustment?,
    private val theme: SubscriptionManagementTheme?
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    // Helper function to render the details of a subscription
    @Composable
    override fun invoke(composer: Composer, n: Int): Unit {
        // When the change bits in n equal 2 and the composer allows skipping, the whole body is
        // skipped and the previously emitted layout is kept. Any new input read here must be one
        // the caller reports as changed, or it will not redraw.
        if ((n and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val smallSpacing = 8.dp
            val largeSpacing = 16.dp

            Column(
                modifier = Modifier.fillMaxSize().padding(largeSpacing),
                verticalArrangement = Arrangement.spacedBy(smallSpacing),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(1f),
                    horizontalArrangement = Arrangement.spacedBy(largeSpacing),
                    verticalAlignment = Alignment.Top
                ) {
                    // A subscription without a product gets an empty image URL rather than null,
                    // so CachedImage always receives a string.
                    val imageUrl = order.product?.imageUrl ?: ""
                    // The configured image padding is replaced with zero so the image fills its
                    // half-width square cell. When theme or image is null, imageTheme stays null.
                    val imageTheme = theme?.image?.copy(padding = Padding.ZERO)

                    ShopifyImages.CachedImage(
                        Modifier.fillMaxWidth(0.5f).aspectRatio(1f), imageUrl, imageTheme, false, null, false, null,
                        null, composer, 518, 248
                    )

                    Column(
                        verticalArrangement = Arrangement.spacedBy(smallSpacing),
                        horizontalAlignment = Alignment.Start
                    ) {
                        TextComposables.labeledText(
                            null, null, 0, 0, order.subscription.status ?: "", theme?.badge, null, null, null, null,
                            false, 0, null, composer, 262144, 6, 7119
                        )

                        TextComposables.labeledText(
                            null, null, 0, 0, order.product?.productName ?: "", theme?.title, null, null, null, null,
                            false, 0, null, composer, 262144, 6, 7119
                        )

                        Row {
                            Row {
                                // The amount goes through its string form into BigDecimal. A
                                // missing pricing, price or amount passes null to formatPrice.
                                val price = localFormatter.localFormat.formatPrice(
                                    pricing?.price?.amount?.let { BigDecimal(it.toString()) }
                                )
                                TextComposables.labeledText(
                                    null, null, 0, 0, price, theme?.discountedPrice, null, null, null, null, false, 0,
                                    null, composer, 262144, 6, 7119
                                )

                                val compareAtPrice = localFormatter.localFormat.formatPrice(
                                    pricing?.compareAtPrice?.amount?.let { BigDecimal(it.toString()) }
                                )
                                // The compare-at style is a copy with a strikethrough decoration
                                // added, so the shared theme object is left unchanged. With no
                                // compareAtPrice style this stays null.
                                val imageTheme2 = theme?.compareAtPrice?.let {
                                    it.copy(textStyle = it.textStyle.copy(textDecoration = "strikethrough"))
                                }
                                TextComposables.labeledText(
                                    null, null, 0, 0, compareAtPrice, imageTheme2, null, null, null, null, false, 0,
                                    null, composer, 262144, 6, 7119
                                )
                            }
                        }

                        Column {
                            TextComposables.labeledText(
                                null, null, 0, 0, "Quantity", theme?.labels, null, null, null, null, false, 0, null,
                                composer, 286720, 6, 7119
                            )
                            TextComposables.labeledText(
                                Modifier.fillMaxWidth(1f), null, 0, 0, order.subscription.quantity.toString(),
                                theme?.disabledDropdown, null, null, null, null, false, 0, null, composer, 262150, 6,
                                7118
                            )
                        }
                    }
                }

                // This spacer and the one below share the leftover height equally, which pushes
                // the delivery row and the cancel action apart vertically.
                Spacer(Modifier.weight(1f))

                Row(horizontalArrangement = Arrangement.spacedBy(smallSpacing)) {
                    Column {
                        TextComposables.labeledText(
                            null, null, 0, 0, "Delivery Every", theme?.labels, null, null, null, null, false, 0, null,
                            composer, 286720, 6, 7119
                        )
                        // Frequency and interval are joined with an "s" appended. For example, 2
                        // and "week" give "2 weeks".
                        TextComposables.labeledText(
                            Modifier.fillMaxWidth(0.5f), null, 0, 0,
                            "${order.subscription.deliveryFrequency} ${order.subscription.deliveryInterval}s",
                            theme?.disabledDropdown, null, null, null, null, false, 0, null, composer, 262150, 6, 7118
                        )
                    }

                    Column(modifier = Modifier.padding(start = smallSpacing)) {
                        TextComposables.labeledText(
                            null, null, 0, 0, "Next Delivery Date", theme?.labels, null, null, null, null, false, 0,
                            null, composer, 286720, 0, 8143
                        )

                        // This is an exact, case-sensitive match. A null status counts as not
                        // cancelled.
                        val isCancelled = order.subscription.status == "CANCELLED"
                        // A cancelled plan shows "N/A" instead of the date state, and its field
                        // uses the disabled dropdown style.
                        val nextDate = if (isCancelled) "N/A" else deliveryDate.value

                        TextComposables.labeledText(
                            Modifier.clickable(onClick = OpenDatePickerAction(order, datePicker)).fillMaxWidth(1f),
                            null, 0, 1, nextDate,
                            if (isCancelled) theme?.disabledDropdown else theme?.enabledDropdown,
                            null, null, null, null, false, 0, null, composer, 265216, 6, 7110
                        )
                    }
                }

                Spacer(Modifier.weight(1f))

                // The cancel action is only offered while the plan is not cancelled.
                if (order.subscription.status != "CANCELLED") {
                    val cancelButtonTheme = theme?.cancelButton
                    // Keyed on the state object, so the same click handler is reused across
                    // recompositions until a different state is passed in.
                    val showCancelDialog = remember(isCancelDialogVisible) {
                        ShowCancelDialogAction(isCancelDialogVisible)
                    }
                    TextComposables.labeledText(
                        Modifier.clickable(onClick = showCancelDialog).fillMaxWidth(), null, 0, 0, "Cancel Plan",
                        cancelButtonTheme, null, null, null, null, false, 0, null, composer, 286720, 6, 7118
                    )
                }

                // The dialog stays in the composition for as long as this flag is true. Both
                // buttons and the dismiss handler are built around the same state object.
                if (isCancelDialogVisible.value) {
                    val dismissCancelDialog = remember(isCancelDialogVisible) {
                        DismissCancelDialogAction(isCancelDialogVisible)
                    }
                    AlertDialog(
                        onDismissRequest = dismissCancelDialog,
                        confirmButton = composableLambda(
                            composer, 899632721, true,
                            CancelDialogConfirmButton(isCancelDialogVisible, localFormatter, order)
                        ),
                        dismissButton = composableLambda(
                            composer, -922126765, true,
                            CancelDialogDismissButton(index, isCancelDialogVisible)
                        ),
                        title = SubscriptionManagementSingletons.cancelDialogTitle,
                        text = SubscriptionManagementSingletons.cancelDialogText
                    )
                }
            }
        }
    }
}
