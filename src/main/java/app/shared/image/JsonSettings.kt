/*
 * One shared Json setup that skips unknown keys, accepts lenient syntax and coerces bad values to
 * defaults.
 */
package app.shared.image

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json

@OptIn(ExperimentalSerializationApi::class)
object JsonSettings {
    val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
    }
}
