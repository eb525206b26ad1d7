package app.productcard2

internal object BrandsSingletons {
    // Default box content that draws nothing
    var emptyContent: b1.a_2 = a9.b.z(298580454, { _: i0.m, composer: u0.i_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.i()) {
            composer.z()
        }
    }, false)
}
