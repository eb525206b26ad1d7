/*
 * Builds one subscription card for a lazy list row. It finds the product variation that matches
 * the subscription's variant id and picks a price adjustment from it. It sets up a
 * DatePickerDialog that opens at the next charge date and stops at today. Everything then goes to
 * SubscriptionManagementFragment.renderSubscriptionCard. The pickerDate state is shared between
 * the SubscriptionDateListener and the card.
 */
package app.hilt.base

import android.app.DatePickerDialog
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.dorravex.model.config.SubscriptionManagementTheme
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Calendar
import java.util.Date

class DatePickerItem(
    private val state: SubscriptionState.Ready,
    private val owner: SubscriptionManagementFragment,
    private val theme: SubscriptionManagementTheme?,
    private val expanded: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val subscriptionItems = state.data[index]
        val product = subscriptionItems.product

        // The variant id is turned into a string for the compare; the result is null when there is
        // no product or no variation matches.
        val variationsResponse = product?.variations?.firstOrNull { v -> v.variationId == "${subscriptionItems.subscription.shopifyVariantId}" }

        // Prefer the selected selling plan's adjustment, fall back to the first selling plan's
        var discountData = variationsResponse?.selectedSellingPlan?.priceAdjustments?.firstOrNull()

        // The first selling plan is tried only when a matching variation exists, so a missing
        // variation leaves discountData null.
        if (discountData == null && variationsResponse != null) {
            discountData = variationsResponse.sellingPlans.firstOrNull()?.priceAdjustments?.firstOrNull()
        }

        val context = LocalContext.current
        val calendarNow = Calendar.getInstance()

        // The schedule string is parsed as an ISO local date-time with no zone, then cut to its
        // date; a null schedule opens the picker at today.
        val date = subscriptionItems.subscription.nextChargeScheduledAt?.let { dateString ->
            LocalDateTime.parse(dateString).toLocalDate()
        } ?: LocalDate.now()
        val year = date.year
        // DatePickerDialog counts months from zero, so monthValue 3 becomes 2.
        val month = date.monthValue - 1
        val day = date.dayOfMonth
        calendarNow.time = Date()

        // Starts as the ISO date text, for example the LocalDate of a charge on the 5th of March
        // gives "yyyy-03-05" in yyyy-MM-dd form, and is kept across recompositions of this slot.
        val pickerDate = remember { mutableStateOf(date.toString()) }

        val listener = SubscriptionDateListener(pickerDate, owner,
            subscriptionItems)

        val datePickerDialog = DatePickerDialog(
            context,
            listener,
            year,
            month,
            day,
        )

        // Days before now are greyed out, so a new charge date can't be in the past.
        datePickerDialog.datePicker.minDate = System.currentTimeMillis()

        // Each card keeps its own cancel dialog flag, so its dialog cancels its own plan.
        val cancelDialogVisible = remember(subscriptionItems.subscription.subscriptionId) { mutableStateOf(false) }

        SubscriptionManagementFragment.renderSubscriptionCard(
            owner,
            theme,
            subscriptionItems,
            datePickerDialog,
            discountData,
            pickerDate,
            cancelDialogVisible,
        )
    }
}
