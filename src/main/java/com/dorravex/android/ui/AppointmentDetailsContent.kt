package com.dorravex.android.ui

import androidx.compose.ui.platform.a1_2
import androidx.compose.ui.platform.s2_2
import app.model.Appointment
import com.dorravex.model.config.AppointmentTheme
import com.dorravex.model.config.Store
import i0.g1_2
import i0.t1_2
import app.dropdown.ThemedText
import kotlin.jvm.internal.Lambda
import app.storeinfo.LinkConfig
import theme.LabelTheme
import app.calendar.AppointmentsState
import u0.i_2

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
    private val appointments: AppointmentsState.AppointmentsLoaded?,
    private val activity: BookingActivity
) : Lambda<Unit>(3), Function3<g1_2, i_2, Int, Unit> {
    override fun invoke(
        paddingValues: g1_2,
        composer: i_2,
        changed: Int
    ) {
        // When the 0xe bits of changed are clear, the paddingValues status is filled in here: 4 if
        // composer.G(paddingValues) is true, otherwise 2. For example, changed 16 with G false
        // gives dirty 18, and 18 and 0x5b is 18, so the skip check below can pass. Changed 0 gives
        // 4 or 2, which never matches 18.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.G(paddingValues)) 4 else 2) else changed
        // Nothing changed and the composer may skip: keep the previous content.
        if ((dirty and 0x5b) == 18 && composer.i()) {
            composer.z()
        } else {
            val modifierCompanion = g1.h_2.a_2.a
            val rootModifier = xe.a0_2.n(
                je.a_2.S(t1_2.f(modifierCompanion), paddingValues),
                sg.t_2.d(br.g_2.K("#F3F3F3"))
            )
            val rootArrangement = i0.e_2.h(12f)
            composer.r(-483455358)
            val startAlignment = g1.a_2.a_3.m
            val rootMeasurePolicy = i0.s_2.a(rootArrangement, startAlignment, composer)
            composer.r(-1323940314)
            val localDensity = a1_2.e_4
            val rootDensity = composer.H(localDensity) as v2.b
            val localLayoutDirection = a1_2.k_4
            val rootLayoutDirection = composer.H(localLayoutDirection) as v2.j_2
            val localViewConfiguration = a1_2.o_3
            val rootViewConfiguration = composer.H(localViewConfiguration) as s2_2
            val nodeFactory = b2.f_2.a_2.b_3
            val rootContent = z1.r_2.b(rootModifier)
            if (composer.j() !is u0.d_2) {
                sg.t_2.u()
            }
            composer.w()
            if (composer.f()) {
                composer.I(nodeFactory)
            } else {
                composer.l()
            }
            composer.y()
            val setMeasurePolicy = b2.f_2.a_2.e_4
            ca.e_2.s(composer, rootMeasurePolicy, setMeasurePolicy)
            val setDensity = b2.f_2.a_2.d_4
            ca.e_2.s(composer, rootDensity, setDensity)
            val setLayoutDirection = b2.f_2.a_2.f
            ca.e_2.s(composer, rootLayoutDirection, setLayoutDirection)
            val setViewConfiguration = b2.f_2.a_2.g
            a.d_2.d(
                0,
                rootContent,
                bp.b.f(composer, rootViewConfiguration, setViewConfiguration, composer),
                composer,
                2058660585,
                -1163856341
            )
            sg.t_2.g(t1_2.g(modifierCompanion, 1.0f), composer, 6)

            // Upcoming appointments
            val upcomingBackground = xe.a0_2.n(t1_2.g(modifierCompanion, 1.0f), l1.t_2.e)
            // This value is also used as the bottom spacer after the book button, so changing it
            // moves that gap as well.
            val horizontalPadding = 16f
            val upcomingModifier = je.a_2.V(upcomingBackground, horizontalPadding, 0.0f, 2)
            // This value is shared by both columns' arrangement and by the spacers around every
            // entry in both sections.
            val spacing = 8f
            val upcomingArrangement = i0.e_2.h(spacing)
            composer.r(-483455358)
            val upcomingMeasurePolicy = i0.s_2.a(upcomingArrangement, startAlignment, composer)
            composer.r(-1323940314)
            val upcomingDensity = composer.H(localDensity) as v2.b
            val upcomingLayoutDirection = composer.H(localLayoutDirection) as v2.j_2
            val upcomingViewConfiguration = composer.H(localViewConfiguration) as s2_2
            val upcomingContent = z1.r_2.b(upcomingModifier)
            if (composer.j() !is u0.d_2) {
                sg.t_2.u()
            }
            composer.w()
            if (composer.f()) {
                composer.I(nodeFactory)
            } else {
                composer.l()
            }
            a.d_2.d(
                0,
                upcomingContent,
                com.dordavel.channel.plugin.android.global.e_2.e(
                    composer, composer, upcomingMeasurePolicy, setMeasurePolicy,
                    composer, upcomingDensity, setDensity,
                    composer, upcomingLayoutDirection, setLayoutDirection,
                    composer, upcomingViewConfiguration, setViewConfiguration,
                    composer
                ),
                composer,
                2058660585,
                -1163856341
            )
            val label: LabelTheme? = theme?.label
            composer.r(-1983522549)
            // Section headings are only drawn when theme.label is non-null. A null theme hides
            // both headings but still lists the appointments.
            if (label != null) {
                ThemedText(
                    null, null, 0, 0, "UPCOMING", label, null, null, null, null, false, 0, null,
                    composer, 286720, 0, 8143
                )
            }
            composer.F()
            // A null appointments state or null upcoming list draws no entries. The heading above
            // still appears if a label theme exists.
            val upcoming = appointments?.upcoming
            composer.r(-1319532840)
            if (upcoming != null) {
                var index = 0
                for (appointment: Appointment in upcoming) {
                    val nextIndex = index + 1
                    // The index can only become negative if the count overflows Int.
                    if (index < 0) {
                        br.g_2.r1()
                    }
                    sg.t_2.g(t1_2.m(g1.h_2.a_2.a, spacing), composer, 6)
                    // The title sits on its own line because of the \n after it. Date and time
                    // follow, each followed by " ・ ", and then the duration and " MIN".
                    ThemedText(
                        null, null, 0, 0,
                        a7.b.f(
                            StringBuilder().append(appointment.title).append(" \n").append(appointment.date)
                                .append(" \u30fb ").append(appointment.time).append(" \u30fb "),
                            appointment.duration,
                            " MIN"
                        ),
                        theme?.text, null, null, null, null, false, 0, null,
                        composer, 262144, 0, 8143
                    )
                    // Links of the store the appointment is booked at
                    val store: Store? = activity.configProvider.config.stores.firstOrNull { it.id == appointment.storeId }
                    // links is null when no configured store has the appointment's storeId. If
                    // several stores share that id, the first one's links are used.
                    val links = store?.links
                    composer.r(-1983521119)
                    if (links != null) {
                        for (link: LinkConfig in links) {
                            val linkText = a.d_2.b("\u25b6  ").append(link.title).toString()
                            val linkStyle = theme?.linkTheme
                            // Each link becomes its own clickable row bound to a LinkButtonsAction
                            // for that link. An empty links list draws nothing.
                            ThemedText(
                                f0.t_2.d(g1.h_2.a_2.a, LinkButtonsAction(activity, link)),
                                null, 0, 0, linkText, linkStyle, null, null, null, null, false, 0, null,
                                composer, 262144, 0, 8142
                            )
                        }
                    }
                    composer.F()
                    sg.t_2.g(t1_2.m(modifierCompanion, spacing), composer, 6)
                    // Divider between entries, not after the last one
                    if (index != br.g_2.s0(upcoming)) {
                        q0.n0_2.a(t1_2.g(modifierCompanion, 1.0f), l1.t_2.b, 0.0f, 0.0f, composer, 54, 12)
                    }
                    index = nextIndex
                }
            }
            composer.F()
            // This five-call run closes the upcoming column. The identical runs at the end close
            // the previous column and then the root, so the previous column opens inside the root
            // after the upcoming one. Adding or dropping a call breaks this pairing.
            composer.F()
            composer.F()
            composer.n()
            composer.F()
            composer.F()

            // Previous appointments
            val previousModifier = je.a_2.V(
                xe.a0_2.n(t1_2.g(g1.h_2.a_2.a, 1.0f), l1.t_2.e),
                horizontalPadding,
                0.0f,
                2
            )
            val previousArrangement = i0.e_2.h(spacing)
            composer.r(-483455358)
            val previousMeasurePolicy = i0.s_2.a(previousArrangement, g1.a_2.a_3.m, composer)
            composer.r(-1323940314)
            val previousDensity = composer.H(a1_2.e_4) as v2.b
            val previousLayoutDirection = composer.H(a1_2.k_4) as v2.j_2
            val previousViewConfiguration = composer.H(a1_2.o_3) as s2_2
            val previousNodeFactory = b2.f_2.a_2.b_3
            val previousContent = z1.r_2.b(previousModifier)
            if (composer.j() !is u0.d_2) {
                sg.t_2.u()
            }
            composer.w()
            if (composer.f()) {
                composer.I(previousNodeFactory)
            } else {
                composer.l()
            }
            composer.y()
            ca.e_2.s(composer, previousMeasurePolicy, b2.f_2.a_2.e_4)
            ca.e_2.s(composer, previousDensity, b2.f_2.a_2.d_4)
            ca.e_2.s(composer, previousLayoutDirection, b2.f_2.a_2.f)
            a.d_2.d(
                0,
                previousContent,
                bp.b.f(composer, previousViewConfiguration, b2.f_2.a_2.g, composer),
                composer,
                2058660585,
                -1163856341
            )
            val previousLabel: LabelTheme? = theme?.label
            composer.r(-1983519175)
            if (previousLabel != null) {
                ThemedText(
                    null, null, 0, 0, "PREVIOUS", previousLabel, null, null, null, null, false, 0, null,
                    composer, 286720, 0, 8143
                )
            }
            composer.F()
            val past = appointments?.past
            composer.r(-1983518940)
            if (past != null) {
                var index = 0
                for (appointment: Appointment in past) {
                    val nextIndex = index + 1
                    if (index < 0) {
                        br.g_2.r1()
                    }
                    sg.t_2.g(t1_2.m(modifierCompanion, spacing), composer, 6)
                    // Past entries use the same text as upcoming ones, but they show no store
                    // links.
                    ThemedText(
                        null, null, 0, 0,
                        a7.b.f(
                            StringBuilder().append(appointment.title).append(" \n").append(appointment.date)
                                .append(" \u30fb ").append(appointment.time).append(" \u30fb "),
                            appointment.duration,
                            " MIN"
                        ),
                        theme?.text, null, null, null, null, false, 0, null,
                        composer, 262144, 0, 8143
                    )
                    sg.t_2.g(t1_2.m(modifierCompanion, spacing), composer, 6)
                    // This follows the same divider rule as the upcoming list.
                    if (index != br.g_2.s0(past)) {
                        q0.n0_2.a(t1_2.g(modifierCompanion, 1.0f), l1.t_2.b, 0.0f, 0.0f, composer, 54, 12)
                    }
                    index = nextIndex
                }
            }
            composer.F()
            sg.t_2.g(i0.v_2.a.a(modifierCompanion, 1.0f, true), composer, 0)
            val button: LabelTheme? = theme?.button
            composer.r(-1983517416)
            // The book button is only drawn when theme.button is non-null. Without it, this screen
            // offers no way to start a new booking.
            if (button != null) {
                ThemedText(
                    f0.t_2.d(modifierCompanion, BookNewAppointmentAction(activity)),
                    null, 0, 0, "BOOK NEW APPOINTMENT", button, null, null, null, null, false, 0, null,
                    composer, 286720, 0, 8142
                )
            }
            composer.F()
            sg.t_2.g(t1_2.m(modifierCompanion, horizontalPadding), composer, 6)
            composer.F()
            composer.F()
            composer.n()
            composer.F()
            composer.F()
            composer.F()
            composer.F()
            composer.n()
            composer.F()
            composer.F()
        }
    }
}
