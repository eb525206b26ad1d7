package com.dorravex.android.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.model.Appointment
import com.dorravex.model.config.AppointmentTheme
import com.dorravex.model.config.Store
import app.dropdown.ThemedText
import app.storeinfo.LinkConfig
import theme.LabelTheme
import app.calendar.AppointmentsState

/**
 * A composable class that displays the details of appointments.
 *
 * This class takes the theme, appointment data, and booking activity as
 * parameters to render the content. It organizes the appointment details
 * based on whether they are upcoming or past, displays relevant information,
 * and provides an option for booking a new appointment.
 *
 * Upcoming appointments also show the links of the store they belong to.
 *
 * @param theme The theme for styling the appointment details.
 * @param appointments The loaded appointment data.
 * @param activity The booking activity for navigation and links.
 */
class AppointmentDetailsContent(
    private val theme: AppointmentTheme?,
    private val appointments: AppointmentsState.Appointments?,
    private val activity: BookingActivity
) {
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues,
    ) {
        val modifierCompanion = Modifier
        val rootModifier = Modifier.fillMaxSize().padding(paddingValues)
            .background(Color(android.graphics.Color.parseColor("#F3F3F3")))
        Column(rootModifier, Arrangement.spacedBy(12f.dp), Alignment.Start) {
            Spacer(modifierCompanion.fillMaxWidth(1.0f))

            // Upcoming appointments
            val upcomingBackground = modifierCompanion.fillMaxWidth(1.0f).background(Color.White)
            // This value is also used as the bottom spacer after the book button, so changing it
            // moves that gap as well.
            val horizontalPadding = 16f
            val upcomingModifier = upcomingBackground.padding(horizontal = horizontalPadding.dp)
            // This value is shared by both columns' arrangement and by the spacers around every
            // entry in both sections.
            val spacing = 8f
            Column(upcomingModifier, Arrangement.spacedBy(spacing.dp), Alignment.Start) {
                val label: LabelTheme? = theme?.label
                // Section headings are only drawn when theme.label is non-null. A null theme hides
                // both headings but still lists the appointments.
                if (label != null) {
                    ThemedText("UPCOMING", label)
                }
                // A null appointments state or null upcoming list draws no entries. The heading
                // above still appears if a label theme exists.
                val upcoming = appointments?.upcoming
                if (upcoming != null) {
                    upcoming.forEachIndexed { index, appointment: Appointment ->
                        Spacer(modifierCompanion.height(spacing.dp))
                        // The title sits on its own line because of the \n after it. Date and time
                        // follow, each followed by " ・ ", and then the duration and " MIN".
                        ThemedText(appointmentText(appointment), theme?.text)
                        // Links of the store the appointment is booked at
                        val store: Store? = activity.vennConfig.info.stores.firstOrNull { it.id == appointment.locationId }
                        // links is null when no configured store has the appointment's locationId.
                        // If several stores share that id, the first one's links are used.
                        val links = store?.links
                        if (links != null) {
                            for (link: LinkConfig in links) {
                                val linkText = StringBuilder("\u25b6  ").append(link.title).toString()
                                val linkStyle = theme?.linkTheme
                                // Each link becomes its own clickable row bound to a
                                // LinkButtonsAction for that link. An empty links list draws
                                // nothing.
                                ThemedText(linkText, linkStyle, modifierCompanion.clickable(onClick = LinkButtonsAction(activity, link)))
                            }
                        }
                        Spacer(modifierCompanion.height(spacing.dp))
                        // Divider between entries, not after the last one
                        if (index != upcoming.lastIndex) {
                            Divider(modifierCompanion.fillMaxWidth(1.0f), Color.Black)
                        }
                    }
                }
            }

            // Previous appointments
            val previousModifier = modifierCompanion.fillMaxWidth(1.0f).background(Color.White)
                .padding(horizontal = horizontalPadding.dp)
            Column(previousModifier, Arrangement.spacedBy(spacing.dp), Alignment.Start) {
                val previousLabel: LabelTheme? = theme?.label
                if (previousLabel != null) {
                    ThemedText("PREVIOUS", previousLabel)
                }
                val past = appointments?.past
                if (past != null) {
                    past.forEachIndexed { index, appointment: Appointment ->
                        Spacer(modifierCompanion.height(spacing.dp))
                        // Past entries use the same text as upcoming ones, but they show no store
                        // links.
                        ThemedText(appointmentText(appointment), theme?.text)
                        Spacer(modifierCompanion.height(spacing.dp))
                        // This follows the same divider rule as the upcoming list.
                        if (index != past.lastIndex) {
                            Divider(modifierCompanion.fillMaxWidth(1.0f), Color.Black)
                        }
                    }
                }
                Spacer(modifierCompanion.weight(1.0f, true))
                val button: LabelTheme? = theme?.button
                // The book button is only drawn when theme.button is non-null. Without it, this
                // screen offers no way to start a new booking.
                if (button != null) {
                    ThemedText("BOOK NEW APPOINTMENT", button, modifierCompanion.clickable(onClick = ResetStateAction(activity)))
                }
                Spacer(modifierCompanion.height(horizontalPadding.dp))
            }
        }
    }

    private fun appointmentText(appointment: Appointment): String =
        StringBuilder().append(appointment.locationName).append(" \n").append(appointment.date)
            .append(" \u30fb ").append(appointment.time).append(" \u30fb ")
            .append(appointment.duration).append(" MIN").toString()
}
