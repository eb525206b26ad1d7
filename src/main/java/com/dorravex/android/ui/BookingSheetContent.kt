package com.dorravex.android.ui

import android.view.View
import com.dorravex.model.config.BookingTheme
import com.dorravex.model.config.Choice
import jx.e0_2
import app.calendar.AppointmentsState
import app.calendar.CalendarState
import q0.g3
import u0.e3_2
import u0.n1_2
import u0.y0_2

class BookingSheetContent(
    val index: Int,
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
) : Function2<u0.i_2, Int, Unit> {

    override fun invoke(composer: u0.i_2, i: Int) {
        // Skipped only when i and 0xb equals 2 and composer.i() holds; i=2 qualifies, i=3 does
        // not.
        if ((i and 0xb) == 2 && composer.i()) {
            composer.z()
        } else {
            composer.r(-492369756)
            var remembered = composer.s()
            val empty = u0.i_2.a_2.a
            // l0.f_2 is built only while s() returns the marker, then stored with m and reused as
            // l0.e_2.
            if (remembered === empty) {
                remembered = l0.f_2()
                composer.m(remembered)
            }
            composer.F()
            val viewRequester = remembered as l0.e_2

            // remembered coroutine scope bound to the composition
            composer.r(773894976)
            // This r pairs with the F right after the if, and the outer r(773894976) with the
            // second F.
            composer.r(-492369756)
            var scopeHolder = composer.s()
            if (scopeHolder === empty) {
                val compositionContext = y0_2.h(composer)
                val holder = u0.n0_2(compositionContext)
                composer.m(holder)
                scopeHolder = holder
            }
            composer.F()
            val compositionScope = (scopeHolder as u0.n0_2).a
            composer.F()

            val view = composer.H(androidx.compose.ui.platform.e0_2.f_4) as View
            // The listener gets the remembered compositionScope, while BookingScreenContent2 below
            // gets the outer scope parameter.
            y0_2.b(view, ViewLayoutListenerEffect(view, compositionScope, viewRequester), composer)

            // Argument order must match BookingScreenContent2; date, name and email share type
            // n1_2<String>, so a swap still compiles.
            eb.m.a(
                false,
                false,
                a9.b.y(
                    composer,
                    -1639100985,
                    BookingScreenContent2(
                        theme,
                        choice,
                        index,
                        uiState,
                        viewRequester,
                        activity,
                        date,
                        stateHolder,
                        scope,
                        sheetState,
                        name,
                        email
                    )
                ),
                composer,
                384,
                3,
            )
        }
    }
}
