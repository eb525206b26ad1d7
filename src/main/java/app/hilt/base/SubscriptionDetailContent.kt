/*
 * Renders one subscription's detail screen in Compose: the product image beside status, name,
 * prices and quantity, then delivery interval and next date, then a cancel action and its
 * confirmation dialog. All data arrives through the constructor, and the caller owns the two state
 * holders. The cancel flow runs through isCancelDialogVisible: the "Cancel Plan" label sets it
 * true, and while it is true an AlertDialog shows whose dismiss path and buttons receive the same
 * flag. A status of exactly "CANCELLED" hides the cancel label, shows "N/A" as the next date and
 * switches that date to the disabled style.
 */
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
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

/**
 * localFormatter supplies localFormat for both price strings and is also handed to the confirm
 * button; deliveryDate is read during composition, so a new value recomposes the date label.
 */
class SubscriptionDetailContent(
    private val datePicker: DatePickerDialog,
    private val isCancelDialogVisible: MutableState<Boolean>,
    private val deliveryDate: State<String>,
    private val order: PackedSubscription,
    private val localFormatter: SubscriptionManagementFragment,
    private val pricing: PriceAdjustment?,
    private val theme: SubscriptionManagementTheme?
) {
    // Helper function to render the details of a subscription
    @Composable
    operator fun invoke() {
        run {
            // The small gap separates stacked items; the large one is the outer padding and the
            // gap between the image and the detail column.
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
                    // A missing product gives an empty image URL, and a null theme gives a null
                    // image theme; otherwise the image padding is forced to zero.
                    val imageUrl = order.product?.imageUrl ?: ""
                    val imageTheme = theme?.image?.copy(padding = Padding.ZERO)

                    // The image takes half the row width, and aspectRatio(1f) makes its height
                    // equal that width.
                    ShopifyImages.ConstrainedImage(
                        Modifier.fillMaxWidth(0.5f).aspectRatio(1f), imageUrl, imageTheme, false, null, false, null,
                        null
                    )

                    Column(
                        verticalArrangement = Arrangement.spacedBy(smallSpacing),
                        horizontalAlignment = Alignment.Start
                    ) {
                        TextComposables.labeledText(
                            text = order.subscription.status ?: "", labelTheme = theme?.badge, weighted = false
                        )

                        TextComposables.labeledText(
                            text = order.product?.productName ?: "", labelTheme = theme?.title, weighted = false
                        )

                        Row {
                            Row {
                                // The amount goes through its string form into a BigDecimal; a
                                // null pricing, price or amount passes null on to formatPrice.
                                val price = localFormatter.localFormat.formatPrice(
                                    pricing?.price?.amount?.let { BigDecimal(it.toString()) }
                                )
                                TextComposables.labeledText(
                                    text = price, labelTheme = theme?.discountedPrice, weighted = false
                                )

                                val compareAtPrice = localFormatter.localFormat.formatPrice(
                                    pricing?.compareAtPrice?.amount?.let { BigDecimal(it.toString()) }
                                )
                                // Copies the compare-at theme with a strikethrough decoration so
                                // the old price appears crossed out; with no such theme the label
                                // gets a null theme.
                                val imageTheme2 = theme?.compareAtPrice?.let {
                                    it.copy(textStyle = it.textStyle.copy(textDecoration = "strikethrough"))
                                }
                                TextComposables.labeledText(
                                    text = compareAtPrice, labelTheme = imageTheme2, weighted = false
                                )
                            }
                        }

                        Column {
                            TextComposables.labeledText(
                                text = "Quantity", labelTheme = theme?.labels, weighted = false
                            )
                            // Quantity is shown read-only in the disabled dropdown style.
                            TextComposables.labeledText(
                                modifier = Modifier.fillMaxWidth(1f), text = order.subscription.quantity.toString(),
                                labelTheme = theme?.disabledDropdown, weighted = false
                            )
                        }
                    }
                }

                // Weighted spacers in this Column split the leftover height equally, so the
                // delivery row sits between the details and the cancel area.
                Spacer(Modifier.weight(1f))

                Row(horizontalArrangement = Arrangement.spacedBy(smallSpacing)) {
                    Column {
                        TextComposables.labeledText(
                            text = "Delivery Every", labelTheme = theme?.labels, weighted = false
                        )
                        // Frequency and unit are joined with a space and an "s" is always
                        // appended, e.g. 2 and "week" give "2 weeks".
                        TextComposables.labeledText(
                            modifier = Modifier.fillMaxWidth(0.5f),
                            text = "${order.subscription.orderIntervalFrequency} ${order.subscription.orderIntervalUnit}s",
                            labelTheme = theme?.disabledDropdown, weighted = false
                        )
                    }

                    Column(modifier = Modifier.padding(start = smallSpacing)) {
                        TextComposables.labeledText(
                            text = "Next Delivery Date", labelTheme = theme?.labels
                        )

                        // Compared as an exact string, so any other casing counts as not
                        // cancelled.
                        val isCancelled = order.subscription.status == "CANCELLED"
                        val nextDate = if (isCancelled) "N/A" else deliveryDate.value

                        // The click handler is attached in both states; only the text and the
                        // style change when cancelled.
                        TextComposables.labeledText(
                            modifier = Modifier.clickable(onClick = ShowDatePickerAction(order, datePicker)).fillMaxWidth(1f),
                            maxLines = 1, text = nextDate,
                            labelTheme = if (isCancelled) theme?.disabledDropdown else theme?.enabledDropdown,
                            weighted = false
                        )
                    }
                }

                Spacer(Modifier.weight(1f))

                // The cancel label exists only for subscriptions that are not cancelled.
                if (order.subscription.status != "CANCELLED") {
                    val cancelButtonTheme = theme?.cancelButton
                    // Keyed on the state object, so the same action instance survives
                    // recomposition and is rebuilt only if a different MutableState is passed in.
                    val showCancelDialog = remember(isCancelDialogVisible) {
                        SetVisibleTrueAction(isCancelDialogVisible)
                    }
                    TextComposables.labeledText(
                        modifier = Modifier.clickable(onClick = showCancelDialog).fillMaxWidth(), text = "Cancel Plan",
                        labelTheme = cancelButtonTheme, weighted = false
                    )
                }

                // Reading the flag here subscribes this composition, so setting it true shows the
                // dialog and setting it false removes it.
                if (isCancelDialogVisible.value) {
                    val dismissCancelDialog = remember(isCancelDialogVisible) {
                        DismissFlagAction(isCancelDialogVisible)
                    }
                    // Dismissal from outside the buttons goes through DismissFlagAction; the
                    // confirm and dismiss buttons are built inside their slot lambdas on each
                    // composition.
                    AlertDialog(
                        onDismissRequest = dismissCancelDialog,
                        confirmButton = { CancelDialogConfirmButton(isCancelDialogVisible, localFormatter, order)() },
                        dismissButton = { CancelDialogDismissButton(isCancelDialogVisible)() },
                        title = SubscriptionComposables.cancelSubscriptionTitle,
                        text = SubscriptionComposables.cancelSubscriptionMessage
                    )
                }
            }
        }
    }
}
