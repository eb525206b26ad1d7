/*
 * Serializable alignment choices, covering both fixed sides and start/end directions.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
enum class Alignment {
    left, center, right,

    start, end;
}
