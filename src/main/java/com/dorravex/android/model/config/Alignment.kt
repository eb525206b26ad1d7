/*
 * Three horizontal alignments, each serialized under its own lowercase name.
 */
package com.dorravex.android.model.config

import com.squareup.moshi.Json

enum class Alignment {
    @Json(name = "left")
    left,

    @Json(name = "center")
    center,

    @Json(name = "right")
    right,
}
