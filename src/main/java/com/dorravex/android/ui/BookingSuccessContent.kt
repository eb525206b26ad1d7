/*
 * Renders the confirmation screen after a booking. It shows an optional header image with a close
 * icon, then a summary of the chosen store, day, time and duration, and a DONE button. The close
 * icon and DONE both finish the activity. All values are read from the shared selection states and
 * the activity's store list.
 */
package com.dorravex.android.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.calendar.CalendarState
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.model.config.BookingTheme
import app.dropdown.ShopifyImages
import app.dropdown.TextComposables
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

@Composable
fun BookingSuccessContent(
    paddingValues: PaddingValues,
    theme: BookingTheme?,
    activity: BookingActivity,
    selectedDay: State<CalendarState>,
    selectedStoreId: MutableState<String?>,
    selectedTime: MutableState<String?>,
    durationMinutes: MutableState<String?>,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
    ) {
        // The Box stacks the close icon over the header image, and the icon is aligned to the
        // top-right corner.
        Box {
            theme?.doneImage?.run {
                ShopifyImages.ConstrainedImage(
                    Modifier.fillMaxWidth(),
                    imageUrl = this.url.orEmpty(),
                    theme = this,
                )
            }

            Image(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .clickable {
                        activity.finish()
                    }
                    .padding(top = 8.dp, end = 8.dp),
            )
        }
        Column(
            modifier = Modifier.padding(8.dp),
        ) {
            // The whole summary block, including the divider and the store, date and duration
            // lines, is drawn only when thankYouText is set, and every line uses that one style.
            theme?.thankYouText?.run {
                TextComposables(
                    text = stringResource(R.string.thank_you),
                    style = this,
                )

                TextComposables(
                    text = stringResource(R.string.booking_success),
                    style = this,
                )
                Spacer(modifier = Modifier.height(24.dp))

                Divider(modifier = Modifier.fillMaxWidth(), color = Color.DarkGray)
                Spacer(modifier = Modifier.height(24.dp))

                // The store is looked up by matching its id to the selected id, and with no match
                // the name line shows an empty string.
                val store = activity.vennConfig.info.stores.find { it.id == selectedStoreId.value }
                TextComposables(
                    text = store?.name.orEmpty(),
                    style = this,
                )

                // The line is built as the weekday name in the default locale, a space, the time
                // in lower case, a comma, then the month and day. For example, a Tuesday the 5th
                // of March at "10:30 AM" gives "Tuesday 10:30 am, Mar 05".
                TextComposables(
                    text = selectedDay.value.selectedDate.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault()) +
                        " " +
                        selectedTime.value?.lowercase() +
                        ", " +
                        selectedDay.value.selectedDate.format(DateTimeFormatter.ofPattern("MMM dd")),
                    style = this,
                )

                // The duration is inserted as stored, so "30" renders as "30 Minutes".
                TextComposables(
                    text = "${durationMinutes.value} Minutes",
                    style = this,
                )
            }

            // Pushes the done button to the bottom of the screen.
            Spacer(modifier = Modifier.weight(1f, true))

            // The DONE button needs bookButton to be set, and unlike the bottom sheet's button it
            // closes the whole activity.
            theme?.bookButton?.let {
                TextComposables(
                    modifier = Modifier.clickable {
                        activity.finish()
                    },
                    text = "DONE",
                    style = it,
                )
            }
        }
    }
}
