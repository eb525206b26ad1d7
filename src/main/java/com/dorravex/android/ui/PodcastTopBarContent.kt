/*
 * Composes content inside the given padding as a three-argument function of padding, composer and
 * an int flag word. It derives a dirty word from the flags and either calls composer.z() or builds
 * a container holding an optional ExoVideoView and a close icon. The video is built by a
 * VideoViewFactory from the "hypatia" podcast theme's videoBackground and is left out when that
 * URL is null. The 48-unit close icon runs FinishPodcastActivityAction on click.
 */
package com.dorravex.android.ui

import android.content.Context
import androidx.compose.ui.platform.a1_2
import androidx.compose.ui.platform.s2_2
import co.tapcart.app.store.R
import f0.n1_2
import i0.g1_2
import i0.t1_2

class PodcastTopBarContent(val activity: PodcastActivity) :
    Function3<g1_2, u0.i_2, Int, Unit> {

    override fun invoke(padding: g1_2, composer: u0.i_2, i: Int) {
        // The padding bits are merged in only when bits 0xe of i are clear, as 4 if
        // composer.G(padding) is true and 2 otherwise; for example, i = 16 with G false gives
        // dirty = 18.
        val dirty = if ((i and 0xe) == 0) i or (if (composer.G(padding)) 4 else 2) else i
        // Only dirty words whose 0x5b bits equal exactly 18 can take this path; dirty = 18 does
        // (18 and 0x5b = 18), while 4 or 2 give 4 or 2 and always fall to the layout branch.
        if ((dirty and 0x5b) == 18 && composer.i()) {
            composer.z()
        } else {
            val companion = g1.h_2.a_2.a
            val modifier = je.a_2.S(xe.a0_2.n(t1_2.f(companion), l1.t_2.b), padding)
            composer.r(733328855)
            val measurePolicy = i0.k_2.c(g1.a_2.a_3.a, false, composer)
            composer.r(-1323940314)
            val density = composer.H(a1_2.e_4) as v2.b
            val layoutDirection = composer.H(a1_2.k_4) as v2.j_2
            val viewConfiguration = composer.H(a1_2.o_3) as s2_2
            val constructor = b2.f_2.a_2.b_3
            val content = z1.r_2.b(modifier)
            if (composer.j() !is u0.d_2) {
                sg.t_2.u()
            }
            composer.w()
            if (composer.f()) {
                composer.I(constructor)
            } else {
                composer.l()
            }
            composer.y()
            ca.e_2.s(composer, measurePolicy, b2.f_2.a_2.e_4)
            ca.e_2.s(composer, density, b2.f_2.a_2.d_4)
            ca.e_2.s(composer, layoutDirection, b2.f_2.a_2.f)
            a.d_2.d(0, content, bp.b.f(composer, viewConfiguration, b2.f_2.a_2.g, composer), composer, 2058660585, -2137368960)
            val boxScope = i0.n_2.a

            // videoUrl is null when the "hypatia" key is missing or its videoBackground is null,
            // and in either case no video view is composed.
            val videoUrl = activity.vennConfig.theme2.podcastTheme["hypatia"]?.videoBackground

            composer.r(839190015)
            if (videoUrl != null) {
                // the factory is remembered and rebuilt only when the URL changes
                composer.r(1157296644)
                val urlChanged = composer.G(videoUrl)
                var factory = composer.s()
                // A factory is also built when composer.s() returns the u0.i_2.a_2.a object rather
                // than a stored value.
                if (urlChanged || factory === u0.i_2.a_2.a) {
                    factory = VideoViewFactory(videoUrl)
                    composer.m(factory)
                }
                composer.F()
                // The stored slot is typed only as a general value, so it is cast back to the
                // factory's function type before being handed on.
                w2.d_2.a(factory as Function1<Context, ExoVideoView>, null, null, composer, 0, 6)
            }
            composer.F()

            val painter = a9.b.Y(R.drawable.ic_close, composer)
            val closeModifier = f0.t_2.d(companion, FinishPodcastActivityAction(activity))
            // The same size is used for both calls on the close icon's modifier below.
            val size = 48f
            n1_2.a(
                painter,
                "",
                boxScope.d(t1_2.m(je.a_2.T(closeModifier, size), size), g1.a_2.a_3.h),
                null,
                null,
                0.0f,
                null,
                composer,
                56,
                120
            )
            a.f_2.g(composer)
        }
    }
}
