/*
 * Builds the content of the modal booking sheet: a full-width calendar whose date picks go to a
 * DatePickedAction bound to the activity, followed by an optional DONE button. The button only
 * hides the sheet through the given coroutine scope and does not finish the activity.
 */
package com.dorravex.android.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.calendar.CalendarView
import androidx.compose.material.ExperimentalMaterialApi
import com.dorravex.model.config.BookingTheme
import app.dropdown.TextComposables
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BookingBottomSheetContent(
    theme: BookingTheme?,
    activity: BookingActivity,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
) {
    Column(
        modifier = Modifier
            .background(Color.White, RectangleShape)
            .padding(start = 8.dp, top = 24.dp, end = 8.dp, bottom = 24.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        CalendarView(
            modifier = Modifier.fillMaxWidth(),
            onDateSelected = DatePickedAction(activity),
        )

        // The DONE button appears only when both the theme and its bookButton style are non-null,
        // and that style is applied to the fixed "DONE" text.
        theme?.bookButton?.let {
            TextComposables(
                modifier = Modifier.clickable {
                    // hide() is a suspend call that animates the sheet closed, so it must run in a
                    // coroutine rather than directly in the click handler.
                    coroutineScope.launch {
                        sheetState.hide()
                    }
                },
                text = "DONE",
                style = it,
            )
        }
    }
}
