/*
 * Builds a scrollable booking form with Jetpack Compose. It shows an optional header image,
 * meeting-type tabs with a description, rows of tappable options for store, day, time of day and
 * duration, a note field and a submit button. The caller owns every selection as a MutableState. A
 * tap writes into that state, and recomposition then restyles the chosen option. The day row reads
 * CalendarState and opens a modal bottom sheet for other days. The note and a loading flag come
 * from AppointmentsState.Ready, and submitting passes the live state holders to
 * SubmitBookingAction.
 */
package com.dorravex.android.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calendar.AppointmentsState
import app.calendar.CalendarState
import app.dropdown.ShopifyImages.ConstrainedImage
import app.dropdown.TextComposables.labeledText
import app.dropdown.LoadingIndicatorHolder.LoadingIndicator
import co.tapcart.app.client.R
import com.dorravex.model.config.BookingTheme
import com.dorravex.model.config.Choice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.LocalDate

/**
 * Keeps no selection state of its own, only scroll states, so choices survive only as long as the
 * caller keeps its MutableState objects. When theme is null, every themed section is skipped and
 * option styles are passed as null. spacing is the gap in dp between options in each row.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
fun BookingForm(
    theme: BookingTheme?,
    selectedChoice: MutableState<Choice?>,
    spacing: Int,
    noteState: AppointmentsState.Ready?,
    scrollRequester: BringIntoViewRequester,
    activity: BookingActivity,
    selectedStoreId: MutableState<String?>,
    dateSelection: State<CalendarState>,
    scope: CoroutineScope,
    modalState: ModalBottomSheetState,
    selectedTime: MutableState<String?>,
    selectedDuration: MutableState<String?>
) {
    // One vertical scroll covers the whole form, and the option rows below scroll horizontally,
    // each with its own remembered scroll state.
    Column(Modifier.verticalScroll(rememberScrollState())) {
        // A header image with no url is still drawn, with an empty string as its url.
        theme?.headerImage?.let { headerImage ->
            val url = headerImage.url ?: ""
            // Sizing to the configuration's screen width in dp makes the image span the device
            // width, and its height is at least 240dp.
            val widthDp = LocalConfiguration.current.screenWidthDp
            ConstrainedImage(
                modifier = Modifier
                    .width(widthDp.dp)
                    .heightIn(min = 240.dp),
                imageUrl = url,
                theme = headerImage)
        }

        // The meeting-type tabs are centred and sit 32dp apart.
        theme?.meetingTypes?.let { meetingTypes ->
            Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(32.dp)
            ) {
                for (choice in meetingTypes.choices) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // Selection is decided by Choice equality, so a choice equal to the stored
                        // one counts as selected even if it is a different instance.
                        val selected: Boolean = choice == selectedChoice.value
                        labeledText(
                            modifier = Modifier.clickable { selectedChoice.value = choice },
                            text = choice.labelText,
                            style = if (selected) meetingTypes.selectedText else meetingTypes.text,
                            softWrap = false
                        )
                        // Dot under the selected meeting type
                        if (selectedChoice.value == choice) {
                            // An 8dp black circle is drawn only under the selected tab.
                            Box(
                                Modifier
                                    .size(8.dp)
                                    .background(Color.Black, CircleShape)
                            )
                        }
                    }
                }
            }
        }

        // Shows the selected choice's description, or an empty string until a choice is picked.
        theme?.headerText?.let { headerText ->
            labeledText(
                text = selectedChoice.value?.descriptionText ?: "",
                style = headerText
            )
        }

        // All selector rows, the note and the button share this column's 8dp start padding.
        Column(Modifier.padding(start = 8.dp)) {
            theme?.label?.let { label ->
                labeledText(
                    text = "CHOOSE STORE",
                    style = label
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(spacing.dp)
            ) {
                // Stores are matched by id, so tapping one stores only its id. Any stores that
                // share an id are highlighted together.
                for (store in activity.vennConfig.info.stores) {
                    labeledText(
                        modifier = Modifier.clickable { selectedStoreId.value = store.id },
                        text = store.name,
                        style = if (store.id == selectedStoreId.value) theme?.selected
                            else theme?.unselected,
                        softWrap = false
                    )
                }
            }

            theme?.label?.let { label ->
                labeledText(
                    text = "WHAT DAY",
                    style = label
                )
            }

            // Exactly one of the three day chips takes the selected style. For example, with
            // selectedDate three days ahead, both fixed chips are unselected, and the third chip
            // shows that date formatted and selected. With selectedDate equal to today, the third
            // chip reads OTHER DATES and is unselected.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(spacing.dp)
            ) {
                // Today and tomorrow are read from the system clock on every recomposition, so the
                // chips roll over after midnight when the form recomposes.
                val today: LocalDate = LocalDate.now()
                val tomorrow: LocalDate = LocalDate.now().plusDays(1L)

                // Tapping a fixed day hands that LocalDate to an action object built with the
                // activity. This form never writes the date itself and only reads it back through
                // dateSelection.
                labeledText(
                    modifier = Modifier.clickable(onClick = SelectTodayAction(activity, today)),
                    text = activity.formatDate(today),
                    style = if (today == dateSelection.value.selectedDate) theme?.selected
                        else theme?.unselected,
                    softWrap = false
                )

                labeledText(
                    modifier = Modifier.clickable(onClick = SelectTomorrowAction(activity, tomorrow)),
                    text = activity.formatDate(tomorrow),
                    style = if (tomorrow == dateSelection.value.selectedDate) theme?.selected
                        else theme?.unselected,
                    softWrap = false
                )

                // Any other date is picked from the bottom sheet
                labeledText(
                    modifier = Modifier.clickable { scope.launch { modalState.show() } },
                    text = if (today == dateSelection.value.selectedDate ||
                        tomorrow == dateSelection.value.selectedDate) "OTHER DATES"
                    else activity.formatDate(dateSelection.value.selectedDate),

                    style = if (today != dateSelection.value.selectedDate &&
                        tomorrow != dateSelection.value.selectedDate) theme?.selected
                        else theme?.unselected,
                    softWrap = false
                )
            }

            theme?.label?.let { label ->
                labeledText(
                    text = "TIME OF DAY",
                    style = label
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(spacing.dp)
            ) {
                // The stored time of day is the label string itself, so any other code that reads
                // selectedTime sees these exact words.
                val times = listOf("MORNING", "AFTERNOON", "EVENING")
                for (time in times) {
                    labeledText(
                        modifier = Modifier.clickable { selectedTime.value = time },
                        text = time,
                        style = if (time == selectedTime.value) theme?.selected
                            else theme?.unselected,
                        softWrap = false
                    )
                }
            }

            theme?.label?.let { label ->
                labeledText(
                    text = "DURATION",
                    style = label
                )
            }

            // Unlike the rows above, this one does not scroll horizontally, so its three options
            // must fit the width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(spacing.dp)
            ) {
                // Durations are stored as bare minute strings. For example, tapping "45 MIN"
                // stores "45".
                val durations = listOf("30", "45", "60")
                for (duration in durations) {
                    labeledText(
                        modifier = Modifier.clickable { selectedDuration.value = duration },
                        text = "$duration MIN",
                        style = if (duration == selectedDuration.value) theme?.selected
                        else theme?.unselected,
                        softWrap = false
                    )
                }
            }

            Spacer(Modifier.size(16.dp))

            // The divider separates the selectors from the note and stops 8dp short of the end
            // edge.
            Divider(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .fillMaxWidth(),
                color = Color.Black
            )

            theme?.label?.let { label ->
                labeledText(
                    text = "SPECIAL REQUESTS?",
                    style = label
                )
            }

            // A null note means nothing has been entered yet. The placeholder resource then
            // becomes the field's actual value, drawn in gray. An empty note is also gray.
            val note = noteState?.note
            // Without a note the placeholder is shown in a dimmer colour
            BasicTextField(
                value = note ?: stringResource(R.string.note_placeholder),
                onValueChange = SearchTextHandler(activity),
                modifier = Modifier
                    .height(80.dp)
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused && note == null) {
                            // This runs only when the field gains focus while the note captured at
                            // this composition is null. It calls setBookingReference with an empty
                            // string.
                            activity.viewModel.setBookingReference("")
                        }
                    }
                    .bringIntoViewRequester(scrollRequester),
                textStyle = TextStyle(
                    color = if (note.isNullOrEmpty()) Color.Gray else Color.Black,
                    fontSize = 13.sp
                )
            )

            // The button appears only when the theme supplies a bookButton style. A null noteState
            // or loading flag counts as not loading, so the button shows instead of the spinner.
            theme?.bookButton?.let { bookButton ->
                if (noteState?.loading == true) {
                    LoadingIndicator(Modifier.align(Alignment.CenterHorizontally))
                } else {
                    labeledText(
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .clickable {
                                // A new action is built on each tap and invoked at once. It
                                // receives the MutableState holders rather than their values, so
                                // it can read whatever the selections are at that moment.
                                SubmitBookingAction(
                                    activity,
                                    selectedTime,
                                    selectedDuration,
                                    selectedStoreId,
                                    selectedChoice
                                )()
                            },
                        text = "REQUEST APPOINTMENT",
                        style = bookButton
                    )
                }
            }

            // Leaves 16dp below the button so it does not sit flush with the bottom of the scroll.
            Spacer(Modifier.size(16.dp))
        }
    }
}
