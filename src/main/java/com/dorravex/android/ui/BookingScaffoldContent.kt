package com.dorravex.android.ui

import i0.g1_2
import jx.e0_2
import q0.g3
import q0.w2_2
import u0.e3_2
import u0.n1_2
import com.dorravex.model.config.BookingTheme
import com.dorravex.model.config.Choice
import app.calendar.AppointmentsState
import app.calendar.CalendarState

class BookingScaffoldContent(
    val sheetState: g3,
    val choice: n1_2<Choice>,
    val date: n1_2<String>,
    val name: n1_2<String>,
    val email: n1_2<String>,
    val stateHolder: e3_2<CalendarState>,
    val activity: BookingActivity,
    val uiState: AppointmentsState.ReadyState,
    val theme: BookingTheme,
    val scope: e0_2
) : Function3<g1_2, u0.i_2, Int, Unit> {

    override fun invoke(it: g1_2, composer: u0.i_2, i: Int) {
        val dirty = if ((i and 0xe) == 0) i or (if (composer.G(it)) 4 else 2) else i
        // Same dirty check as PodcastTopBarContent: skipped when dirty and 0x5b is 18 and
        // composer.i() holds.
        if ((dirty and 0x5b) == 18 && composer.i()) {
            composer.z()
        } else {
            val scrimColor = l1.t_2.b(l1.t_2.b, 0.32F)
            val modifier = je.a_2.S(g1.h_2.a_2.a, it)
            val sheetContent = a9.b.y(composer, 2123403125, BookingBottomSheet(theme, activity, scope, sheetState))
            // sheetState goes to w2_2.a and into both lambdas, so all three act on one sheet;
            // BookingSheetContent always gets index 2.
            w2_2.a(
                sheetContent,
                modifier,
                sheetState,
                null,
                0.0F,
                0L,
                0L,
                scrimColor,
                a9.b.y(
                    composer,
                    142578157,
                    BookingSheetContent(2, sheetState, choice, date, name, email, stateHolder, activity, uiState, theme, scope)
                ),
                composer,
                113246214,
                120
            )
        }
    }
}
