package com.dorravex.android.ui

import co.tapcart.app.store.R
import i0.n1_2
import i0.t1_2
import q0.z1_2

class VennTopBarContent(
    val activity: BookingActivity,
) : Function3<n1_2, u0.i_2, Int, Unit> {

    override fun invoke(topBarScope: n1_2, composer: u0.i_2, i: Int) {
        // Skipped when i and 0x51 equals 16 and composer.i() holds; i=17 runs the body.
        if ((i and 0x51) == 16 && composer.i()) {
            composer.z()
        } else {
            // Back icon with null description, 24 square; tapping calls onBackPressed.
            z1_2.a(
                a9.b.Y(R.drawable.ic_chevron_left, composer),
                null,
                f0.t_2.d(
                    t1_2.m(g1.h_2.a_2.a, 24f),
                    BackPressAction(activity)
                ),
                l1.t_2.b,
                composer,
                3128,
                0,
            )
        }
    }
}
