package com.dorravex.android.ui.discover

/** The lists ZalrizoProductsActivity shows, named as the navigator's ZALRIZO_TYPE_EXTRA values. */
enum class ZalrizoType { Recommended, TrendingNow }

/** An unknown name throws IllegalArgumentException, as a missing extra does. */
fun String.toZalrizoType() = ZalrizoType.valueOf(this)
